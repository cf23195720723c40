package unnamed;

import com.kibet.foundation.DataProcessor;
import com.kibet.model.Model;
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

public final class Flirt extends Form implements ActionListener {

    LovelySMS midlet;

    Command back, BackN, exit;
    /**
     * Replaced in LOADLISTINGS with the vector returned by the DataProcessor.
     */
    Vector cmodels = new Vector();
    /**
     * Parallel arrays filled in the same loop that adds items to newsList, so index j in each
     * array matches list position j. fullNews depends on this.
     */
    String categoriesList[], imagelist[], fullN[], link[];
    TextField nameOfCoperate, numberOfShares, cost;
    List newsList;
    /**
     * LOADLISTINGS appends "flirt.php" to this base to form the request address.
     */
    String url = "http://content.example/lovely/";
    Container news;
    private Command AdSkip;
    private Dialog progress;
    private Label dialogLabel;
    Form frmSendMessage;
    Label lblphone;
    TextField txtphonenumber;
    TextArea ttxmessage, ta;
    Container consms;
    MessageConnection clientConn;
    Button sms;
    /**
     * Static, so shared by all Flirt instances and independent of About's fields of the same name.
     */
    static Hashtable configHashTable;        // Name/Value pairs  
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;



    public Flirt(LovelySMS midlet) {
        this.midlet = midlet;
        setTitle("Flirt SMS");

        news = new Container();
        // The anonymous List subclass opens the detail form on fire-key or pointer press.
        newsList = new List() {

            public void keyPressed(int keyCode) {
                // The superclass runs first so the selection has moved before getSelectedIndex is
                // read.
                super.keyPressed(keyCode);


                int gameAction = Display.getInstance().getGameAction(keyCode);
                // Only the fire key shows the wait dialog. showWait returns at once because the
                // dialog is non-modal, so fullNews then runs and shows the detail form. The
                // pointer path opens the detail form without the dialog.
                if (gameAction == Display.GAME_FIRE) {

                    showWait();
                    fullNews(getSelectedIndex());

                }
            }

            public void pointerPressed(int x, int y) {
                super.pointerPressed(x, y);
                fullNews(getSelectedIndex());
            }
        };

        newsList.setScrollToSelected(true);
        newsList.setPreferredW(getWidth());
        newsList.setPreferredH(getHeight());
        newsList.setListCellRenderer(new MainRenderer());
        news.addComponent(newsList);


        back = new Command("Back");
        exit = new Command("Exit");
        addCommand(back);
        addCommand(exit);
        addCommandListener(this);
        // Starts the network load. The form is not built or shown until the loader's UI-thread
        // task runs.
        LOADLISTINGS();



    }

    public void LOADLISTINGS() {

        // The download runs off the UI thread so the interface stays responsive.
        new Thread() {

            public void run() {

                try {
                    DataProcessor processor = new DataProcessor();
                    processor.loadModels(url + "flirt.php");
                    // populate the vector list with models.
                    cmodels = processor.getModels();
                    // Component changes are queued with callSerially so they happen on the LWUIT
                    // event thread, not the loader thread.
                    Display.getInstance().callSerially(new Runnable() {
                        public void run() {


                    // With zero models the arrays are empty and nothing is added to the list, but
                    // the layout is still built and the form shown.
                    int size = cmodels.size();
                    categoriesList = new String[size];
                    fullN = new String[size];
                    link = new String[size];
                    imagelist = new String[size];
                    // iterating the models vector to get the datas for the listing
                    for (int j = 0; j < size; j++) {
                        // adding the listing on the list container
                        Model model = (Model) cmodels.elementAt(j);
                        categoriesList[j] = model.getTitle();
                        fullN[j] = model.getDescription();
                        imagelist[j] = model.getID();
                        link[j] = model.getLink();
                        newsList.addItem(model);

                    }

                    // Main Layout Form with North, center and South containers
                    Container MainContainer = new Container(new BorderLayout());
                    Container MainCont = new Container();
                    MainCont.addComponent(news);
                    // For example, a form height of 320 gives (int)(320 / 1.7) = 188.
                    MainCont.setPreferredH((int) (getHeight() / 1.7));
                    MainContainer.addComponent(BorderLayout.NORTH, new AdBanner("YOUR_AD_APP_ID", 5));
                    MainContainer.addComponent(BorderLayout.CENTER, MainCont);
                    MainContainer.addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_APP_ID", 5));

                    addComponent(MainContainer);
                    show();
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions from loadModels, getModels or callSerially reach here.
                    // Anything thrown inside the queued runnable happens later on the UI thread
                    // and is not caught.
                    Dialog.show("ERROR!!", "The application encountered an Error" + e, "OK", null);
                }

            }
        }.start();
    }

    void fullNews(int i) {
        // i comes from the list's selected index, and the title text is passed through
        // StringUtil.removeHtml three times.
        Form f = new Form(StringUtil.removeHtml(StringUtil.removeHtml(StringUtil.removeHtml(categoriesList[i]))));
        f.setScrollableY(false);
        // A new command is created on every call, and actionPerformed compares against the most
        // recent one.
        BackN = new Command("Back");
        // Kept in a field so SendSMSform can copy this description into the message body.
        ta = new TextArea();
        ta.setText(fullN[i]);
        ta.setEditable(false);
        ta.setPreferredW(getWidth());
        ta.setPreferredH(getHeight() / 2);
        Container BottomButtons = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        sms = new Button("SMS to Friend");
        // A missing icon is ignored and the button appears with text only.
        try {
            sms.setIcon(Image.createImage("/res/sms.png"));
        } catch (IOException ex) {
        }
        sms.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                SendSMSform();
            }
        });
        BottomButtons.addComponent(sms);


        f.addComponent(new AdBanner("YOUR_SECOND_AD_APP_ID", 5));
        f.addComponent(ta);
        f.addComponent(BottomButtons);
        f.addCommand(BackN);
        // The detail form uses this Flirt as its listener, so its Back is handled by the BackN
        // branch of actionPerformed.
        f.addCommandListener(this);
        f.show();
    }

