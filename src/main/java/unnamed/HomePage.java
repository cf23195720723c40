/*
 * Main menu form with a header image, four buttons that each show a wait dialog and then open
 * their category form, a button that opens a web page and then destroys the MIDlet, and an ad
 * banner. Exit and Help/About commands are handled in actionPerformed, where Exit starts a
 * one-time ad flow through static state shared by all HomePage instances. showWait builds a
 * non-modal, centred dialog whose only dismissal in this class is its Cancel command.
 */
package unnamed;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class HomePage extends Form implements ActionListener {

    LovelySMS midlet;
    Command exit, help;
    Image Homepageimage, loveImage, missingImage, friendshipImage, flirtImage;
    Button loveButton, missingButton, friendshipButton, flirtButton, more;
    private Dialog progress;
    private Label dialogLabel;
    String SupportUrl = "http://store.ovi.com/publisher/ExamplePublisher/";
    private Label dialogImage;

    public HomePage(final LovelySMS midlet) {
        this.midlet = midlet;
        setTitle("Hot SMS");
        setLayout(new BorderLayout());
        exit = new Command("Exit");
        help = new Command("Help/About");
        Homepageimage = null;
        try {
            // If the header image fails to load, Homepageimage stays null and the header label is
            // built without an image.
            Homepageimage = Image.createImage("/res/lovely.jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Label header = new Label(Homepageimage);
        // The header height is a fifth of the form height measured at construction time.
        header.setPreferredH(this.getHeight() / 5);
        loveButton = new Button("Hot SMS");
        try {
            // Missing button icons are ignored; the button keeps its text label.
            loveButton.setIcon(Image.createImage("/res/m1.png"));
        } catch (IOException ex) {
        }
        loveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // showWait returns immediately because the dialog is non-modal, so the category
                // form is built and shown while the dialog is still up.
                showWait();
                Love love = new Love(midlet);
                love.show();
            }
        });
        missingButton = new Button(" Miss You SMS");
        try {
            missingButton.setIcon(Image.createImage("/res/m2.png"));
        } catch (IOException ex) {
        }
        missingButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                showWait();
                Missing miss = new Missing(midlet);
                miss.show();
            }
        });
        flirtButton = new Button(" Flirt SMS");
        try {
            flirtButton.setIcon(Image.createImage("/res/m3.png"));
        } catch (IOException ex) {
        }
        flirtButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                showWait();
                Flirt flirt = new Flirt(midlet);
                flirt.show();
            }
        });
        friendshipButton = new Button("Friendship SMS ");
        try {
            friendshipButton.setIcon(Image.createImage("/res/m4.png"));
        } catch (IOException ex) {
        }
        friendshipButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                showWait();
                // Building Friendship starts its background feed load; that form also shows itself
                // once loading finishes.
                Friendship friends = new Friendship(midlet);
                friends.show();
            }
        });
        more = new Button("++More Apps++");
        more.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                SupportAccessWeb();
            }
        });

        // Buttons stack vertically in the centre region in this order: Hot, Miss You, Flirt,
        // Friendship, More Apps.
        Container MainButtons = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        MainButtons.addComponent(loveButton);
        MainButtons.addComponent(missingButton);
        MainButtons.addComponent(flirtButton);
        MainButtons.addComponent(friendshipButton);
        MainButtons.addComponent(more);
        addComponent(BorderLayout.NORTH, header);
        addComponent(BorderLayout.CENTER, MainButtons);
        addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_UNIT_ID", 5));

        addCommandListener(this);
        addCommand(exit);
        addCommand(help);
    }

    public void showWait() {
        progress = new Dialog();
        progress.getDialogStyle().setBorder(Border.createRoundBorder(6, 6, 0x3366));
        progress.getDialogStyle().setBgColor(0x6666ff);
        progress.setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 5000));
        progress.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 1000));
        dialogLabel = new Label("Loading...");
        dialogImage = new Label();
        try {

            dialogImage.setIcon(Image.createImage("/res/wait.png"));

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        dialogLabel.getStyle().setBgTransparency(0);
        dialogImage.getStyle().setBgTransparency(0);
        progress.addComponent(dialogImage);

        progress.addComponent(dialogLabel);
        progress.addCommand(new Command("Cancel") {

            public void actionPerformed(ActionEvent ev) {
                progress.dispose();

            }
        });
        // Centres the dialog by splitting the leftover height. For example, display 320 minus
        // preferred content 60 and title 20 leaves 240, and 240 / 2.1 = 114. That gives a top
        // margin of 114 and a bottom margin of 94, with 25 on each side.
        int height = (Display.getInstance().getDisplayHeight() - (progress.getContentPane().getPreferredH() + progress.getTitleComponent().getPreferredH()));
        height = (int) (height / 2.1);
        progress.show(height, height - 20, 25, 25, true, false);
    }

    /**
     * Asks the platform to open SupportUrl and then calls destroyApp(false) straight after the
     * request returns, so the application is torn down either way.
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
    //Vserv Stuff

    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand().equals(exit)) {
            //Shows an ad dialog at the end of the application on exit.
            vservMidlet = midlet;
            // After the first Exit, the flag stays set and later Exit presses return at once.
            if (isEndInstanceRunning) {
                return;
            }
            isEndInstanceRunning = true;
            //We are setting parameters by creating and passing a parameter Hashtable.
            configHashTable = new Hashtable();
            // Settings passed to VservManager for the end-of-app ad.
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
        // Help/About opens a new About form for the same MIDlet.
        if (ae.getCommand().equals(help)) {
            About abt = new About(midlet);
            abt.show();
        }
    }
}
