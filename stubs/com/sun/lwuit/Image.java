/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * an image loaded from the classpath, over an lcdui Image.
 */
package com.sun.lwuit;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class Image {

    private final javax.microedition.lcdui.Image image;

    private Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    /** Throws IOException when there is no image at the path. */
    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    /** A copy scaled to width x height (nearest pixel). */
    public Image scaled(int width, int height) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] target = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                target[y * width + x] = source[(y * h / height) * w + x * w / width];
            }
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(target, width, height, true));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    void draw(Graphics g, int x, int y) {
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
