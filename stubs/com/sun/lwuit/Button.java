/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a focusable Label; FIRE or a tap calls its ActionListeners.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {

    private final Vector listeners = new Vector();

    public Button() {
    }

    public Button(String text) {
        super(text);
    }

    protected String getUIID() {
        return "Button";
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    boolean isFocusable() {
        return true;
    }

    /**
     * This fires on press; LWUIT's Button fires on release.
     */
    public void keyPressed(int keyCode) {
        if (Display.getInstance().getGameAction(keyCode) == Display.GAME_FIRE) {
            fireActionEvent();
        }
    }

    public void pointerPressed(int x, int y) {
        fireActionEvent();
    }

    private void fireActionEvent() {
        ActionEvent evt = new ActionEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(evt);
        }
    }
}
