/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a component's colours, background transparency (0 is none, anything else is painted
 * opaque) and border.
 */
package com.sun.lwuit.plaf;

public class Style {

    private int fgColor;
    private int bgColor;
    private int bgTransparency;
    private Border border;

    public Style(int fgColor, int bgColor, int bgTransparency) {
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.bgTransparency = bgTransparency;
    }

    public int getFgColor() {
        return fgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgTransparency() {
        return bgTransparency;
    }

    public void setBgTransparency(int bgTransparency) {
        this.bgTransparency = bgTransparency;
    }

    public Border getBorder() {
        return border;
    }

    public void setBorder(Border border) {
        this.border = border;
    }
}
