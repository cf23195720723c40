package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that draws a centred image with two text lines.
 */
public class SplashScreen extends Canvas
{

    private  int height; /** Height of the splash screen */
    private  int width; /** Width of the splash screen */
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Image sp = null;

    Image bt = null;
    int screenWidth;
    int screenHeight;

    public SplashScreen() {

        setFullScreenMode(true);
        // Captured once here and used for the background fill; drawing positions below use the
        // current size.
        height = getHeight();
        width = getWidth();

    }

    protected void paint(Graphics g) {
        try {
            // The image is loaded again on every paint.
            sp = Image.createImage("/res/purple.jpg");
        } catch (IOException ex) {
        }


        // Called directly to reassert full-screen mode and refresh screenWidth and screenHeight.
        showNotify();

        /** Sets the color of the screen to black */
        g.setColor(0, 0, 0);

        /** Fills a rectangle equal to size of the screen */
        g.fillRect(0, 0, width, height);

        /** Draw the splash image in the centre of the screen */
        g.drawImage(sp, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

        g.setColor(0xFFFFFF);
        g.setFont(smallFont);
        // Anchored 5 px above the bottom edge.
        g.drawString("Copyright Sample Studio", getWidth() / 2, getHeight() - 5, Graphics.BOTTOM | Graphics.HCENTER);


        g.setColor(0xFFFFFF);
        g.setFont(smallFont);
        // Anchored 5 px below the top edge.
        g.drawString("Love SMS", getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);


        System.gc();
    }

    public void showNotify() {

        setFullScreenMode(true);
        screenWidth = getWidth();

        screenHeight = getHeight();
    }
}
