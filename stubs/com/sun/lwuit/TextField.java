/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a one-line editable TextArea.
 */
package com.sun.lwuit;

public class TextField extends TextArea {

    public TextField() {
    }

    protected String getUIID() {
        return "TextField";
    }

    /** Input modes are the phone's TextBox's here; the mode is not kept. */
    public void setInputMode(String inputMode) {
    }

    /** Input modes are the phone's TextBox's here; the setting is not kept. */
    public void setQwertyInput(boolean qwerty) {
    }
}
