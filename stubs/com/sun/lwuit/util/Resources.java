/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * reads a theme file from the classpath. This stand-in's format is text: a line
 * "[name]" starts a theme, each "key=value" line below it is one of its entries, and
 * lines starting with '#' are comments.
 */
package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Unlike LWUIT's Resources, which reads a binary resource file that can also hold images, fonts
 * and localization bundles, this stub loads only themes.
 */
public class Resources {

    private final Hashtable themes = new Hashtable();
    private final Vector names = new Vector();

    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no resource " + path);
        }
        StringBuffer text = new StringBuffer();
        InputStreamReader reader = new InputStreamReader(in, "UTF-8");
        try {
            int c;
            while ((c = reader.read()) != -1) {
                text.append((char) c);
            }
        } finally {
            reader.close();
        }
        String all = text.toString();
        Resources resources = new Resources();
        Hashtable theme = null;
        int start = 0;
        while (start < all.length()) {
            int end = all.indexOf('\n', start);
            if (end < 0) {
                end = all.length();
            }
            String line = all.substring(start, end).trim();
            start = end + 1;
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1);
                theme = new Hashtable();
                resources.themes.put(name, theme);
                resources.names.addElement(name);
            } else if (theme != null && !line.startsWith("#") && eq > 0) {
                theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return resources;
    }

    public String[] getThemeResourceNames() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
