/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * holds the theme's key/value pairs and makes each new component's Style from them.
 * A key is "<UIID>.<name>" or a plain "<name>" for all components: fgColor and bgColor
 * (hex RRGGBB) and transparency (0 to 255).
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static final UIManager INSTANCE = new UIManager();
    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }

    public Style getComponentStyle(String id) {
        return new Style(value(id, "fgColor", 0x000000), value(id, "bgColor", 0xffffff),
                value(id, "transparency", 255));
    }

    private int value(String id, String name, int defaultValue) {
        Object value = themeProps.get(id + "." + name);
        if (value == null) {
            value = themeProps.get(name);
        }
        if (value == null) {
            return defaultValue;
        }
        return Integer.parseInt(value.toString().trim(), name.endsWith("Color") ? 16 : 10);
    }
}
