/*
 * List whose rows open the selected entry's detail form in the owning Missing screen, after a wait
 * dialog for the fire key or directly on touch.
 */
package unnamed;

import com.sun.lwuit.Display;
import com.sun.lwuit.List;

class NewsList extends List {

    private final Missing owner;

    NewsList(Missing owner) {
        this.owner = owner;
    }

    public void keyPressed(int keyCode) {
        super.keyPressed(keyCode);

        Display d = Display.getInstance();
        int action = d.getGameAction(keyCode);




        if (action == Display.GAME_FIRE) {
            owner.showWait();
            owner.fullNews(getSelectedIndex());
        }
    }

    public void pointerPressed(int x, int y) {
        // Calling super first lets the press update the selection before it is read.
        super.pointerPressed(x, y);

        owner.fullNews(getSelectedIndex());

    }
}
