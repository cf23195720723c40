/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a Form painted over the form below it inside the given margins. A modal show waits
 * until the dialog is disposed; a waiting event thread keeps serving events. The static
 * shows display a text with a command for each button text given, close on a command
 * or after the timeout, and tell whether the first button was chosen.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

public class Dialog extends Form {

    private static final int SIDE = 10;
    Form below;
    private boolean showing;
    private Transition transitionOut;
    private Command chosen;

    public Dialog() {
        this("");
    }

    public Dialog(String title) {
        super(title);
    }

    protected String getUIID() {
        return "Dialog";
    }

    public Style getDialogStyle() {
        return getStyle();
    }

    public void setTransitionOutAnimator(Transition transition) {
        transitionOut = transition;
    }

    public void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        Display display = Display.getInstance();
        setBounds(left, top, display.getDisplayWidth() - left - right, display.getDisplayHeight() - top - bottom);
        if (display.getCurrent() != this) {
            below = display.getCurrent();
        }
        showing = true;
        display.setCurrent(this);
        if (modal) {
            display.waitWhileShowing(this, 0);
        }
    }

    public void dispose() {
        showing = false;
        Display display = Display.getInstance();
        if (display.getCurrent() == this && below != null) {
            display.setCurrent(below);
        }
    }

    boolean isShowing() {
        return showing;
    }

    public static boolean show(String title, String text, String okText, String cancelText) {
        return show(title, text, 0, null, okText, cancelText, 0);
    }

    public static boolean show(String title, String text, int type, Image icon, String okText,
            String cancelText, long timeout) {
        final Dialog dialog = new Dialog(title);
        if (icon != null) {
            dialog.addComponent(new Label(icon));
        }
        TextArea body = new TextArea();
        body.setText(text);
        body.setEditable(false);
        dialog.addComponent(body);
        Command ok = okText == null ? null : new Command(okText);
        if (ok != null) {
            dialog.addCommand(ok);
        }
        if (cancelText != null) {
            dialog.addCommand(new Command(cancelText));
        }
        dialog.addCommandListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dialog.chosen = evt.getCommand();
                dialog.dispose();
            }
        });
        Display display = Display.getInstance();
        int h = display.getDisplayHeight();
        dialog.setBounds(SIDE, 0, display.getDisplayWidth() - 2 * SIDE, h);
        dialog.layout();
        int height = Math.min(h, dialog.getTitleComponent().getPreferredH() + dialog.getContentPane().getPreferredH());
        int top = (h - height) / 2;
        dialog.show(top, h - top - height, SIDE, SIDE, true, false);
        display.waitWhileShowing(dialog, timeout);
        return ok != null && dialog.chosen == ok;
    }
}
