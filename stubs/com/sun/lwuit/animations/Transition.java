/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a transition that Forms and Dialogs keep. Nothing is animated.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
}
