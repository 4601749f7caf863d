/*
 * A plain stand-in for the ad and billing SDK, which can't be had here. It is not that SDK: it
 * draws numbered grey placeholder banners, prints which banner or promo would open, and refuses
 * every purchase, so the app stays unpaid.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

import org.microemu.MIDletBridge;

public final class AdController {

    /** The SDK's answers, all true by default (buy true means unpaid); only a test sets them. */
    public static boolean adsEnabled = true, promoItem = true, buyEnabled = true;

    private static boolean started, topSelected, bottomSelected;
    private static int banner = 1;
    private static int screenWidth = 240, topY, bottomY;
    private static int topWidth = 240, topHeight = 50, bottomWidth = 240, bottomHeight = 50;

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static boolean hasPromoItem() {
        return promoItem;
    }

    public static boolean isBuyEnabled() {
        return buyEnabled;
    }

    public static String getPromoLabel() {
        return "More Apps";
    }

    public static void startAds() {
        started = true;
    }

    public static boolean hasTopAd() {
        return started;
    }

    public static boolean hasBottomAd() {
        return started;
    }

    public static void refreshAds() {
        banner++;
        System.out.println("Ads refreshed: banner " + banner);
    }

    public static void setScreenBounds(int width, int height, int top, int bottom) {
        screenWidth = width;
        topY = top;
        bottomY = bottom;
    }

    public static void setTopAdSize(int width, int height) {
        topWidth = width;
        topHeight = height;
    }

    public static void setBottomAdSize(int width, int height) {
        bottomWidth = width;
        bottomHeight = height;
    }

    public static int getTopAdWidth() {
        return topWidth;
    }

    public static int getTopAdHeight() {
        return topHeight;
    }

    public static int getBottomAdWidth() {
        return bottomWidth;
    }

    public static int getBottomAdHeight() {
        return bottomHeight;
    }

    public static void drawTopAd(Graphics g) {
        drawAd(g, topY, topWidth, topHeight, topSelected);
    }

    public static void drawBottomAd(Graphics g) {
        drawAd(g, bottomY - bottomHeight, bottomWidth, bottomHeight, bottomSelected);
    }

    private static void drawAd(Graphics g, int y, int width, int height, boolean selected) {
        int x = (screenWidth - width) / 2;
        g.setColor(selected ? 0xFFFF00 : 0x808080);
        g.fillRect(x, y, width, height);
        g.setColor(0x000000);
        g.drawString("Ad " + banner, x + width / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
    }

    public static void setTopAdSelected(boolean selected) {
        topSelected = selected;
    }

    public static boolean isTopAdSelected() {
        return topSelected;
    }

    public static void setBottomAdSelected(boolean selected) {
        bottomSelected = selected;
    }

    public static boolean isBottomAdSelected() {
        return bottomSelected;
    }

    public static void openTopAd() {
        System.out.println("Opened top ad " + banner);
    }

    public static void openBottomAd() {
        System.out.println("Opened bottom ad " + banner);
    }

    public static void openPromo() {
        System.out.println("Opened promo: " + getPromoLabel());
    }

    public static void buyApp() {
        System.out.println("Purchase did not go through: the app stays unpaid");
    }

    public static void showAbout() {
        final Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        final Displayable previous = display.getCurrent();
        Form about = new Form("About");
        about.append(app.ImageLoader.aboutProduct);
        about.append(app.ImageLoader.aboutDigital);
        about.addCommand(new Command("Back", Command.BACK, 1));
        about.setCommandListener(new CommandListener() {
            public void commandAction(Command command, Displayable displayable) {
                display.setCurrent(previous);
            }
        });
        display.setCurrent(about);
    }

    public static void exitApp() {
        MIDletBridge.getCurrentMIDlet().notifyDestroyed();
    }
}
