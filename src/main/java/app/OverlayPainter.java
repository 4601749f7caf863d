package app;

import javax.microedition.lcdui.Graphics;

/**
 * Cycles a colour once per paint: red, yellow, green, cyan, blue, magenta and back, 51 a step.
 * MenuCanvas draws the selected label in it, and draw outlines the canvas with it.
 */
final class OverlayPainter {

    int red = 255, green = 0, blue = 0;
    private MenuCanvas menu;

    public OverlayPainter(MenuCanvas menu) {
        this.menu = menu;
    }

    public final void update() {
        if (red == 255 && green < 255 && blue == 0) {
            green += 51;
        } else if (green == 255 && red > 0) {
            red -= 51;
        } else if (green == 255 && blue < 255) {
            blue += 51;
        } else if (blue == 255 && green > 0) {
            green -= 51;
        } else if (blue == 255 && red < 255) {
            red += 51;
        } else {
            blue -= 51;
        }
    }

    public final void draw(Graphics g) {
        g.setColor(red, green, blue);
        g.drawRect(0, 0, menu.getWidth() - 1, menu.getHeight() - 1);
    }
}
