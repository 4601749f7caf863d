/*
 * Full-screen splash screen: it loads the logo and the ImageLoader images, then schedules
 * SplashTask after 100 ms and every 500 ms after that. Once paint has drawn the logo six times and
 * ImageLoader.loaded is true, paint cancels the timer, calls AdController.startAds and starts
 * middlet.controller.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdController;

public final class SplashCanvas extends Canvas {

    startMiddlet middlet;
    private Image logo;
    private Timer timer;
    private int tickCount = 0;

    public SplashCanvas(startMiddlet middlet) {
        this.middlet = middlet;

        this.setFullScreenMode(true);

        try {
            logo = Image.createImage("/logo.png");
        } catch (Exception error) {
            System.out.println(" prob in welcome ImageLoading");
        }

        timer = new Timer();
        // ImageLoader loads inside its constructor, so loaded has its final value before
        // SplashTask is first scheduled.
        new ImageLoader();
        timer.schedule(new SplashTask(this), 100L, 500L);
    }

    public final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());

        // tickCount counts paint calls, not timer runs: calls 0 through 5 show the logo, and later
        // calls only hand off once loading has succeeded.
        if (tickCount <= 5) {
            g.drawImage(logo, g.getClipWidth() / 2, g.getClipHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (ImageLoader.loaded) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            AdController.startAds();
            middlet.controller.start();
        }
        tickCount++;
    }

}
