/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * children in a row (X_AXIS, each at its preferred width and the row's height) or in a
 * column (Y_AXIS, each at its preferred height and the column's width).
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public class BoxLayout extends Layout {

    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;
    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public void layoutContainer(Container parent) {
        int pos = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponentAt(i);
            if (axis == X_AXIS) {
                c.setBounds(parent.getX() + pos, parent.getY(), c.getPreferredW(), parent.getHeight());
                pos += c.getPreferredW();
            } else {
                c.setBounds(parent.getX(), parent.getY() + pos, parent.getWidth(), c.getPreferredH());
                pos += c.getPreferredH();
            }
        }
    }

    public int getPreferredWidth(Container parent) {
        return size(parent, true);
    }

    public int getPreferredHeight(Container parent) {
        return size(parent, false);
    }

    /** Along the axis the children's sizes add up; across it the largest counts. */
    private int size(Container parent, boolean width) {
        int size = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponentAt(i);
            int s = width ? c.getPreferredW() : c.getPreferredH();
            size = (axis == X_AXIS) == width ? size + s : Math.max(size, s);
        }
        return size;
    }
}
