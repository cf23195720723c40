/*
 * Shows a list of text entries loaded from the server's missing.php page and lets the user read
 * one and text it to a phone number. The constructor builds a NewsList inside the news container
 * and starts ModelLoader, which fills the parallel arrays and attaches news to this form.
 * Selecting a row calls fullNews, which shows the entry in ta. Its share button opens SendSMSform,
 * which copies ta, and that form's Send command calls SendingMessage. Commands from both this form
 * and the detail form are handled by actionPerformed here.
 */
package unnamed;

import com.shimba.util.StringUtil;
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class Missing extends Form implements ActionListener {

    LovelySMS midlet;
    Command back;
    Command BackN;
    Command exit;
    /**
     * ModelLoader replaces this vector with the processor's result; its elements are cast to
     * Model.
     */
    Vector cmodels = new Vector();
    /**
     * categoriesList, imagelist, fullN and link are parallel arrays filled by ModelLoader, so
     * index i matches list row i; fullNews reads categoriesList and fullN by the selected row
     * index.
     */
    String[] categoriesList;
    String[] imagelist;
    String[] fullN;
    String[] link;
    TextField nameOfCoperate;
    TextField numberOfShares;
    TextField cost;
    List newsList;
    /**
     * Base address; ModelLoader appends missing.php to it.
     */
    String url = "http://lovelysms.example/app/";
    Container news;
    private Command AdSkip;
    private Dialog progress;
    private Label dialogLabel;
    Form frmSendMessage;
    Label lblphone;
    TextField txtphonenumber;
    TextArea ttxmessage;
    /**
     * Set by fullNews and read by SendSMSform, so fullNews must run before the share form is
     * built.
     */
    TextArea ta;
    Container consms;
    MessageConnection clientConn;
    Button sms;
    /**
     * These three are static, so the end-of-app guard and its configuration outlive the fresh
     * Missing instances created by the Back commands.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    public Missing(LovelySMS midlet) {
        this.midlet = midlet;
        setTitle("Missing SMS");

        news = new Container();


        // The list must exist before LOADLISTINGS runs, because ModelLoader adds each model to it
        // and attaches news to this form.
        newsList = new NewsList(this);
        newsList.setScrollToSelected(true);
        newsList.setPreferredW(getWidth());
        newsList.setPreferredH(getHeight());
        newsList.setListCellRenderer(new MainRenderer());
        news.addComponent(newsList);

        // create menu commands and add listener
        back = new Command("Back");
        exit = new Command("Exit");

        addCommand(back);
        addCommand(exit);

        addCommandListener(this);
        // Called last so the loader thread finds the list and container already built.
        LOADLISTINGS();
    }

    public void LOADLISTINGS() {
        // The network fetch runs on its own thread so it does not block the UI.
        new ModelLoader(this).start();
    }

    /**
     * Opens a detail form for row i. i must be a valid index into categoriesList and fullN, which
     * holds once ModelLoader has filled them. The title is stripped of HTML before display.
     */
    void fullNews(int i) {
        Form f = new Form(StringUtil.removeHtml(StringUtil.removeHtml(StringUtil.removeHtml(categoriesList[i]))));
        f.setScrollableY(false);

        // Reassigned on every call; actionPerformed compares against the latest instance.
        BackN = new Command("Back");


        ta = new TextArea();
        ta.setText(fullN[i]);
        ta.setEditable(false);
        ta.setPreferredW(getWidth());
        ta.setPreferredH(getHeight() / 2);
        Container BottomButtons = new Container(new BoxLayout(BoxLayout.X_AXIS));

        sms = new Button("Share to Friend");
        try {
            sms.setIcon(Image.createImage("/res/sms.png"));
        } catch (IOException ex) {
        }
        sms.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                SendSMSform();
            }
        });


        BottomButtons.addComponent(sms);



        f.addComponent(new AdBanner("YOUR_AD_UNIT_ID", 5));
        f.addComponent(ta);
        f.addComponent(BottomButtons);

        f.addCommand(BackN);

        // The detail form sends its commands to this form's actionPerformed, where BackN rebuilds
        // a fresh Missing screen.
        f.addCommandListener(this);
        f.show();

    }

    /**
     * Shows a non-modal loading dialog, so show returns at once and the caller carries on; Cancel
     * only disposes it.
     */
    public void showWait() {
        progress = new Dialog();

        progress.getDialogStyle().setBorder(Border.createRoundBorder(6, 6, 0x003366));
        progress.getDialogStyle().setBgColor(0x003366);

        progress.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 5000));
        progress.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 1000));
        dialogLabel = new Label("Loading please wait...");
        dialogLabel.getStyle().setBgTransparency(0);
        progress.addComponent(dialogLabel);



        progress.addCommand(new Command("Cancel") {

            public void actionPerformed(ActionEvent ev) {
                progress.dispose();

            }
        });


        // Space left after the dialog's content and title; dividing by 2.1 gives roughly equal top
        // and bottom margins. Example: a 320 display with preferred heights summing to 60 gives
        // 260, then 123, so show uses a top margin of 123, a bottom margin of 103 and side margins
        // of 25.
        int height = Display.getInstance().getDisplayHeight() - (progress.getContentPane().getPreferredH() + progress.getTitleComponent().getPreferredH());
        height = (int) (height / 2.1);
        progress.show(height, height - 20, 25, 25, true, false);
    }

    /**
     * Builds the share form prefilled with the current entry text from ta; the user may edit it
     * before sending.
     */
    public void SendSMSform() {
        System.out.println("qwertyuio");
        frmSendMessage = new Form();
        frmSendMessage.setScrollable(false);
        frmSendMessage.setLayout(new BorderLayout());

        lblphone = new Label("Enter Phone Number");
        txtphonenumber = new TextField();

        txtphonenumber.setInputMode("123");
        txtphonenumber.setConstraint(TextArea.PHONENUMBER);
        ttxmessage = new TextArea(8, 5);
        String me = ta.getText();
        ttxmessage.setText(me);
        ttxmessage.setRows(7);
        ttxmessage.setPreferredH(getHeight() / 2);
        ttxmessage.setEditable(true);

        consms = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        consms.addComponent(lblphone);
        consms.addComponent(txtphonenumber);
        consms.addComponent(ttxmessage);

        frmSendMessage.addComponent(BorderLayout.CENTER, consms);
        frmSendMessage.addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_UNIT_ID", 5));

        frmSendMessage.addCommand(new Command("Send SMS") {

            public void actionPerformed(ActionEvent e) {
                SendingMessage();
            }
        });
        frmSendMessage.addCommand(new Command("Back") {

            public void actionPerformed(ActionEvent e) {
                // Creates a fresh Missing, which reloads the listings from the server rather than
                // returning to the detail form.
                Missing miss = new Missing(midlet);
                miss.show();
            }
        });
        frmSendMessage.show();

    }

    /**
     * Sends the edited text by wireless messaging to the typed number and reports the result in a
     * dialog that closes after 2000 ms.
     */
    public void SendingMessage() {

        String pno = txtphonenumber.getText();
        txtphonenumber.setQwertyInput(false);
        // send the text as edited by the user on the share form
        String msg = ttxmessage.getText();

        if (pno.equals("")) {
            Dialog.show("Error", "Enter phone number", 1, null, null, null, 2000);

        } else {
            try {
                // An exception from open is swallowed here; the send block below handles the
                // outcome.
                clientConn = (MessageConnection) Connector.open("sms://" + pno);
            } catch (Exception e) {
            }

            try {

                TextMessage textmessage = (TextMessage) clientConn.newMessage(MessageConnection.TEXT_MESSAGE);
                textmessage.setAddress("sms://" + pno);
                textmessage.setPayloadText(msg);
                clientConn.send(textmessage);

                Dialog.show("Info", " Message Sent", 1, null, null, null, 2000);
            } catch (Exception e) {
                Dialog.show("Error", "Unable to send", 1, null, null, null, 2000);
            } finally {
                // Runs whether or not sending succeeded; a failure to close is ignored.
                try {
                    clientConn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The three checks are separate ifs, not else-if, so each command is tested against every
     * branch.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand().equals(back)) {
            HomePage home = new HomePage(midlet);
            home.show();

        }
        if (ae.getCommand().equals(BackN)) {
            Missing miss = new Missing(midlet);
            miss.show();

        }

        if (ae.getCommand().equals(exit)) {

            vservMidlet = midlet;
            // Once the static flag is set, later Exit presses return at once, so the end sequence
            // starts a single time even across new Missing instances.
            if (isEndInstanceRunning) {
                return;
            }
            isEndInstanceRunning = true;
            // Configuration handed to VservManager, whose showAtEnd runs the end-of-app ad.
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");

            new VservManager(vservMidlet, configHashTable).showAtEnd();
            return;

        }
    }
}
