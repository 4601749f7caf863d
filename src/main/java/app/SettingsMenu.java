package app;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;

/**
 * The Settings screen: the size of the label MenuCanvas draws above the bar.
 */
public final class SettingsMenu implements CommandListener {

    // Font sizes small, medium and large, in the order the list shows them.
    private static final int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
    private MenuCanvas menu;
    private List list;
    private Command back = new Command("Back", Command.BACK, 1);

    public SettingsMenu(MenuCanvas menu) {
        this.menu = menu;
        list = new List("Settings", List.IMPLICIT, new String[] {"Small", "Medium", "Large"}, null);
        list.addCommand(back);
        list.setCommandListener(this);
    }

    public final void show() {
        for (int i = 0; i < sizes.length; i++) {
            if (menu.font.getSize() == sizes[i]) {
                list.setSelectedIndex(i, true);
            }
        }
        Display.getDisplay(menu.splash.middlet).setCurrent(list);
    }

    // Back returns unchanged; a choice sets the font that MenuCanvas.paint uses.
    public final void commandAction(Command command, Displayable displayable) {
        if (command == List.SELECT_COMMAND) {
            menu.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, sizes[list.getSelectedIndex()]);
        }
        Display.getDisplay(menu.splash.middlet).setCurrent(menu);
    }
}
