/*
 * Fetches the entry list for a Missing screen on a background thread, then fills that screen on
 * the LWUIT event thread. run loads models from the owner's url plus missing.php and stores them
 * in cmodels. Through callSerially it copies each model's fields into the owner's parallel arrays,
 * adds each model to newsList, wraps news between two ad banners and shows the form.
 */
package unnamed;

import com.kibet.foundation.DataProcessor;
import com.kibet.model.Model;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.layouts.BorderLayout;

class ModelLoader extends Thread {

    private final Missing owner;

    ModelLoader(Missing owner) {
        this.owner = owner;
    }

    public void run() {


        try {

            DataProcessor processor = new DataProcessor();
            processor.loadModels(owner.url + "missing" + ".php");
            owner.cmodels = processor.getModels();
            // UI changes are queued to the event thread; exceptions thrown inside this Runnable
            // surface there and are not caught by the catch below.
            Display.getInstance().callSerially(new Runnable() {
                public void run() {



            int size = owner.cmodels.size();
            owner.categoriesList = new String[size];
            owner.fullN = new String[size];
            owner.link = new String[size];
            owner.imagelist = new String[size];


            Model model;
            for (int i = 0; i < size; i++) {
                model = (Model) owner.cmodels.elementAt(i);
                owner.categoriesList[i] = model.getTitle();
                owner.fullN[i] = model.getDescription();
                owner.imagelist[i] = model.getID();
                owner.link[i] = model.getLink();

                owner.newsList.addItem(model);
            }



            Container MainContainer = new Container(new BorderLayout());
            Container MainCont = new Container();

            MainCont.addComponent(owner.news);
            // Example: a form height of 300 gives 300 / 1.7, truncated to 176 pixels.
            MainCont.setPreferredH((int) (owner.getHeight() / 1.7));

            MainContainer.addComponent(BorderLayout.NORTH, new AdBanner("YOUR_AD_UNIT_ID", 5));
            MainContainer.addComponent(BorderLayout.CENTER, MainCont);
            MainContainer.addComponent(BorderLayout.SOUTH, new AdBanner("YOUR_AD_UNIT_ID", 5));
            owner.addComponent(MainContainer);

            owner.show();
                }
            });

        } catch (Exception e) {
            Dialog.show("ERROR!!", "The application encountered an Error" + e, "OK", null);
        }
    }
}
