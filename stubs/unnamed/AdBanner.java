/*
 * Stand-in for the Vserv ad SDK's AdBanner: an LWUIT component that keeps an empty
 * banner strip and loads no ad.
 */
package unnamed;

import com.sun.lwuit.Container;

public class AdBanner extends Container {

    public AdBanner(String adUnitId, int refresh) {
    }
}
