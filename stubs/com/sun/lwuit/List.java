/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * rows of items drawn by a ListCellRenderer, with the focus component behind the
 * selected row. UP/DOWN move the selection; a tap selects the row under it.
 */
package com.sun.lwuit;

import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class List extends Component {

    private final Vector items = new Vector();
    private int selectedIndex = 0;
    /**
     * Null until setListCellRenderer is called, so measuring or painting before then fails.
     * LWUIT's List starts with a default renderer.
     */
    private ListCellRenderer renderer;
    private boolean scrollToSelected;

    public List() {
    }

    protected String getUIID() {
        return "List";
    }

    public void addItem(Object item) {
        items.addElement(item);
        repaint();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    /** Kept; the rows are painted from the top. */
    public void setScrollToSelected(boolean scrollToSelected) {
        this.scrollToSelected = scrollToSelected;
    }

    boolean isFocusable() {
        return true;
    }

    /**
     * Here FIRE only repaints, while LWUIT's List fires its action listeners on FIRE.
     */
    public void keyPressed(int keyCode) {
        int action = Display.getInstance().getGameAction(keyCode);
        if (action == Canvas.UP && selectedIndex > 0) {
            selectedIndex--;
        } else if (action == Canvas.DOWN && selectedIndex < items.size() - 1) {
            selectedIndex++;
        }
        repaint();
    }

    public void pointerPressed(int x, int y) {
        int top = getY();
        for (int i = 0; i < items.size(); i++) {
            int h = row(i).getPreferredH();
            if (y >= top && y < top + h) {
                selectedIndex = i;
            }
            top += h;
        }
        repaint();
    }

    private Component row(int index) {
        return renderer.getListCellRendererComponent(this, items.elementAt(index), index, index == selectedIndex);
    }

    protected int calcPreferredW() {
        return Display.getInstance().getDisplayWidth();
    }

    protected int calcPreferredH() {
        int h = 0;
        for (int i = 0; i < items.size(); i++) {
            h += row(i).getPreferredH();
        }
        return h;
    }

    public void paint(Graphics g) {
        int top = getY();
        for (int i = 0; i < items.size(); i++) {
            Component c = row(i);
            int h = c.getPreferredH();
            if (i == selectedIndex) {
                Component focus = renderer.getListFocusComponent(this);
                focus.setBounds(getX(), top, getWidth(), h);
                focus.paintComponent(g);
            }
            c.setBounds(getX(), top, getWidth(), h);
            c.layout();
            c.paintComponent(g);
            top += h;
        }
    }
}
