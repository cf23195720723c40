/*
 * Checks the screens around the categories: the Privacy Policy, Home, About, and Exit on each
 * screen. Links are not opened; each platformRequest URL is recorded in Phone.requests, so the
 * tests wait for it to appear there. Exit is checked against the static isEndInstanceRunning
 * flags, which launch does not reset: each test resets the flags it relies on, then sees whether
 * the MIDlet ended by asking MIDletBridge for the current one.
 */
package unnamed;

import com.sun.lwuit.Form;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 2, 3, 9 and 10: Privacy Policy, Home page, About and Exit. */
public class HomeTest {

    @Test
    public void privacyPolicyAcceptOrDeclineGoHomeAndItsButtonOpensThePolicy() throws Exception {
        // Shows the policy again for each choice; Accept and Decline must both lead Home.
        for (String choice : new String[] {"Accept", "Decline"}) {
            Phone.running().show();
            Phone.waitFor("the Privacy Policy", () -> Phone.form() == Phone.privacy);
            Phone.command(choice);
            Phone.waitForForm(HomePage.class);
        }
        // FIRE on the policy's focused button must request the policy URL.
        Phone.privacy.show();
        Phone.keys(Canvas.FIRE);
        Phone.waitFor("the policy URL", () -> Phone.requests.contains("http://www.lovelysms.example/policy.html"));
    }

    @Test
    public void homePageOffersTheCategoriesMoreAppsAndAbout() throws Exception {
        HomePage home = Phone.home();
        // Drops the first line and a trailing "Hot SMS" line, then compares the button texts
        // exactly, stray spaces included.
        assertEquals("Hot SMS\n Miss You SMS\n Flirt SMS\nFriendship SMS \n++More Apps++\n",
                Phone.texts(home).replaceFirst("^[^\n]*\n", "").replaceFirst("Hot SMS\n$", ""));
        // Four DOWN presses move focus from the first button to the fifth, More Apps.
        Phone.keys(Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.FIRE);
        Phone.waitFor("the store URL", () -> Phone.requests.contains("http://store.ovi.com/publisher/ExamplePublisher/"));
        Phone.command("Help/About");
        Phone.waitForForm(About.class);
    }

    @Test
    public void aboutOpensEachLinkAndGoesBackHome() throws Exception {
        Phone.home();
        Phone.command("Help/About");
        About about = Phone.waitForForm(About.class);
        assertTrue(Phone.texts(about).startsWith("\n\nSupport WebSite\nHot SMS\nVersion 1.1"));
        // FIRE opens the focused link and DOWN moves to the next, covering all three links.
        Phone.keys(Canvas.FIRE, Canvas.DOWN, Canvas.FIRE, Canvas.DOWN, Canvas.FIRE);
        Phone.waitFor("the three URLs", () -> Phone.requests.containsAll(java.util.Arrays.asList(
                "http://www.facebook.com/sample.profile", "https://twitter.com/sampleprofile",
                "http://www.support.example")));
        Phone.command("Back");
        Phone.waitForForm(HomePage.class);
    }

    @Test
    public void exitOnHomeEndsTheAppOnlyTheFirstTime() throws Exception {
        // Set once an Exit has run; launch leaves it alone, so after relaunching in the same JVM
        // the second Exit on Home must not end the app.
        HomePage.isEndInstanceRunning = false;
        Phone.home();
        exitAndExpectEnd(true);
        Phone.launch();
        Phone.home();
        exitAndExpectEnd(false);
    }

    @Test
    public void exitOnAboutAndEachCategoryEndsTheApp() throws Exception {
        // Each screen's first Exit is expected to end the app, so every flag starts cleared.
        About.isEndInstanceRunning = false;
        Love.isEndInstanceRunning = false;
        Missing.isEndInstanceRunning = false;
        Flirt.isEndInstanceRunning = false;
        Friendship.isEndInstanceRunning = false;
        Class<?>[] screens = {About.class, Love.class, Missing.class, Flirt.class, Friendship.class};
        for (int i = 0; i < screens.length; i++) {
            // Relaunched each round, since the previous Exit ended the MIDlet.
            Phone.launch();
            Phone.home();
            if (i == 0) {
                Phone.command("Help/About");
            } else {
                // Category i is reached with i - 1 DOWN presses: i = 1 opens Love with none, and i
                // = 4 opens Friendship after three.
                for (int down = 1; down < i; down++) {
                    Phone.keys(Canvas.DOWN);
                }
                Phone.keys(Canvas.FIRE);
            }
            Phone.waitForForm(screens[i]);
            exitAndExpectEnd(true);
        }
    }

    private static void exitAndExpectEnd(boolean ends) throws Exception {
        Form screen = Phone.form();
        Phone.command("Exit");
        if (ends) {
            // The MIDlet has ended once MIDletBridge no longer reports it as current.
            Phone.waitFor("the end of the MIDlet", () -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        } else {
            // Nothing can be waited for when Exit does nothing, so the test waits half a second
            // and then checks that the same MIDlet and screen remain.
            Thread.sleep(500);
            assertSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
            assertSame(screen, Phone.form());
        }
    }
}
