/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * text wrapped to the component's width. An editable one is focusable, and FIRE or a tap
 * edits its text in an lcdui TextBox with the same constraint.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {

    public static final int ANY = 0;
    public static final int PHONENUMBER = 3;
    private String text = "";
    private int rows = 1;
    private int constraint = ANY;
    private boolean editable = true;

    public TextArea() {
    }

    /**
     * The columns argument is dropped, and the preferred width is always the display width.
     * LWUIT's TextArea keeps the column count and sizes its width from it.
     */
    public TextArea(int rows, int columns) {
        this.rows = rows;
    }

    protected String getUIID() {
        return "TextArea";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getConstraint() {
        return constraint;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    boolean isFocusable() {
        return editable;
    }

    public void keyPressed(int keyCode) {
        if (editable && Display.getInstance().getGameAction(keyCode) == Display.GAME_FIRE) {
            Display.getInstance().editText(this);
        }
    }

    public void pointerPressed(int x, int y) {
        if (editable) {
            Display.getInstance().editText(this);
        }
    }

    protected int calcPreferredW() {
        return Display.getInstance().getDisplayWidth();
    }

    protected int calcPreferredH() {
        int width = getWidth() > 0 ? getWidth() : calcPreferredW();
        return 2 * PAD + Math.max(rows, wrap(text, width - 2 * PAD).size()) * font().getHeight();
    }

    public void paint(Graphics g) {
        Vector lines = wrap(text, getWidth() - 2 * PAD);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), getX() + PAD, getY() + PAD + i * font().getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    /** Breaks the text into lines no wider than width: at new lines, else at the last space. */
    static Vector wrap(String text, int width) {
        Font font = font();
        Vector lines = new Vector();
        int lineStart = 0;
        int lastSpace = -1;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                lines.addElement(text.substring(lineStart, i));
                lineStart = i + 1;
                lastSpace = -1;
                w = 0;
                continue;
            }
            if (c == ' ') {
                lastSpace = i;
            }
            w += font.charWidth(c);
            if (w > width && i > lineStart) {
                int end = lastSpace > lineStart ? lastSpace : i;
                lines.addElement(text.substring(lineStart, end));
                lineStart = end == lastSpace ? end + 1 : end;
                lastSpace = -1;
                w = font.substringWidth(text, lineStart, i + 1 - lineStart);
            }
        }
        lines.addElement(text.substring(lineStart));
        return lines;
    }
}
