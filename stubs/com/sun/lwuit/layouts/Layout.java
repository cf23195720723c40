/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * places a Container's children inside its bounds and tells its preferred size.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public abstract class Layout {

    public abstract void layoutContainer(Container parent);

    public abstract int getPreferredWidth(Container parent);

    public abstract int getPreferredHeight(Container parent);

    public void addLayoutComponent(Object constraint, Component comp, Container parent) {
    }
}
