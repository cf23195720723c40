/*
 * Stand-in for the Vserv ad SDK's VservManager. An ad service is not rebuilt here:
 * it shows no ad, and only hands the MIDlet on to its own start and end.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp = false;
    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        LovelySMS app = (LovelySMS) midlet;
        app.constructorMainApp();
        app.startMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
