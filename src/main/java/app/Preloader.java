/*
 * Shows a black full-screen canvas with a white "Loading..." line centred in the menu's font. It
 * puts itself on the display as soon as it is constructed, so nothing else has to call setCurrent
 * for it.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The loading screen, shown while MenuCanvas loads its icons. The controller's setCurrent(menu)
 * replaces it.
 */
final class Preloader extends Canvas {

    private MenuCanvas menu;

    public Preloader(MenuCanvas menu) {
        this.menu = menu;
        this.setFullScreenMode(true);
        // The menu's splash and its MIDlet must already be set when this is built, or this line
        // throws before the screen is shown.
        Display.getDisplay(menu.splash.middlet).setCurrent(this);
    }

    public final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0xFFFFFF);
        g.setFont(menu.font);
        g.drawString("Loading...", this.getWidth() / 2, this.getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
    }
}
