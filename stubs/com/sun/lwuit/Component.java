/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * the base of every component: bounds on the screen (set by the layouts), a preferred
 * size (set, or worked out by the component), a Style from the theme, and key and
 * pointer events.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Component {

    static final int PAD = 2;
    Style style;
    Container parent;
    private int x;
    private int y;
    private int width;
    private int height;
    private int preferredW = -1;
    private int preferredH = -1;

    public Component() {
        style = UIManager.getInstance().getComponentStyle(getUIID());
    }

    protected String getUIID() {
        return "Component";
    }

    public Style getStyle() {
        return style;
    }

    public void setPreferredW(int preferredW) {
        this.preferredW = preferredW;
    }

    public void setPreferredH(int preferredH) {
        this.preferredH = preferredH;
    }

    public int getPreferredW() {
        return preferredW >= 0 ? preferredW : calcPreferredW();
    }

    public int getPreferredH() {
        return preferredH >= 0 ? preferredH : calcPreferredH();
    }

    protected int calcPreferredW() {
        return 0;
    }

    protected int calcPreferredH() {
        return 0;
    }

    /**
     * These are screen coordinates here, whereas LWUIT's getX and getY are relative to the parent.
     */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Where a layout puts the component, in screen coordinates. */
    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    boolean isFocusable() {
        return false;
    }

    void layout() {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void repaint() {
        Display.getInstance().repaint();
    }

    /**
     * Always the default font here; LWUIT paints with the font in the component's Style.
     */
    static Font font() {
        return Font.getDefaultFont();
    }

    /** Paints the background, the component and its border, clipped to its bounds. */
    void paintComponent(Graphics g) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(x, y, width, height);
        if (style.getBgTransparency() != 0) {
            g.setColor(style.getBgColor());
            g.fillRect(x, y, width, height);
        }
        g.setColor(style.getFgColor());
        g.setFont(font());
        paint(g);
        if (style.getBorder() != null) {
            style.getBorder().paint(g, x, y, width, height);
        }
        g.setClip(cx, cy, cw, ch);
    }

    public void paint(Graphics g) {
    }
}
