/*
 * Checks sharing a message by SMS, from a category's first message to its share form. Each test
 * opens the share form through the share helper, edits fields through the phone's native TextBox
 * with type, and presses Send SMS. A sent message is seen in Phone.outbox, the copy of standard
 * output, and every result shows as a Dialog whose text waitForDialog looks for.
 */
package unnamed;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 8: sharing a message by SMS, its empty number and failed send. */
public class ShareTest {

    @Test
    public void shareSendsTheMessageAsEditedToTheNumber() throws Exception {
        Love love = share(0, Love.class);
        // The number starts empty and the message starts as the full text of row 0.
        assertEquals("", love.txtphonenumber.getText());
        assertEquals(love.fullN[0], love.ttxmessage.getText());
        type("0712345678");
        // After the number, DOWN moves focus to the message field, so the next type edits the
        // message.
        Phone.keys(Canvas.DOWN);
        type("See you at eight");
        Phone.command("Send SMS");
        Phone.waitFor("the outbox", () -> Phone.outbox().contains("SMS to sms://0712345678: See you at eight\n"));
        waitForDialog("Message Sent");
        // The result dialog closes by itself back to the share form, where Back is then offered.
        Phone.waitFor("the share form", () -> !(Phone.form() instanceof Dialog));
        Phone.command("Back");
        Phone.waitFor("the category", () -> Phone.form() instanceof Love && Phone.form() != love);
    }

    @Test
    public void sendWithNoNumberAsksForOne() throws Exception {
        share(3, Friendship.class);
        // A snapshot of the outbox, so that only output written after it is checked below.
        String outbox = Phone.outbox();
        Phone.command("Send SMS");
        waitForDialog("Enter phone number");
        assertFalse(Phone.outbox().substring(outbox.length()).contains("SMS to"));
    }

    @Test
    public void aSendThatFailsSaysUnableToSend() throws Exception {
        share(1, Missing.class);
        // A number expected to make the send fail.
        type("*123");
        Phone.command("Send SMS");
        waitForDialog("Unable to send");
    }

    /** From Home: the category's first message, then its share form. */
    private static <T extends Form> T share(int button, Class<T> type) throws Exception {
        Phone.home();
        for (int i = 0; i < button; i++) {
            Phone.keys(Canvas.DOWN);
        }
        Phone.keys(Canvas.FIRE);
        Phone.waitFor("the list", () -> type.isInstance(Phone.form()) && Phone.find(Phone.form(), List.class) != null);
        T category = type.cast(Phone.form());
        // FIRE opens the first row, and the next FIRE presses the message's share button.
        Phone.keys(Canvas.FIRE);
        Phone.waitFor("the message", () -> Phone.form() != category && Phone.texts(Phone.form()).contains(" to Friend"));
        Phone.keys(Canvas.FIRE);
        Phone.waitFor("the share form", () -> Phone.texts(Phone.form()).startsWith("Enter Phone Number\n"));
        return category;
    }

    /** Edits the focused field in the phone's text box. */
    private static void type(String text) throws Exception {
        // FIRE on the focused field opens a native TextBox; OK returns to the form's Canvas with
        // the new text.
        Phone.keys(Canvas.FIRE);
        Phone.waitFor("the text box", () -> Phone.screen() instanceof TextBox);
        ((TextBox) Phone.screen()).setString(text);
        Phone.command("OK");
        Phone.waitFor("the form", () -> Phone.screen() instanceof Canvas);
    }

    private static void waitForDialog(String text) {
        Phone.waitFor(text, () -> Phone.form() instanceof Dialog && Phone.texts(Phone.form()).contains(text));
    }
}
