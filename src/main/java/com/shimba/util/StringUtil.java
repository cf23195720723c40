package com.shimba.util;

/**
 * Text helpers for the feed's titles and messages.
 */
public class StringUtil {

    /**
     * Returns the text with every HTML tag taken out: a tag runs from a '<'
     * followed by a letter, '/' or '!' to the next '>'; a lone '<' (as in "<3") stays.
     */
    public static String removeHtml(String text) {
        StringBuffer clean = new StringBuffer();
        boolean inTag = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<' && i + 1 < text.length() && startsTag(text.charAt(i + 1))) {
                inTag = true;
            } else if (c == '>' && inTag) {
                inTag = false;
            } else if (!inTag) {
                clean.append(c);
            }
        }
        return clean.toString();
    }

    private static boolean startsTag(char c) {
        return c == '/' || c == '!' || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
