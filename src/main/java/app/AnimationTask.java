/*
 * Timer task that MenuCanvas.startTimer schedules once a second: each run counts a tick, calls
 * AdController.refreshAds every 60 ticks, reloads the current background and repaints the canvas.
 */
package app;

import java.util.TimerTask;

import unnamed.AdController;

final class AnimationTask extends TimerTask {
    
    private MenuCanvas canvas; 

    public AnimationTask(MenuCanvas canvas) {
        this.canvas = canvas; 
    }

    public final void run() {
        canvas.tick++;

        if (canvas.tick == 60) {
            AdController.refreshAds();
            canvas.tick = 0;
        }

        if (canvas.imageIndex < canvas.imageCount && canvas.imageIndex >= 0) {
            canvas.loadBackground(canvas.imageIndex);
        }

        canvas.repaint();
    }
}
