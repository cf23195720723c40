/*
 * Checks the start-up path and the MIDlet's lifecycle calls. One launch in @BeforeClass must pass
 * the ad and the splash and take at least 4.5 s before the Privacy Policy appears. Later tests
 * pause and restart the same MIDlet, and show a plain LCDUI form through displayLCDUI.
 */
package unnamed;

import com.sun.lwuit.Form;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 1, 11 and 12: the start through the ad stand-in and the splash, pause and resume, LCDUI screens. */
public class StartTest {

    private static Form privacy;

    @BeforeClass
    public static void launch() throws Exception {
        long start = System.currentTimeMillis();
        privacy = Phone.launch();
        // The splash must keep the start at 4500 ms or more.
        assertTrue("about 5 s of splash", System.currentTimeMillis() - start >= 4500);
    }

    @Test
    public void startGoesThroughTheAdAndTheSplashToThePrivacyPolicy() {
        // launch cleared this flag, so true means the start ran through the ad manager.
        assertTrue(VservManager.startMainApp);
        assertTrue(Phone.sawSplash);
        assertEquals("Privacy Policy", privacy.getTitleComponent().getText());
    }

    @Test
    public void pauseAndAStartAgainRunTheMainAppAgain() throws Exception {
        MIDletBridge.getMIDletAccess(Phone.midlet).pauseApp();
        // The restart is accepted from the same MIDlet (old is null), but it must show a new
        // Privacy Policy form.
        Form again = Phone.start(() -> {
            try {
                MIDletBridge.getMIDletAccess(Phone.midlet).startApp();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, null);
        assertTrue(Phone.sawSplash);
        assertNotSame(privacy, again);
    }

    @Test
    public void displayLCDUIShowsAnLcduiScreen() {
        javax.microedition.lcdui.Form screen = new javax.microedition.lcdui.Form("LCDUI");
        Phone.midlet.displayLCDUI(screen);
        Phone.waitFor("the LCDUI screen", () -> Phone.screen() == screen);
        assertSame(screen, Phone.screen());
    }
}