    public void showWait() {
        progress = new Dialog();
        progress.getDialogStyle().setBorder(Border.createRoundBorder(6, 6, 0x003366));
        progress.getDialogStyle().setBgColor(0x003366);
        progress.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 5000));
        progress.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 1000));
        dialogLabel = new Label("Loading please wait...");
        dialogLabel.getStyle().setBgTransparency(0);
        progress.addComponent(dialogLabel);


        //add cancel command
        progress.addCommand(new Command("Cancel") {

            public void actionPerformed(ActionEvent ev) {
                progress.dispose();
            }
        });


        // Free vertical space is the display height minus the dialog's content and title heights.
        // For example, 320 − (30 + 20) = 270.
        int height = Display.getInstance().getDisplayHeight() - (progress.getContentPane().getPreferredH() + progress.getTitleComponent().getPreferredH());
        // The compound assignment narrows the double result back to int, for example 270 / 2.1 =
        // 128.57, which becomes 128.
        height /= 2.1;
        // The margins are top 128, bottom 108, left 25 and right 25, with the title included. The
        // last argument makes the dialog non-modal, so this call returns immediately.
        progress.show(height, height - 20, 25, 25, true, false);

    }

    /**
     * Precondition: fullNews has already run, because the body is copied from ta.
     */
    public void SendSMSform() {

        System.out.println("qwertyuio");
        this.frmSendMessage = new Form();
        frmSendMessage.setScrollable(false);
        frmSendMessage.setLayout(new BorderLayout());

        this.lblphone = new Label("Enter Phone Number");
        this.txtphonenumber = new TextField();
        // Numeric input mode plus the phone-number constraint limit entry to dialable characters.
        this.txtphonenumber.setInputMode("123");
        this.txtphonenumber.setConstraint(TextField.PHONENUMBER);

        // Created as 8 rows by 5 columns, then setRows(7) overrides the row count.
        this.ttxmessage = new TextArea(8, 5);
        String me = this.ta.getText();
        this.ttxmessage.setText(me);
        this.ttxmessage.setRows(7);
        this.ttxmessage.setPreferredH(getHeight() / 2);
        this.ttxmessage.setEditable(true);

        consms = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        consms.addComponent(lblphone);
        consms.addComponent(txtphonenumber);
        consms.addComponent(ttxmessage);
        frmSendMessage.addComponent(BorderLayout.CENTER, consms);
        frmSendMessage.addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_APP_ID", 5));

        // This form has no command listener. Each command overrides its own actionPerformed.
        this.frmSendMessage.addCommand(new Command("Send SMS") {

            public void actionPerformed(ActionEvent e) {
                SendingMessage();
            }
        });
        this.frmSendMessage.addCommand(new Command("Back") {

            public void actionPerformed(ActionEvent e) {
                // Constructing Flirt starts a fresh download. The loader calls show() again once
                // the list is built.
                Flirt flirt = new Flirt(midlet);
                flirt.show();
            }
        });
        this.frmSendMessage.show();
    }

    public void SendingMessage() {
        String pno, msg;
        pno = this.txtphonenumber.getText();
        this.txtphonenumber.setQwertyInput(false);
        msg = this.ttxmessage.getText();
        // An empty number shows an error dialog that closes after 2000 ms, and nothing is sent.
        if (pno.equals("")) {
            Dialog.show("Error", "Enter phone number", 1, null, null, null, 2000);
        } else {

            try {
                // If opening fails, the exception is swallowed here and the send block below fails
                // and shows "Unable to send".
                this.clientConn = (MessageConnection) Connector.open("sms://" + pno);
            } catch (Exception e) {
            }
            // Send message
            try {

                TextMessage textmessage = (TextMessage) clientConn.newMessage(MessageConnection.TEXT_MESSAGE);
                textmessage.setAddress("sms://" + pno);
                textmessage.setPayloadText(msg);
                clientConn.send(textmessage);
                Dialog.show("Info", " Message Sent", 1, null, null, null, 2000);
            } catch (Exception e) {
                Dialog.show("Error", "Unable to send", 1, null, null, null, 2000);
            } finally {
                // The finally block closes the connection whether the send succeeded or not, and
                // ignores any error from close.
                try {
                    clientConn.close();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Three independent checks handle the list's Back, which goes to a new HomePage, the detail
     * form's BackN, which rebuilds and reloads Flirt, and Exit.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand().equals(back)) {
            HomePage home = new HomePage(midlet);
            home.show();
        }

        if (ae.getCommand().equals(BackN)) {
            new Flirt(midlet).show();
        }
        if (ae.getCommand().equals(exit)) {
            // Same one-time exit-ad setup as About, guarded by this class's own static flag.
            this.vservMidlet = midlet;
            if (isEndInstanceRunning == true) {
                // Already running do nothing.  
            } else {
                isEndInstanceRunning = true;
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");
                VservManager vservManager = new VservManager(vservMidlet, configHashTable);
                //All configuration done now show the AD at exit.  
                vservManager.showAtEnd();
            }
        }

    }
}
