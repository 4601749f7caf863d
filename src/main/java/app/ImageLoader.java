/*
 * Constructing it loads three images into static fields. loaded turns true only when all three
 * load without an exception, and SplashCanvas checks that flag before leaving the splash screen.
 */
package app;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
    public static boolean loaded = false;
    public static Image aboutProduct, aboutDigital, transition;

    public ImageLoader() {
        try {
            aboutProduct = Image.createImage("/about_product.png");
            aboutDigital = Image.createImage("/about_migital.png");
            transition = Image.createImage("/trans.png");

            loaded = true;

        } catch (Exception e) {
            System.out.println("Image Loading in ImageLoader");
        }
    }
}
