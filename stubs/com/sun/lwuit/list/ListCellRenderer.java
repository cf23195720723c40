/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * draws a List's rows.
 */
package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

public interface ListCellRenderer {

    Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);

    /** The component painted behind the selected row. */
    Component getListFocusComponent(List list);
}
