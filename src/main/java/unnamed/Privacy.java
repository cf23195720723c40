/*
 * Shows the privacy notice with Accept and Decline commands, both of which go to HomePage, plus a
 * button that opens the policy page. The constructor builds the form and calls show itself, so
 * constructing it displays it. Command events come back to actionPerformed here.
 */
package unnamed;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

import java.io.IOException;

public class Privacy extends Form implements ActionListener {

    LovelySMS midlet;
    Command accept;
    Command decline;
    Button policy;
    Button feedback;
    /**
     * Opened in the platform browser by the policy button.
     */
    String UrlPolicy = "http://www.lovelysms.example/policy.html";

    public Privacy(LovelySMS midlet) {
        this.midlet = midlet;
        setScrollable(false);
        setTransitionInAnimator(CommonTransitions.createFade(400));
        setTitle("Privacy Policy");


        TextArea ta = new TextArea();

        // Fixed notice text shown read-only; it is not fetched from UrlPolicy.
        String info = "Privacy policy\n\n Thank you for downloading Hot SMS version 1.1. Before proceeding to use the Application, it is good for you to know that you are going to leave your email address as you make a comment.\n\n"
                + " I would like you to know that leaving your email address will be important for communication purposes between the developer and also responding to your views about the Application.\n\n I would like to assure you that your email address is safe from malicious people that may want to extort money from you or threaten you, however I can use your email address to give credible, interested organizations to advertise their products and services as well as their offers.\n\n"
                + " Use of insultive language is highly prohibited and legal action will be taken against such offenders.\n\n Terms and Conditions Apply";

        ta.setText(info);
        ta.setPreferredH(getHeight() / 2);
        ta.setEditable(false);

        policy = new Button("Read Privacy Policy");
        policy.setPreferredW(getWidth());

        try {
            policy.setIcon(Image.createImage("/res/website2.png"));
        } catch (IOException ex) {
        }

        policy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                try {
                    // The boolean result of platformRequest is not acted on, so the app is
                    // destroyed in either case. An exception from the request skips destroyApp and
                    // only prints a message, leaving this form up.
                    if (midlet.platformRequest(UrlPolicy)) {
                    }

                    midlet.destroyApp(false);
                } catch (Exception e) {

                    System.out.println("Cannot Connect");
                }
            }
        });

        // The text sits in the center and the policy button along the bottom of a BorderLayout.
        Container GenCont = new Container(new BorderLayout());
        Container supportCont = new Container(new BoxLayout(BoxLayout.X_AXIS));
        supportCont.addComponent(policy);
        Container contText = new Container(new BoxLayout(BoxLayout.X_AXIS));
        contText.addComponent(ta);
        GenCont.addComponent(BorderLayout.CENTER, contText);
        GenCont.addComponent(BorderLayout.SOUTH, supportCont);
        


        accept = new Command("Accept");
        decline = new Command("Decline");

        addComponent(GenCont);

        addCommand(accept);
        addCommand(decline);


        addCommandListener(this);

        // Called after the commands and listener are attached, so they are active as soon as the
        // form appears.
        show();
    }

    /**
     * Accept and Decline both lead to a new HomePage; nothing records which one was chosen.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand().equals(accept)) {
            HomePage homepage = new HomePage(midlet);
            homepage.show();

        }

        if (ae.getCommand().equals(decline)) {
            HomePage homepage = new HomePage(midlet);
            homepage.show();
        }
    }
}
