package app;

import java.util.TimerTask;

final class SplashTask extends TimerTask {

    private SplashCanvas canvas;

    public SplashTask(SplashCanvas canvas) {
        this.canvas = canvas;
    }

    // SplashCanvas counts its paints, so each run moves the splash one step on.
    public final void run() {
        canvas.repaint();
    }
}
