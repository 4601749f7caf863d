/*
 * Full-screen viewer that shows one of imageCount background JPEGs under ImageLoader.transition,
 * with a row of menu icons along the bottom whose entries depend on AdController flags. The
 * constructor loads and scales seven icons into allIcons, and buildMenu picks a subset of them
 * with matching labels. keyPressed moves the selection, runs the chosen entry using the same
 * layout flags, reloads the background for imageIndex and repaints. showNotify and hideNotify
 * start and stop the AnimationTask timer. buildMenu must run before the first paint, because paint
 * reads menuIcons and menuLabels.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdController;

public final class MenuCanvas extends Canvas {
    
     private boolean hasPromoItem;
    /**
     * True when "Buy App" is listed; together with hasPromoItem it picks one of four index layouts
     * in keyPressed.
     */
    private boolean hasBuyItem;
    public SplashCanvas splash;
    private Timer timer;
    /**
     * Index of the background shown; nextImage and previousImage keep it in 0..imageCount-1. It is
     * package-visible because AnimationTask reads it.
     */
    int imageIndex = 0;
    private int screenWidth;
    private int screenHeight;
    private Image background;
    /**
     * Number of backgrounds, /c1/0.jpg through /c1/4.jpg; the wrap-around in nextImage and
     * previousImage depends on it.
     */
    public int imageCount = 5;
    private boolean loaded = false;
    private String[] labels = {"About", "Automatic"};
    Font font;
    /**
     * Index into menuLabels and menuIcons of the highlighted entry. It is -1 while an ad is
     * selected with key -1 or -2, and -1 matches no entry in paint or keyPressed.
     */
    private int selection = 0;
    /**
     * Icons for the current entries, parallel to menuLabels; only buildMenu assigns it.
     */
    private Image[] menuIcons;
    
    
    private Image[] iconsVariantA = new Image[6];

    
    private Image[] iconsVariantB = new Image[5];
    
    private Image[] iconsFull = new Image[7];
    
    private Image[] iconsVariantC = new Image[6];

    /**
     * The seven scaled icons by slot, as buildMenu pairs them with labels: 0 previous, 1 next, 2
     * settings, 3 promo, 4 buy, 5 about, 6 exit.
     */
    private Image[] allIcons;
    private String[] menuLabels;
    /**
     * Icon width in pixels, set to 25 in the constructor; paint uses it to work out the row's
     * total width.
     */
    private int iconSize = 0;
    private OverlayPainter overlay;
    public SettingsMenu settings;
    private String[] items;
    /**
     * Counter driven by AnimationTask, which adds one each second and resets it to 0 on reaching
     * 60.
     */
    int tick;

    /**
     * Rebuilds items, menuLabels, menuIcons and the two layout flags from
     * AdController.hasPromoItem and isBuyEnabled. The ads-enabled and ads-disabled branches build
     * the same four layouts, so only the promo and buy flags change the result: six entries with
     * buy only, five with neither, seven with both, six with promo only. The promo label is read
     * from AdController here, and paint compares against it later.
     */
    public final void buildMenu() {
        try {
            
            if (AdController.isAdsEnabled()) {
                if (!AdController.hasPromoItem()) {
                    
                    if (AdController.isBuyEnabled()) {
                       
                        // hasPromoItem is true exactly when the promo entry is listed.
                        // keyPressed uses it to pick the index layout.
                        hasPromoItem = false;
                        hasBuyItem = true;

                        // Buy without promo: icon slot 3 is skipped, so entry 3 "Buy App" takes
                        // slot 4 and About and Exit take slots 5 and 6.
                        String[] newItems = {
                            "Previous Image",  
                            "Next Image",      
                            "Settings",        
                            "Buy App",         
                            "About",           
                            "Exit"             
                        };
                        items = newItems;
                        // menuLabels and items refer to the same array; paint and keyPressed read
                        // only menuLabels.
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[4];
                        menuIcons[4] = allIcons[5];
                        menuIcons[5] = allIcons[6];
                    
                    } else if (!AdController.isBuyEnabled()) {
                       
                        hasPromoItem = false;
                        hasBuyItem = false;

                        // Neither promo nor buy: slots 3 and 4 are skipped, so entry 3 "About"
                        // takes slot 5 and entry 4 "Exit" takes slot 6.
                        String[] newItems = {
                            "Previous Image",  
                            "Next Image",      
                            "Settings",        
                            "About",           
                            "Exit"             
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[5];
                        menuIcons[4] = allIcons[6];
                    }
                } else if (AdController.hasPromoItem()) {
                    
                    if (AdController.isBuyEnabled()) {
                      
                        hasPromoItem = true;
                        hasBuyItem = true;

                        // Promo and buy: all seven icons in slot order. The promo label sits at
                        // index 3, which keyPressed maps to openPromo.
                        String[] newItems = {
                            "Previous Image",     
                            "Next Image",         
                            "Settings",           
                            AdController.getPromoLabel(),   
                            "Buy App",            
                            "About",              
                            "Exit"                
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[3];
                        menuIcons[4] = allIcons[4];
                        menuIcons[5] = allIcons[5];
                        menuIcons[6] = allIcons[6];
                    } else if (!AdController.isBuyEnabled()) {
                        
                        hasPromoItem = true;
                        hasBuyItem = false;

                        // Promo without buy: slot 4 is skipped, so About and Exit at entries 4 and
                        // 5 use slots 5 and 6.
                        String[] newItems = {
                            "Previous Image",     
                            "Next Image",         
                            "Settings",           
                            AdController.getPromoLabel(),   
                            "About",              
                            "Exit"                
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[3];
                        menuIcons[4] = allIcons[5];
                        menuIcons[5] = allIcons[6];
                    }
                }

            } else if (!AdController.isAdsEnabled()) {
                // Same four layouts as the ads-enabled branch above.
                if (!AdController.hasPromoItem()) {
                    if (AdController.isBuyEnabled()) {
                    
                        hasPromoItem = false;
                        hasBuyItem = true;

                        String[] newItems = {
                            "Previous Image",  
                            "Next Image",      
                            "Settings",        
                            "Buy App",         
                            "About",           
                            "Exit"             
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[4];
                        menuIcons[4] = allIcons[5];
                        menuIcons[5] = allIcons[6];
                       
                    } else if (!AdController.isBuyEnabled()) {
                       
                        hasPromoItem = false;
                        hasBuyItem = false;

                        String[] newItems = {
                            "Previous Image",  
                            "Next Image",      
                            "Settings",        
                            "About",           
                            "Exit"             
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[5];
                        menuIcons[4] = allIcons[6];
                    }
                } else if (AdController.hasPromoItem()) {
                    if (AdController.isBuyEnabled()) {
                        
                        hasPromoItem = true;
                        hasBuyItem = true;

                        String[] newItems = {
                            "Previous Image",     
                            "Next Image",         
                            "Settings",           
                            AdController.getPromoLabel(),    
                            "Buy App",            
                            "About",              
                            "Exit"                
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[3];
                        menuIcons[4] = allIcons[4];
                        menuIcons[5] = allIcons[5];
                        menuIcons[6] = allIcons[6];
                       
                    } else if (!AdController.isBuyEnabled()) {
                    
                        hasPromoItem = true;
                        hasBuyItem = false;

                        String[] newItems = {
                            "Previous Image",     
                            "Next Image",         
                            "Settings",           
                            AdController.getPromoLabel(),   
                            "About",              
                            "Exit"                
                        };
                        items = newItems;
                        menuLabels = items;
                        menuIcons = new Image[items.length];
                        menuIcons[0] = allIcons[0];
                        menuIcons[1] = allIcons[1];
                        menuIcons[2] = allIcons[2];
                        menuIcons[3] = allIcons[3];
                        menuIcons[4] = allIcons[5];
                        menuIcons[5] = allIcons[6];
                    }
                }
            }

        } catch (Exception error) {
            // Exceptions are printed and not rethrown, so callers of buildMenu are not told that
            // it failed.
            error.printStackTrace();
        }
    }

    /**
     * Nearest-neighbour resize: each target pixel copies the source pixel at the proportionally
     * scaled row and column, and integer division rounds the coordinates down. For example, when
     * 50 pixels wide becomes 25 wide, target x=7 reads source x = 7*50/25 = 14. The result keeps
     * alpha because createRGBImage is called with processAlpha true.
     */
    private static Image scaleImage(Image sourceImage, int targetWidth, int targetHeight) {
        if (sourceImage == null) {
            // A null source still yields a blank mutable image of the requested size.
            return Image.createImage(targetWidth, targetHeight);
        }

        int sourceHeight = sourceImage.getHeight();
        int sourceWidth = sourceImage.getWidth();

        // If already the desired size, return original
        if (sourceHeight == targetHeight && sourceWidth == targetWidth) {
            return sourceImage;
        }

        int[] sourcePixels = new int[sourceImage.getWidth() * sourceImage.getHeight()];
        // The scan length equals the source width, so sourcePixels is filled row by row with no
        // padding.
        sourceImage.getRGB(sourcePixels, 0, sourceImage.getWidth(), 0, 0, sourceWidth, sourceHeight);

        int[] targetPixels = new int[targetWidth * targetHeight];
        
        for (int y = 0; y < targetHeight; y++) {
            int targetIndex = y * targetWidth;
            // Start of the source row: y*sourceHeight/targetHeight gives the row, and multiplying
            // before dividing keeps the ratio exact before it is truncated. For example, at y=3
            // when scaling 40 rows to 20 the source row is 3*40/20 = 6.
            int sourceIndex = y * sourceHeight / targetHeight * sourceImage.getWidth();
            
            for (int x = 0; x < targetWidth; x++) {
                int sourceX = x * sourceWidth / targetWidth;
                targetPixels[targetIndex + x] = sourcePixels[sourceIndex + sourceX];
            }
        }

        return Image.createRGBImage(targetPixels, targetWidth, targetHeight, true);
    }

    /**
     * The startMiddlet argument is not stored. Background 0 is loaded before the icons, and
     * settings and overlay are created last.
     */
    public MenuCanvas(startMiddlet middlet, SplashCanvas splash) {
        this.setFullScreenMode(true);
        this.splash = splash;
        // The size is read after switching to full-screen mode; paint uses these cached values for
        // the black fill and to centre the background.
        screenWidth = this.getWidth();
        screenHeight = this.getHeight();
     loadBackground(0);
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
         new Preloader(this);
         
        this.allIcons = new Image[7];

        try {
            this.iconSize = 25;
            this.allIcons[0] = Image.createImage("/0.png");
            int height = this.allIcons[0].getHeight();
            // Every icon is scaled to 25 pixels wide but keeps the height of the unscaled /0.png,
            // so icons of other heights are stretched to match. paint takes the row height and the
            // highlight size from allIcons[1].
            this.allIcons[0] = scaleImage(this.allIcons[0], this.iconSize, height);

            this.allIcons[1] = Image.createImage("/1.png");
            this.allIcons[1] = scaleImage(this.allIcons[1], this.iconSize, height);

            this.allIcons[2] = Image.createImage("/s.png");
            this.allIcons[2] = scaleImage(this.allIcons[2], this.iconSize, height);

            this.allIcons[3] = Image.createImage("/3.png");
            this.allIcons[3] = scaleImage(this.allIcons[3], this.iconSize, height);

            this.allIcons[4] = Image.createImage("/4.png");
            this.allIcons[4] = scaleImage(this.allIcons[4], this.iconSize, height);

            this.allIcons[5] = Image.createImage("/5.png");
            this.allIcons[5] = scaleImage(this.allIcons[5], this.iconSize, height);

            this.allIcons[6] = Image.createImage("/6.png");
            this.allIcons[6] = scaleImage(this.allIcons[6], this.iconSize, height);

            // Create icon arrays with fixed indices
            this.iconsVariantA[0] = this.allIcons[0];
            this.iconsVariantA[1] = this.allIcons[1];
            this.iconsVariantA[2] = this.allIcons[2];
            this.iconsVariantA[3] = this.allIcons[4];
            this.iconsVariantA[4] = this.allIcons[5];
            this.iconsVariantA[5] = this.allIcons[6];

            this.iconsVariantB[0] = this.allIcons[0];
            this.iconsVariantB[1] = this.allIcons[1];
            this.iconsVariantB[2] = this.allIcons[2];
            this.iconsVariantB[3] = this.allIcons[5];
            this.iconsVariantB[4] = this.allIcons[6];

            this.iconsFull[0] = this.allIcons[0];
            this.iconsFull[1] = this.allIcons[1];
            this.iconsFull[2] = this.allIcons[2];
            this.iconsFull[3] = this.allIcons[3];
            this.iconsFull[4] = this.allIcons[4];
            this.iconsFull[5] = this.allIcons[5];
            this.iconsFull[6] = this.allIcons[6];

            this.iconsVariantC[0] = this.allIcons[0];
            this.iconsVariantC[1] = this.allIcons[1];
            this.iconsVariantC[2] = this.allIcons[2];
            this.iconsVariantC[3] = this.allIcons[3];
            this.iconsVariantC[4] = this.allIcons[5];
            this.iconsVariantC[5] = this.allIcons[6];

        } catch (Exception e) {
            e.printStackTrace();
        }
        settings = new SettingsMenu(this);
        overlay = new OverlayPainter(this);
    }

    /**
     * Draws back to front: black fill, centred background, the transition image, an orange rounded
     * bar, the selected label and its highlight box, the icons left to right, the overlay, then
     * the ads. With ads enabled, the bar, label, highlight and icons are raised 25 pixels, the
     * same as the 25-pixel cap placed on ad heights below.
     */
    public final void paint(Graphics g) {
        g.setFont(font);
        int selectionY;
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (background != null) {
            g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
          g.drawImage(ImageLoader.transition, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        // Top of the bar: icon height plus 5 pixels above and 5 below, measured up from the bottom
        // edge. For example, with 30-pixel icons on a 320-pixel-high screen it is 320 - 40 = 280.
        selectionY = this.getHeight() - (this.allIcons[1].getHeight() + 5 + 5);
    int iconSpacing = 5;
        int totalIconWidth = (iconSize + iconSpacing) * menuIcons.length;
        // The row is centred, with each entry taking iconSize plus 5 pixels. For example, six
        // entries on a 240-pixel-wide screen take 180 pixels, so startX is (240 - 180) / 2 = 30.
        int startX = (this.getWidth() - totalIconWidth) / 2;
        
        
      
    g.setColor(255, 200, 100);
   
    if (AdController.isAdsEnabled()) {
        
        // The bar spans the full width and is the icon height plus 10 tall, with corner arcs of
        // 10.
        g.fillRoundRect(0, selectionY - 25, this.getWidth(), allIcons[1].getHeight()+ 10, 10, 10);
    } else {
       
         g.fillRoundRect(0, selectionY , this.getWidth(), allIcons[1].getHeight()+ 10, 10, 10);
    }
       
        for (int i = 0; i < menuIcons.length; i++) {
            boolean selected = (i == selection);

          
if (selected){
     g.setColor(0x3399FF);
        
        if(AdController.isAdsEnabled()){
            
      g.setColor(255, 255, 255);
         if (menuLabels[selection].equals(AdController.getPromoLabel())){
             g.setColor(255,0,0);
         }else{
             g.setColor(0x3399FF);
         }
         g.setColor(overlay.red, overlay.green, overlay.blue);
            
            // The label is drawn only in the iteration of the selected entry, at that entry's
            // startX, with its bottom edge on the bar's top, so it sits just above the highlighted
            // icon.
            g.drawString(menuLabels[selection], startX + 1, selectionY - 25, Graphics.BOTTOM | Graphics.LEFT);
            g.setColor(0xADFF2F);
            // The highlight box is drawn before this entry's icon, so the icon lands on top of it.
            // The box extends 2 pixels on each side of the icon.
            g.fillRect(startX - 2, selectionY +2 - 25, allIcons[1].getWidth() + 4, allIcons[1].getHeight() + 5);
        }else{
           g.setColor(255, 255, 255);
         if (menuLabels[selection].equals(AdController.getPromoLabel())){
             g.setColor(255,0,0);
         }else{
             g.setColor(0x3399FF);
         }
         g.setColor(overlay.red, overlay.green, overlay.blue);
            
            g.drawString(menuLabels[selection], startX + 1, selectionY, Graphics.BOTTOM | Graphics.LEFT);
            g.setColor(0xADFF2F);
            g.fillRect(startX - 2, selectionY +2, allIcons[1].getWidth() + 4, allIcons[1].getHeight() + 5);
        
            
        }
        
            
            
            }
            
               // Icons sit 5 pixels below the bar's top; null entries are skipped but still keep
               // their place in the row.
               if (menuIcons[i] != null){
                if (AdController.isAdsEnabled()) {
                    g.drawImage(menuIcons[i], startX,selectionY +5 - 25, Graphics.LEFT | Graphics.TOP);
                }else{
                    g.drawImage(menuIcons[i], startX,selectionY +5 , Graphics.LEFT | Graphics.TOP);
        
                }

               }
         
            // Steps by the width of entry 1, which the constructor scaled to iconSize, so the step
            // matches the width used for centring.
            startX += menuIcons[1].getWidth() + iconSpacing;
        }

        // update and draw run on every paint, including those requested by AnimationTask each
        // second and after each key press.
        overlay.update();
        overlay.draw(g); 
      // The screen bounds are passed to AdController on every paint, before the ad sizes are
      // capped.
      AdController.setScreenBounds(this.getWidth(), this.getHeight(), 0, this.getHeight());
         if (AdController.isAdsEnabled()) {
                
              
            // Ad heights above 25 pixels are clamped to 25 and keep their width, matching the
            // 25-pixel lift applied to the bar.
            if (AdController.getBottomAdHeight() > 25){
                AdController.setBottomAdSize(AdController.getBottomAdWidth(), 25);
            }
            if (AdController.getTopAdHeight() > 25){
                AdController.setTopAdSize(AdController.getTopAdWidth(), 25);
            }
            AdController.drawBottomAd(g);
            AdController.drawTopAd(g);
         }
    }

    /**
     * Clears background first, so a failed load leaves it null and paint shows only the black fill
     * under the transition image. The path is /c1/ plus the index, so index 3 loads /c1/3.jpg.
     * AnimationTask calls this each second and keyPressed after every key, so the file is read
     * again each time.
     */
    public final void loadBackground(int index) {
       background = null;

        try {

            background = Image.createImage("/c1/" + index + ".jpg");
        } catch (Exception e) {
            System.out.println("Problem int ImageLoading");

           
        }
    }

    /**
     * Key codes -3 or KEY_NUM4 and -4 or KEY_NUM6 move the selection with wrap-around. -1 and -2
     * select the top or bottom ad and clear the selection. -5 or KEY_NUM5 opens a selected ad,
     * then runs the entry at selection. Every key then reloads the background and repaints.
     */
    public final void keyPressed(int keyCode) {

        // Any key other than fire drops the ad selection; -1 and -2 then set their own ad again
        // below.
        if (keyCode != Canvas.KEY_NUM5 && keyCode != -5) {
            AdController.setTopAdSelected(false);
            AdController.setBottomAdSelected(false);
        }

        switch (keyCode) {
            case -5:
            case Canvas.KEY_NUM5: {
                if (AdController.isAdsEnabled()) {
                    if (AdController.isTopAdSelected()) {
                        if (AdController.hasTopAd()) {
                            AdController.openTopAd();
                        }
                    } else if (AdController.isBottomAdSelected()) {
                        if (AdController.hasBottomAd()) {
                            AdController.openBottomAd();
                        }
                    }
                    // Both flags are cleared here, so the same check after the menu action opens
                    // an ad only if that action selected one.
                    AdController.setTopAdSelected(false);
                    AdController.setBottomAdSelected(false);
                }
                // With an ad selected, sel is -1 and no branch below matches, so only the ad is
                // opened.
                int sel = selection;

                if (AdController.isAdsEnabled()) {
                    // The indexes follow the flags set by buildMenu. Without the promo entry, 3 is
                    // Buy or About. With it, 3 is the promo and 4 is Buy or About. For example,
                    // with both promo and buy, sel 5 calls showAbout.
                    if (! hasPromoItem) {
                        if (hasBuyItem) {
                          
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.buyApp();
                            } else if (sel == 4) {
                             AdController.showAbout();
                            } else if (sel == 5){
                                AdController.exitApp();
                            }
                            
                        } else if (!hasBuyItem) {
                           
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.showAbout();
                            } else if (sel == 4){
                                AdController.exitApp();
                            }
                            
                        }
                    } else if (hasPromoItem) {
                        if (hasBuyItem) {
                           
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                             AdController.openPromo();
                                
                               
                            } else if (sel == 4) {
                                AdController.buyApp();
                            } else if (sel == 5) {
                                AdController.showAbout();
                            } else if (sel == 6) {
                                AdController.exitApp();
                            }
                        } else if (!hasBuyItem) {
                            
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.openPromo();
                            } else if (sel == 4) {
                            AdController.showAbout();
                            } else if(sel == 5){
                                AdController.exitApp();
                            }
                            
                        }
                    }
                } else if (!AdController.isAdsEnabled()) {
                   
                    // Same index mapping as the ads-enabled branch above.
                    if (!hasPromoItem) {
                        if (hasBuyItem) {
                           
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.buyApp();
                            } else if (sel == 4) {
                            AdController.showAbout();
                            } else if (sel == 5){
                                AdController.exitApp();
                            }
                            
                        } else if (!hasBuyItem) {
                           
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.showAbout();
                            } else if (sel == 4){
                                AdController.exitApp();
                            }
                           
                        }
                    } else if (hasPromoItem) {
                        if (hasBuyItem) {
                          
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.openPromo();
                            } else if (sel == 4) {
                             AdController.buyApp();
                            } else if (sel == 5) {
                             AdController.showAbout();
                            } else if (sel == 6) {
                            AdController.exitApp();
                            }
                            
                        } else if (! hasBuyItem) {
                           
                            if (sel == 0) {
                               previousImage();
                            } else if (sel == 1) {
                                nextImage();
                            } else if (sel == 2) {
                                settings.show();
                            } else if (sel == 3) {
                            AdController.openPromo();
                            } else if (sel == 4) {
                             AdController.showAbout();
                            } else if (sel == 5) {
                            AdController.exitApp();
                            }
                            
                        }
                    }
                }

                // Opens an ad only if the menu action above selected one; both flags are cleared
                // again either way.
                if (AdController.isAdsEnabled()) {
                    if (AdController.isTopAdSelected()) {
                        if (AdController.hasTopAd()) {
                            AdController.openTopAd();
                        }
                    } else if (AdController.isBottomAdSelected()) {
                        if (AdController.hasBottomAd()) {
                            AdController.openBottomAd();
                        }
                    }
                    AdController.setTopAdSelected(false);
                    AdController.setBottomAdSelected(false);
                }

            }
            break;

            case Canvas.KEY_NUM4:
            case -3:
                selection--;
                // Below 0 wraps to the last entry. From -1 while an ad is selected, this key goes
                // to -2 and so wraps to the last entry; the right key goes from -1 to 0.
                if (selection < 0) selection = menuLabels.length - 1;
                break;

            case Canvas.KEY_NUM6:
            case -4:
                selection++;
                // Past the last entry wraps to 0; for example, with five entries, 4 becomes 0.
                if (selection > menuLabels.length - 1) selection = 0;
                break;

              case -1:
                if (AdController.hasTopAd()) {
                    if (!AdController.isTopAdSelected()) {
                        AdController.setTopAdSelected(true);
                        AdController.setBottomAdSelected(false);
                        // Setting -1 removes the menu highlight while the ad is chosen.
                        selection = -1;
                    }
                }
                break;

            case -2:
                if (AdController.hasBottomAd()) {
                    if (!AdController.isBottomAdSelected()) {
                        AdController.setTopAdSelected(false);
                        AdController.setBottomAdSelected(true);
                        selection = -1;
                    }
                }
                break;

           
          
        }
      // Reloading after every key shows the result of nextImage or previousImage at once, instead
      // of waiting for the next AnimationTask run.
      if (imageIndex < imageCount && imageIndex >= 0) {
            loadBackground(imageIndex);
       }
       repaint();
    }

   
    /**
     * Advances imageIndex and wraps imageCount-1 back to 0; with 5 images, 4 becomes 0.
     */
    private void nextImage() {
        imageIndex++;
        if (imageIndex > imageCount - 1) {
            imageIndex = 0;
        }
       System.out.println(imageIndex);
    }

    // Steps back to the previous background image, wrapping around
    private void previousImage() {
        imageIndex--;
        // With 5 images, 0 becomes 4.
        if (imageIndex < 0) {
            imageIndex = imageCount - 1;
        }
    }

    /**
     * Runs when the canvas is shown; startTimer does nothing if a timer is already running.
     */
    protected final void showNotify() {
        startTimer();
    }

    protected final void hideNotify() {
        // Nulling the cancelled timer lets the next startTimer create a fresh Timer, because a
        // cancelled java.util.Timer cannot schedule new tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // First run after 1000 ms, then every 1000 ms. The null check keeps a second call from
            // starting another Timer and its thread.
            timer.schedule(new AnimationTask(this), 1000, 1000);
        }
    }

}
