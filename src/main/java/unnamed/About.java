/*
 * Builds a help/about screen with a read-only description, a row of three buttons that each hand a
 * web address to the platform and then end the app, and an ad banner. The constructor lays out the
 * form, registers it as its own command listener and shows it. Back builds a new HomePage. The
 * first Exit press fills a static settings table and passes it with the MIDlet to VservManager for
 * an end-of-session ad. A static flag makes later Exit presses do nothing.
 */
package unnamed;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class About extends Form implements ActionListener {

    LovelySMS midlet;
    Command back, support;
    Button policy, feedback;
    /**
     * These three address fields are passed unchanged to platformRequest by SupportAccessWeb,
     * FBAccessWeb and TwitWebAccess respectively.
     */
    String SupportUrl = "http://www.support.example";
    String FBUrl = "http://www.facebook.com/sample.profile";
    String twitterUrl = "https://twitter.com/sampleprofile";
    private Button phone, web, webb;
    private Container cntaboutdev;
    private TextArea txtdevp;
    private Button supportweb, fbweb, twitterweb;
    private final Command exit;
    /**
     * Static, so one value is shared by every About instance. It is separate from the same-named
     * fields in Flirt.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * This class sets the flag to true on the first Exit and never clears it, so the exit ad is
     * set up at most once per run from this screen.
     */
    static boolean isEndInstanceRunning;

    public About(LovelySMS midlet) {
        this.midlet = midlet;
        // Scrolling is off, so the BorderLayout in GenCont has to fit the screen.
        this.setScrollable(false);
        setTransitionInAnimator(CommonTransitions.createFade(400));
        setTitle("Help/ About Us");

        txtdevp = new TextArea();
        txtdevp.setText("Hot SMS\nVersion 1.1 \nSample Developer.\n\n Hot SMS app allows you to share great text to friends in the phonebook. \nBe part of the social world today and make your friends happy. .  .\n\nFor more info,contact our support website \n Read our privacy and policy by following the link Provided");
        txtdevp.setPreferredH(getHeight() / 2);
        txtdevp.setEditable(false);

        supportweb = new Button("Support WebSite");
        fbweb = new Button();
        twitterweb = new Button();

        // If an icon fails to load, the trace is printed and the form is still built. The affected
        // button just has no icon.
        try {
            fbweb.setIcon(Image.createImage("/res/fb.png"));
            twitterweb.setIcon(Image.createImage("/res/twitter.png"));

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Each button's own listener forwards to an access method. Only the Back and Exit commands
        // go through this form's actionPerformed.
        supportweb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SupportAccessWeb();
            }
        });

        fbweb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                FBAccessWeb();
            }
        });
        twitterweb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                TwitWebAccess();
            }
        });

        // North holds the link buttons, center the description and south the ad banner.
        Container GenCont = new Container(new BorderLayout());
        Container supportCont = new Container(new BoxLayout(BoxLayout.X_AXIS));

        supportCont.addComponent(fbweb);
        supportCont.addComponent(twitterweb);
        supportCont.addComponent(supportweb);
        Container contText = new Container(new BoxLayout(BoxLayout.X_AXIS));
        contText.addComponent(txtdevp);
        GenCont.addComponent(BorderLayout.NORTH, supportCont);
        GenCont.addComponent(BorderLayout.CENTER, contText);
        GenCont.addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_APP_ID", 5));

        back = new Command("Back");
        exit = new Command("Exit");
        addComponent(GenCont);
        addCommand(back);
        addCommand(exit);
        // Registers this form for Back and Exit, which actionPerformed tells apart by comparing
        // against the stored command objects.
        addCommandListener(this);
        // The constructor shows the form itself, so callers only need to construct it.
        show();
    }

    /**
     * Asks the platform to open the support address and then calls destroyApp(false) whatever
     * platformRequest returns. An exception from either call shows the error dialog instead, and
     * the app keeps running.
     */
    public void SupportAccessWeb() {
        try {

            if (midlet.platformRequest(SupportUrl)) {
            }
            midlet.destroyApp(false);

        } catch (Exception e) {
            System.out.println("Cannot Connect");
            Dialog.show("Web Error", "Web Error", "Ok", "Cancel");
        }
    }

    /**
     * Same pattern as SupportAccessWeb, using FBUrl.
     */
    public void FBAccessWeb() {
        try {

            if (midlet.platformRequest(FBUrl)) {
            }
            midlet.destroyApp(false);
        } catch (Exception e) {
            System.out.println("Cannot Connect");
            Dialog.show("Web Error", "Web Error", "Ok", "Cancel");
        }
    }

    /**
     * Same pattern as SupportAccessWeb, using twitterUrl.
     */
    public void TwitWebAccess() {
        try {

            if (midlet.platformRequest(twitterUrl)) {
            }
            midlet.destroyApp(false);
        } catch (Exception e) {
            System.out.println("Cannot Connect");
            Dialog.show("Web Error", "Web Error", "Ok", "Cancel");
        }
    }

    /**
     * The two checks are independent ifs, and the command is compared by equals against the
     * instances created in the constructor.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand().equals(back)) {
            HomePage home = new HomePage(midlet);
            home.show();
        }
        if (ae.getCommand().equals(exit)) {
            // Assigns the static field through an instance reference, so every About shares the
            // same stored MIDlet.
            this.vservMidlet = midlet;
            if (isEndInstanceRunning == true) {
                // Already running do nothing.  
            } else {
                isEndInstanceRunning = true;
                // A fresh table is built on the one pass that gets past the guard. Every key and
                // value is a String.
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");
                // The manager receives the MIDlet and the table, and showAtEnd is called as soon
                // as configuration is complete.
                VservManager vservManager = new VservManager(vservMidlet, configHashTable);
                //All configuration done now show the AD at exit.  
                vservManager.showAtEnd();
            }
        }
    }
}
