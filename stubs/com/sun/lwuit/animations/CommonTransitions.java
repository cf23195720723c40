/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * fade and slide transitions, kept by Forms and Dialogs; nothing is animated.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

    public static final int SLIDE_VERTICAL = 1;

    private CommonTransitions() {
    }

    public static CommonTransitions createFade(int duration) {
        return new CommonTransitions();
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration) {
        return new CommonTransitions();
    }
}
