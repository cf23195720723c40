/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * NORTH and SOUTH at their preferred heights across the whole width, EAST at its
 * preferred width between them, CENTER in the rest.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

import java.util.Hashtable;

public class BorderLayout extends Layout {

    public static final String NORTH = "North";
    public static final String SOUTH = "South";
    public static final String EAST = "East";
    public static final String CENTER = "Center";
    private final Hashtable parts = new Hashtable();

    public void addLayoutComponent(Object constraint, Component comp, Container parent) {
        parts.put(constraint == null ? CENTER : constraint, comp);
    }

    /**
     * The parts fill the parent's whole bounds, while LWUIT's BorderLayout first takes off the
     * parent's padding.
     */
    public void layoutContainer(Container parent) {
        int x = parent.getX();
        int y = parent.getY();
        int w = parent.getWidth();
        int h = parent.getHeight();
        int top = preferredH(NORTH);
        int bottom = preferredH(SOUTH);
        int right = preferredW(EAST);
        int middle = Math.max(0, h - top - bottom);
        place(NORTH, x, y, w, top);
        place(SOUTH, x, y + h - bottom, w, bottom);
        place(EAST, x + w - right, y + top, right, middle);
        place(CENTER, x, y + top, w - right, middle);
    }

    public int getPreferredWidth(Container parent) {
        return Math.max(Math.max(preferredW(NORTH), preferredW(SOUTH)), preferredW(CENTER) + preferredW(EAST));
    }

    public int getPreferredHeight(Container parent) {
        return preferredH(NORTH) + preferredH(SOUTH) + Math.max(preferredH(CENTER), preferredH(EAST));
    }

    private void place(String part, int x, int y, int w, int h) {
        Component c = (Component) parts.get(part);
        if (c != null) {
            c.setBounds(x, y, w, h);
        }
    }

    private int preferredW(String part) {
        Component c = (Component) parts.get(part);
        return c == null ? 0 : c.getPreferredW();
    }

    private int preferredH(String part) {
        Component c = (Component) parts.get(part);
        return c == null ? 0 : c.getPreferredH();
    }
}
