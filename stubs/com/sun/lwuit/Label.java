/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * an icon and a line of text.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {

    private String text = "";
    private Image icon;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    protected String getUIID() {
        return "Label";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        repaint();
    }

    protected int calcPreferredW() {
        int w = 2 * PAD + font().stringWidth(text);
        return icon == null ? w : w + icon.getWidth() + PAD;
    }

    protected int calcPreferredH() {
        return 2 * PAD + Math.max(font().getHeight(), icon == null ? 0 : icon.getHeight());
    }

    public void paint(Graphics g) {
        int left = getX() + PAD;
        if (icon != null) {
            icon.draw(g, left, getY() + (getHeight() - icon.getHeight()) / 2);
            left += icon.getWidth() + PAD;
        }
        g.drawString(text, left, getY() + (getHeight() - font().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
}
