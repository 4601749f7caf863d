package app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class startMiddlet extends MIDlet implements Runnable {

    /**
     * Started by SplashCanvas once the images are loaded; runs the MenuCanvas build off the paint
     * thread.
     */
    Thread controller;
    private SplashCanvas splash;

    protected final void startApp() {
        // startApp runs again after every pause, so the splash is built on the first call only.
        if (controller == null) {
            controller = new Thread(this);
            splash = new SplashCanvas(this);
            Display.getDisplay(this).setCurrent(splash);
        }
    }

    public final void run() {
        MenuCanvas menu = new MenuCanvas(this, splash);
        menu.buildMenu();
        Display.getDisplay(this).setCurrent(menu);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
