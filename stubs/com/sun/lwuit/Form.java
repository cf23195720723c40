/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * a screen with a title and a content pane, the size of the display. It keeps its
 * Commands (the soft keys and menu while it is shown) and command listeners, moves the
 * focus between focusable components with UP/DOWN, and scrolls so the focused one
 * stays in view.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {

    private final Label title = new Label("");
    private final Container contentPane = new Container();
    private final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    private Transition transitionIn;
    private Component focused;
    private int scrollY;

    public Form() {
        this("");
    }

    public Form(String title) {
        this.title.setText(title);
        this.title.style = UIManager.getInstance().getComponentStyle("Title");
        super.addComponent(null, contentPane);
        super.addComponent(null, this.title);
        Display display = Display.getInstance();
        setBounds(0, 0, display.getDisplayWidth(), display.getDisplayHeight());
    }

    protected String getUIID() {
        return "Form";
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public Label getTitleComponent() {
        return title;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void setLayout(Layout layout) {
        contentPane.setLayout(layout);
    }

    public void addComponent(Component cmp) {
        contentPane.addComponent(cmp);
    }

    public void addComponent(Object constraints, Component cmp) {
        contentPane.addComponent(constraints, cmp);
    }

    public void setScrollable(boolean scrollable) {
        contentPane.setScrollable(scrollable);
    }

    public void setScrollableY(boolean scrollable) {
        contentPane.setScrollable(scrollable);
    }

    public void setTransitionInAnimator(Transition transition) {
        // The transition is only stored and never played in this stub, while LWUIT runs it when
        // the form is shown.
        transitionIn = transition;
    }

    public void addCommand(Command cmd) {
        commands.addElement(cmd);
        Display.getInstance().commandsChanged(this);
    }

    Vector getCommands() {
        return commands;
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    public void show() {
        Display.getInstance().setCurrent(this);
    }

    /** The Command's own actionPerformed, then every command listener. */
    void dispatchCommand(Command cmd) {
        ActionEvent evt = new ActionEvent(cmd);
        cmd.actionPerformed(evt);
        for (int i = 0; i < commandListeners.size(); i++) {
            ((ActionListener) commandListeners.elementAt(i)).actionPerformed(evt);
        }
    }

    /** The focusable components of the content pane, in order. */
    private Vector focusable() {
        Vector focusable = new Vector();
        contentPane.collectFocusable(focusable);
        return focusable;
    }

    Component getFocused() {
        Vector focusable = focusable();
        if (focused == null || !focusable.contains(focused)) {
            focused = focusable.isEmpty() ? null : (Component) focusable.elementAt(0);
        }
        return focused;
    }

    /** The key goes to the focused component; UP/DOWN that a List did not use move the focus. */
    void handleKey(int keyCode) {
        layout();
        Component target = getFocused();
        if (target == null) {
            return;
        }
        int selected = target instanceof List ? ((List) target).getSelectedIndex() : -1;
        target.keyPressed(keyCode);
        int action = Display.getInstance().getGameAction(keyCode);
        boolean listMoved = target instanceof List && ((List) target).getSelectedIndex() != selected;
        if (!listMoved && (action == Canvas.UP || action == Canvas.DOWN)) {
            Vector focusable = focusable();
            int next = focusable.indexOf(target) + (action == Canvas.DOWN ? 1 : -1);
            if (next >= 0 && next < focusable.size()) {
                focused = (Component) focusable.elementAt(next);
            }
        }
        repaint();
    }

    /** A tap focuses the focusable component under it and hands it the point. */
    void handlePointer(int x, int y) {
        layout();
        Component target = componentAt(x, y);
        while (target != null && !target.isFocusable()) {
            target = target.parent;
        }
        if (target != null) {
            focused = target;
            target.pointerPressed(x, y);
        }
        repaint();
    }

    void layout() {
        int titleH = title.getPreferredH();
        int viewH = getHeight() - titleH;
        int contentH = contentPane.scrollable ? Math.max(viewH, contentPane.getPreferredH()) : viewH;
        Component focus = getFocused();
        if (focus != null) {
            placeContent(titleH, contentH);
            int top = focus.getY() - getY() - titleH + scrollY;
            if (top + focus.getHeight() > scrollY + viewH) {
                scrollY = top + focus.getHeight() - viewH;
            }
            if (top < scrollY) {
                scrollY = top;
            }
        }
        scrollY = Math.max(0, Math.min(scrollY, contentH - viewH));
        title.setBounds(getX(), getY(), getWidth(), titleH);
        placeContent(titleH, contentH);
    }

    private void placeContent(int titleH, int contentH) {
        contentPane.setBounds(getX(), getY() + titleH - scrollY, getWidth(), contentH);
        contentPane.layout();
    }

    public void paint(Graphics g) {
        super.paint(g);
        // This stub marks the focused component by drawing a rectangle in the form's foreground
        // colour, whereas LWUIT paints the focused component in its selected style and draws no
        // such frame.
        if (focused != null && !(focused instanceof List)) {
            g.setColor(style.getFgColor());
            g.drawRect(focused.getX(), focused.getY(), focused.getWidth() - 1, focused.getHeight() - 1);
        }
    }
}
