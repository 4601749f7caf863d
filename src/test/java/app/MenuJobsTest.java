/*
 * Runs the app in a headless MicroEmulator and checks the menu by calling its key handler
 * directly, reading and setting its private fields by reflection, and reading what the stub SDK
 * prints. The MIDlet, menu and output buffer are static and shared by all tests, so each test
 * inherits the screen, selection and flags the previous one left. The name-ascending order is what
 * keeps that sequence fixed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import unnamed.AdController;

/**
 * The app started once, headless in MicroEmulator, and driven through the MenuCanvas's own keys.
 * Exit ends the MIDlet, so its test runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest {

    /**
     * Collects everything printed, including the stub's "Opened ..." and "Ads refreshed" lines,
     * for printed() to hand back.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static startMiddlet midlet;
    private static MenuCanvas menu;

    @BeforeClass
    public static void startTheApp() throws Exception {
        System.setOut(new PrintStream(out, true));
        // The device is 240 by 320 pixels, and the app class is loaded by the system loader so the
        // test sees the same startMiddlet and MenuCanvas classes.
        org.microemu.app.Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "app.startMiddlet"});
        midlet = (startMiddlet) MIDletBridge.getCurrentMIDlet();
        // The menu is built on the controller thread after the splash, so this waits until a
        // MenuCanvas is current.
        menu = (MenuCanvas) shown(MenuCanvas.class);
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    private static Displayable current() {
        return display().getCurrent();
    }

    /** setCurrent takes effect on the emulator's event thread, so the test waits for it. */
    private static Displayable shown(Class type) throws InterruptedException {
        // Polls at most 300 times, 50 ms apart, which is about 15 seconds. On timeout it returns
        // whatever is current, so the caller's cast or assertion fails instead.
        for (int i = 0; i < 300 && !type.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        return current();
    }

    private static Object field(String name) throws Exception {
        Field field = MenuCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(menu);
    }

    private static void moveTo(int entry) throws Exception {
        Field field = MenuCanvas.class.getDeclaredField("selection");
        field.setAccessible(true);
        // Sets the private selection straight away, skipping the key handling, so select can reach
        // any entry in one step.
        field.setInt(menu, entry);
    }

    private static void select(int entry) throws Exception {
        moveTo(entry);
        // Key code -5 is the one these tests use to activate whatever is selected.
        menu.keyPressed(-5);
    }

    private static String printed() {
        String text = out.toString();
        // Clearing after each read means a call returns only what was printed since the last call.
        out.reset();
        return text;
    }

    private static void back() {
        Displayable screen = current();
        // Takes the first command of the current screen, which is Back on both the About form and
        // the settings list.
        Command back = ((org.microemu.device.ui.CommandUI) display().getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
        display().commandAction(back, screen);
    }

    @Test
    public void test01StartShowsTheMenuWithSevenEntries() throws Exception {
        assertTrue(menu instanceof MenuCanvas);
        assertEquals(7, ((String[]) field("menuLabels")).length);
    }

    @Test
    public void test02MovingWrapsAtBothEnds() throws Exception {
        moveTo(0);
        // Moving back from entry 0 wraps to the last entry, 6, and key -4 then wraps forward to 0.
        menu.keyPressed(Canvas.KEY_NUM4);
        assertEquals(6, field("selection"));
        menu.keyPressed(-4);
        assertEquals(0, field("selection"));
    }

    @Test
    public void test03PreviousAndNextImageWrap() throws Exception {
        menu.imageIndex = 0;
        Object before = field("background");
        select(1);
        assertEquals(1, menu.imageIndex);
        assertNotSame(before, field("background"));
        menu.imageIndex = 0;
        select(0);
        // Previous from image 0 wraps to the last image index, 4.
        assertEquals(4, menu.imageIndex);
    }

    @Test
    public void test04SettingsChangesTheLabelFont() throws Exception {
        select(2);
        List list = (List) shown(List.class);
        list.setSelectedIndex(2, true);
        display().commandAction(List.SELECT_COMMAND, list);
        assertSame(menu, shown(MenuCanvas.class));
        // Index 2 is "Large", and MIDP's Font.SIZE_LARGE is 16.
        assertEquals(16, menu.font.getSize());
    }

    @Test
    public void test05PromoAndBuyStayUnpaid() throws Exception {
        // Discards earlier output so that only this test's lines are checked.
        printed();
        select(3);
        assertTrue(printed().contains("Opened promo"));
        select(4);
        assertTrue(printed().contains("did not go through"));
        // The stub refuses every purchase, so Buy stays enabled after buying.
        assertTrue(AdController.isBuyEnabled());
    }

    @Test
    public void test06AboutShowsItsScreenAndBackReturns() throws Exception {
        select(5);
        assertTrue(shown(Form.class) instanceof Form);
        back();
        assertSame(menu, shown(MenuCanvas.class));
    }

    @Test
    public void test07BannersTakeFocusAndOpen() throws Exception {
        printed();
        // Key -1 moves focus from the entries to the top banner and sets selection to -1.
        menu.keyPressed(-1);
        assertTrue(AdController.isTopAdSelected());
        assertEquals(-1, field("selection"));
        menu.keyPressed(-5);
        assertTrue(printed().contains("Opened top ad"));
        assertFalse(AdController.isTopAdSelected());
        // Key -2 moves focus to the bottom banner, and KEY_NUM1 then clears that focus.
        menu.keyPressed(-2);
        assertTrue(AdController.isBottomAdSelected());
        menu.keyPressed(Canvas.KEY_NUM1);
        assertFalse(AdController.isBottomAdSelected());
    }

    @Test
    public void test08TimerRefreshesAdsEverySixtyRuns() throws Exception {
        // Stopping the timer leaves only the manual runs below to change tick.
        menu.hideNotify();
        assertNull(field("timer"));
        menu.tick = 0;
        printed();
        AnimationTask task = new AnimationTask(menu);
        for (int i = 0; i < 60; i++) {
            task.run();
        }
        assertEquals(0, menu.tick);
        // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the
        // occurrences. Sixty runs give exactly one refresh, and tick ends back at 0.
        assertEquals(1, printed().split("Ads refreshed", -1).length - 1);
        menu.showNotify();
        assertTrue(field("timer") != null);
    }

    @Test
    public void test09LayoutWithoutPromoOrBuy() throws Exception {
        AdController.promoItem = false;
        AdController.buyEnabled = false;
        try {
            menu.buildMenu();
            // Without Promo and Buy the menu has five entries, and About moves up to index 3.
            assertEquals(5, ((String[]) field("menuLabels")).length);
            select(3);
            assertTrue(shown(Form.class) instanceof Form);
            back();
        } finally {
            // Restores the flags and rebuilds, so the Exit test that runs later again finds seven
            // entries with Exit at 6.
            AdController.promoItem = true;
            AdController.buyEnabled = true;
            menu.buildMenu();
        }
    }

    @Test
    public void test10MissingBackgroundLeavesItNull() throws Exception {
        // imageCount is one past the last image index, so no image loads.
        menu.loadBackground(menu.imageCount);
        assertNull(field("background"));
    }

    @Test
    public void test11ExitEndsTheMidlet() throws Exception {
        select(6);
        // After notifyDestroyed the bridge no longer reports this MIDlet as current.
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
