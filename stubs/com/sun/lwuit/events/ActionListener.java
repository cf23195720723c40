/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * receives the ActionEvents of Buttons and Commands.
 */
package com.sun.lwuit.events;

public interface ActionListener {

    void actionPerformed(ActionEvent evt);
}
