package app;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

import unnamed.AdController;

final class AnimationTask extends TimerTask {
    
    private MenuCanvas canvas; 

    public AnimationTask(MenuCanvas canvas) {
        this.canvas = canvas; 
    }

    public final void run() {
        
        MenuCanvas menu = canvas;

        // Runs once a second from MenuCanvas.startTimer, so ads refresh every 60 runs, about once
        // a minute.
        menu.tick++;

        if (menu.tick == 60) {
            AdController.refreshAds();
            menu.tick = 0;
        }

        if (menu.imageIndex < menu.imageCount && menu.imageIndex >= 0) {
            menu.loadBackground(menu.imageIndex);
        }

        menu.repaint();
    }
}
