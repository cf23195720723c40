/*
 * Draws every list row with one shared container: the entry's title in the centre and a 20-pixel
 * arrow icon on the east, with the entry's link as the icon's text. The list's focus highlight is
 * a separate grey label drawn semi-transparent.
 */
package unnamed;

import com.kibet.model.Model;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

class MainRenderer extends Container implements ListCellRenderer {

    private Label name = new Label("");
    private Label focus = new Label("");
    private Label pic = new Label("");
    private Label smallIcon = new Label("");

    public MainRenderer() {
        setLayout(new BorderLayout());

        pic.getStyle().setBgTransparency(0);

        smallIcon.getStyle().setBgTransparency(0);
        addComponent(BorderLayout.EAST, smallIcon);
        Container cnt = new Container(new BoxLayout(BoxLayout.X_AXIS));

        name.getStyle().setBgTransparency(0);
        cnt.addComponent(name);
        addComponent(BorderLayout.CENTER, cnt);

        focus.getStyle().setBgColor(0x666666);
    }

    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
        name.setText(((Model) value).getTitle());
        // Puts the link text beside the arrow icon.
        smallIcon.setText(((Model) value).getLink());
        if(value instanceof Model) {
        name.setText(((Model) value).getTitle());
        
                try {
                    // The image is loaded and scaled again on each render call; if that fails, the
                    // icon is cleared instead.
                    smallIcon.setIcon(Image.createImage("/res/arrow.png").scaled(20, 20));
                } catch (Exception e) {
                    smallIcon.setIcon(null);
                }
            }

            // For a Vector value, the title comes from the element at this row's index.
            if (value instanceof Vector) {
             name.setText(((Model)((Vector) value).elementAt(index)).getTitle());
        }

        return this;
    }

    public Component getListFocusComponent(List list) {
        // 200 of 255 lets the rows under the grey highlight show through.
        focus.getStyle().setBgTransparency(200);
        return focus;
    }
   
}
