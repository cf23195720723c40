/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * the event a Button or a Command hands to its listeners.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {

    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    /** The Command that was chosen, or null when a component fired the event. */
    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
