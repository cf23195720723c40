/*
 * Stand-in for LWUIT (not served by any registry), written from this app's calls:
 * one lcdui Canvas for the MIDlet that paints the current Form (and a Dialog over the
 * form below it), turns the form's Commands into lcdui Commands, and hands keys,
 * taps and chosen commands to the form on one event thread of its own.
 */
package com.sun.lwuit;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class Display implements CommandListener {

    public static final int GAME_FIRE = Canvas.FIRE;
    private static Display instance;
    private MIDlet midlet;
    private Form current;
    private final Vector queue = new Vector();
    private final Hashtable commands = new Hashtable();
    private final Thread eventThread;
    private Canvas canvas;

    private Display() {
        eventThread = new Thread() {
            public void run() {
                while (true) {
                    runEvent(nextEvent(0));
                }
            }
        };
        eventThread.start();
    }

    /** Makes the display (once) and a canvas for each new MIDlet it is tied to. */
    public static void init(MIDlet midlet) {
        if (instance == null) {
            instance = new Display();
        }
        if (instance.midlet != midlet) {
            instance.midlet = midlet;
            instance.canvas = instance.createCanvas();
            instance.commands.clear();
        }
    }

    private Canvas createCanvas() {
        Canvas created = new Canvas() {
            protected void paint(Graphics g) {
                g.setColor(0xffffff);
                g.fillRect(0, 0, getWidth(), getHeight());
                Form form = current;
                if (form != null) {
                    paintForm(g, form);
                }
            }

            protected void keyPressed(final int keyCode) {
                callSerially(new Runnable() {
                    public void run() {
                        current.handleKey(keyCode);
                    }
                });
            }

            protected void keyRepeated(int keyCode) {
                keyPressed(keyCode);
            }

            protected void pointerPressed(final int x, final int y) {
                callSerially(new Runnable() {
                    public void run() {
                        current.handlePointer(x, y);
                    }
                });
            }
        };
        created.setCommandListener(this);
        return created;
    }

    public static Display getInstance() {
        return instance;
    }

    public int getGameAction(int keyCode) {
        return canvas.getGameAction(keyCode);
    }

    public int getDisplayWidth() {
        return canvas.getWidth();
    }

    public int getDisplayHeight() {
        return canvas.getHeight();
    }

    public Form getCurrent() {
        return current;
    }

    void setCurrent(Form form) {
        // The new form replaces the old one at once; any transition the forms keep is never played
        // here, unlike LWUIT, which animates between forms.
        current = form;
        commandsChanged(form);
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(canvas);
        repaint();
    }

    void repaint() {
        canvas.repaint();
    }

    /** The current form's Commands become the canvas's lcdui Commands. */
    synchronized void commandsChanged(Form form) {
        if (form != current) {
            return;
        }
        for (java.util.Enumeration e = commands.keys(); e.hasMoreElements();) {
            canvas.removeCommand((javax.microedition.lcdui.Command) e.nextElement());
        }
        commands.clear();
        Vector cmds = form.getCommands();
        for (int i = 0; i < cmds.size(); i++) {
            Command cmd = (Command) cmds.elementAt(i);
            javax.microedition.lcdui.Command lcdui = new javax.microedition.lcdui.Command(cmd.getCommandName(),
                    javax.microedition.lcdui.Command.SCREEN, i + 1);
            commands.put(lcdui, cmd);
            canvas.addCommand(lcdui);
        }
    }

    public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
        final Command cmd = (Command) commands.get(c);
        final Form form = current;
        if (cmd != null) {
            callSerially(new Runnable() {
                public void run() {
                    form.dispatchCommand(cmd);
                }
            });
        }
    }

    private void paintForm(Graphics g, Form form) {
        if (form instanceof Dialog && ((Dialog) form).below != null) {
            paintForm(g, ((Dialog) form).below);
        }
        form.layout();
        form.paintComponent(g);
    }

    /** Edits the text in an lcdui TextBox with the field's constraint; OK puts it back. */
    void editText(final TextArea field) {
        final javax.microedition.lcdui.Display lcdui = javax.microedition.lcdui.Display.getDisplay(midlet);
        final TextBox box = new TextBox(null, field.getText(), Math.max(160, field.getText().length()),
                field.getConstraint());
        final javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("OK",
                javax.microedition.lcdui.Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 1));
        box.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                if (c == ok) {
                    field.setText(box.getString());
                }
                lcdui.setCurrent(canvas);
            }
        });
        lcdui.setCurrent(box);
    }

    public void callSerially(Runnable event) {
        synchronized (queue) {
            queue.addElement(event);
            queue.notifyAll();
        }
    }

    /** The next event, waiting up to wait ms (0: until there is one); null if none came. */
    private Runnable nextEvent(long wait) {
        synchronized (queue) {
            try {
                if (queue.isEmpty()) {
                    queue.wait(wait);
                }
            } catch (InterruptedException e) {
                return null;
            }
            if (queue.isEmpty()) {
                return null;
            }
            Runnable event = (Runnable) queue.elementAt(0);
            queue.removeElementAt(0);
            return event;
        }
    }

    private void runEvent(Runnable event) {
        if (event == null) {
            return;
        }
        try {
            event.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Waits until the dialog is disposed or the timeout (ms, 0 for none) runs out, then disposes it. */
    void waitWhileShowing(Dialog dialog, long timeout) {
        long end = timeout > 0 ? System.currentTimeMillis() + timeout : Long.MAX_VALUE;
        while (dialog.isShowing()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                dialog.dispose();
                return;
            }
            if (Thread.currentThread() == eventThread) {
                runEvent(nextEvent(Math.min(left, 100)));
            } else {
                synchronized (queue) {
                    try {
                        queue.wait(Math.min(left, 100));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
