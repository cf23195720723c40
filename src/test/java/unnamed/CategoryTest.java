/*
 * Drives the running app as a user would, through the Phone helpers, and checks what each category
 * shows. Each browse test moves focus down from the first Home button as many times as its index,
 * presses FIRE, waits for that category's form with its list, opens two messages and goes back.
 * The other tests check that the loaded feed reaches the form only through the event thread, that
 * Cancel on the wait dialog returns Home, and that a feed folder with no files ends in the error
 * dialog.
 */
package unnamed;

import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;

import java.io.File;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 4 to 7: browsing each category, the wait dialog and a feed that cannot be loaded. */
public class CategoryTest {

    @Test
    public void browseHotSms() throws Exception {
        // Index 0 means no DOWN presses, so FIRE opens the first category; the two strings are the
        // titles expected on messages 0 and 1 once their HTML is taken out.
        browse(0, Love.class, "My Heart Beats for You", "Sweet Dreams");
    }

    @Test
    public void browseMissYouSms() throws Exception {
        browse(1, Missing.class, "Missing You", "Come Back Soon");
    }

    @Test
    public void browseFlirtSms() throws Exception {
        browse(2, Flirt.class, "Are You a Magician?", "Lost");
    }

    @Test
    public void browseFriendshipSms() throws Exception {
        browse(3, Friendship.class, "True Friends", "Always There");
    }

    /** The loaded feed reaches the form and its list on the event thread only, not while it is busy. */
    @Test
    public void theListIsFilledOnTheEventThread() throws Exception {
        // The Love form is built inside a callSerially job that then blocks on the latch, so the
        // event thread stays busy until the finally block releases it.
        LovelySMS midlet = Phone.home().midlet;
        CountDownLatch busy = new CountDownLatch(1);
        Love[] love = new Love[1];
        Display.getInstance().callSerially(() -> {
            love[0] = new Love(midlet);
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        try {
            // Passes once loading has filled cmodels, which must happen off the blocked event
            // thread.
            Phone.waitFor("the feed", () -> love[0] != null && love[0].cmodels.size() > 0);
            // Joins every thread whose class name starts with "unnamed.Love$", waiting up to 10 s
            // each, so that any loading work has ended before the checks below.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getClass().getName().startsWith("unnamed.Love$")) {
                    t.join(10000);
                }
            }
            // With the event thread still blocked, neither a List on the form nor categoriesList
            // may exist yet; they must wait for the event thread.
            assertNull(Phone.find(love[0], List.class));
            assertNull(love[0].categoriesList);
        } finally {
            // Released even when an assertion fails, so the event thread is never left blocked for
            // later tests.
            busy.countDown();
        }
        // With before set to null any Love form with a list passes, so the next line checks that
        // it is the instance built above.
        loaded(Love.class, null);
        assertEquals(love[0], Phone.form());
    }

    @Test
    public void theWaitDialogCancelsBackToHome() throws Exception {
        HomePage home = Phone.home();
        home.showWait();
        Phone.waitFor("Loading...", () -> Phone.form() instanceof Dialog
                && Phone.texts(Phone.form()).contains("Loading..."));
        Phone.command("Cancel");
        Phone.waitFor("Home", () -> Phone.form() == home);
    }

    @Test
    public void aFeedThatCannotBeLoadedEndsInTheErrorDialog() throws Exception {
        Phone.home();
        // An empty folder has no feed file, so the category's request gets a 404, which the dialog
        // must show.
        File noFeeds = new File("target/no-feeds");
        noFeeds.mkdirs();
        Phone.withFeeds(noFeeds, () -> {
            Phone.keys(Canvas.FIRE);
            Phone.waitFor("ERROR!!", () -> Phone.form() instanceof Dialog
                    && "ERROR!!".equals(Phone.form().getTitleComponent().getText()));
            return null;
        });
        assertTrue(Phone.texts(Phone.form()).contains("404"));
        Phone.command("OK");
        // After OK the app stays on the Love screen rather than going Home.
        Phone.waitForForm(Love.class);
    }

    /**
     * Opens the category from Home, reads its first message with FIRE and its second with
     * a tap, going Back to the category after each, then Back Home.
     */
    private static void browse(int button, Class<? extends Form> type, String first, String second)
            throws Exception {
        Phone.home();
        // For example, button 2 gives two DOWN presses and then FIRE opens the third category.
        for (int i = 0; i < button; i++) {
            Phone.keys(Canvas.DOWN);
        }
        Phone.keys(Canvas.FIRE);
        Form category = loaded(type, null);
        // The painted screen must hold at least one pixel of the arrow colour.
        assertTrue("the arrow icons", arrowPixels(Phone.paint()) > 0);
        // FIRE on the freshly loaded list opens row 0.
        Phone.keys(Canvas.FIRE);
        assertMessage(category, 0, first);
        Phone.command("Back");
        // Back builds a new form for the category, so the wait requires an instance other than the
        // previous one.
        category = loaded(type, category);
        List list = Phone.find(category, List.class);
        // The row height comes from the renderer's component for row 1; the tap lands at one and a
        // half rows down, in the middle of row 1 when the rows are equally tall (rows of 40 give
        // list.getY() + 60).
        Component row = new MainRenderer().getListCellRendererComponent(list,
                ((Vector<?>) field(category, "cmodels")).elementAt(1), 1, false);
        // Paints before the position is read, as Phone.tap does.
        Phone.paint();
        Phone.access().pointerPressed(list.getX() + 1, list.getY() + row.getPreferredH() * 3 / 2);
        assertMessage(category, 1, second);
        Phone.command("Back");
        loaded(type, category);
        // The first Back leaves the message for the category, and this second one leaves the
        // category for Home.
        Phone.command("Back");
        Phone.waitForForm(HomePage.class);
    }

    /** Waits for a new screen of the category with its list loaded. */
    private static Form loaded(Class<? extends Form> type, Form before) {
        // Both checks are needed: the form may be shown before its list exists, and after Back the
        // old form must not count.
        Phone.waitFor(type.getSimpleName() + " loaded", () -> type.isInstance(Phone.form()) && Phone.form() != before
                && Phone.find(Phone.form(), List.class) != null);
        return Phone.form();
    }

    /** The message screen: the cleaned title, the text, the share button. */
    private static void assertMessage(Form category, int index, String title) throws Exception {
        // The title must be the cleaned one; the feed's "<b>My Heart</b> Beats for You" becomes
        // "My Heart Beats for You".
        Phone.waitFor(title, () -> title.equals(Phone.form().getTitleComponent().getText()));
        // fullN holds the message texts in the same order as the list rows, so the index picks the
        // text for the opened row.
        String text = ((String[]) field(category, "fullN"))[index];
        assertEquals(text, Phone.find(Phone.form(), TextArea.class).getText());
        assertTrue(Phone.texts(Phone.form()).contains(" to Friend\n"));
    }

    private static Object field(Object owner, String name) throws Exception {
        return owner.getClass().getDeclaredField(name).get(owner);
    }

    /** Pixels of the placeholder arrow's colour. */
    private static int arrowPixels(Image screen) {
        // getRGB fills one int per pixel, row after row, with the width as scan length; the mask
        // drops the alpha byte so that only the colour is compared.
        int[] rgb = new int[screen.getWidth() * screen.getHeight()];
        screen.getRGB(rgb, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        int count = 0;
        for (int pixel : rgb) {
            if ((pixel & 0xffffff) == 0x00aa88) {
                count++;
            }
        }
        return count;
    }
}
