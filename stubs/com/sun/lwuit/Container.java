/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * components placed by a Layout; a plain new Container() stacks them in a column.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {

    private final Vector components = new Vector();
    private Layout layout;
    boolean scrollable = true;

    public Container() {
        // A plain Container stacks its children in a column here (BoxLayout on the Y axis), unlike
        // LWUIT, whose plain Container lays them out with a FlowLayout.
        this(new BoxLayout(BoxLayout.Y_AXIS));
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    protected String getUIID() {
        return "Container";
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component cmp) {
        addComponent(null, cmp);
    }

    public void addComponent(Object constraints, Component cmp) {
        // In this stub, a component that already has a parent is added again with no check,
        // whereas LWUIT throws IllegalArgumentException for a component that is already in a
        // container.
        components.addElement(cmp);
        cmp.parent = this;
        layout.addLayoutComponent(constraints, cmp, this);
        repaint();
    }

    public int getComponentCount() {
        return components.size();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setScrollableY(boolean scrollable) {
        this.scrollable = scrollable;
    }

    protected int calcPreferredW() {
        return layout.getPreferredWidth(this);
    }

    protected int calcPreferredH() {
        return layout.getPreferredHeight(this);
    }

    void layout() {
        layout.layoutContainer(this);
        for (int i = 0; i < getComponentCount(); i++) {
            getComponentAt(i).layout();
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < getComponentCount(); i++) {
            getComponentAt(i).paintComponent(g);
        }
    }

    /** The innermost component under the point, the last painted first. */
    Component componentAt(int x, int y) {
        for (int i = getComponentCount() - 1; i >= 0; i--) {
            Component c = getComponentAt(i);
            if (c.contains(x, y)) {
                return c instanceof Container ? ((Container) c).componentAt(x, y) : c;
            }
        }
        return this;
    }

    void collectFocusable(Vector focusable) {
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponentAt(i);
            if (c.isFocusable()) {
                focusable.addElement(c);
            } else if (c instanceof Container) {
                ((Container) c).collectFocusable(focusable);
            }
        }
    }
}
