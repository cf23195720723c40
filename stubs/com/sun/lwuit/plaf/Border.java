/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a round border, painted plainly as a rounded rectangle.
 */
package com.sun.lwuit.plaf;

import javax.microedition.lcdui.Graphics;

public class Border {

    private final int arcWidth;
    private final int arcHeight;
    private final int color;

    private Border(int arcWidth, int arcHeight, int color) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.color = color;
    }

    public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
        return new Border(arcWidth, arcHeight, color);
    }

    public void paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(color);
        g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
    }
}
