/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a soft-key or menu command of a Form. Choosing it calls its own actionPerformed,
 * then the form's command listeners.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

public class Command {

    private final String commandName;

    public Command(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return commandName;
    }

    public void actionPerformed(ActionEvent evt) {
    }
}
