package unnamed;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import static org.junit.Assert.fail;

/**
 * Plays the phone for the tests: MicroEmulator in this JVM as org.microemu.app.Headless
 * starts it (platformRequest recorded), the content feed stand-in as the HTTP proxy, and
 * standard output (the SMS outbox) recorded. Drives the app with keys, taps and soft keys.
 */
class Phone {

    static final List<String> requests = new ArrayList<>();
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static HttpServer feeds;
    static LovelySMS midlet;
    static boolean sawSplash;
    static Form privacy;
    private static Common emulator;

    static synchronized void init() throws Exception {
        // One emulator, proxy and stdout tee serve every test class in this JVM.
        if (emulator != null) {
            return;
        }
        // Port 0 lets the system pick a free port.
        feeds = ContentServer.start(0, new File("stubs/feeds"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + feeds.getAddress().getPort());
        final PrintStream console = System.out;
        // Tees standard output so the SMS lines reach outbox() and still show on the console. The
        // lock is shared with outbox().
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (out) {
                    out.write(b);
                }
            }
        }, true));
        emulator = new Common(new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() {
                return displayComponent;
            }

            public InputMethod getDeviceInputMethod() {
                return inputMethod;
            }

            public DeviceDisplay getDeviceDisplay() {
                return deviceDisplay;
            }

            public FontManager getDeviceFontManager() {
                return fontManager;
            }

            public InputStream getResourceAsStream(String name) {
                // Needs a MIDlet running; resources load through its class.
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                requests.add(url);
                // The URL is only recorded. False tells the MIDlet it need not exit first.
                return false;
            }
        });
        // "--rms memory" keeps record stores out of files. The system class loader lets the tests'
        // static flags be the ones the app reads.
        emulator.initParams(new ArrayList<>(Arrays.asList("--rms", "memory", "--appclassloader", "system",
                "unnamed.LovelySMS")), new DeviceEntry("Default device", null,
                "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
    }

    /** Starts LovelySMS as a new process would (no ad shown yet) and waits for the Privacy Policy. */
    static Form launch() throws Exception {
        init();
        // These static flags outlive the MIDlet in this JVM. Resetting them makes the start behave
        // as a new process would.
        VservManager.startMainApp = false;
        LovelySMS.isStartInstanceRunning = false;
        return start(() -> emulator.initMIDlet(true), midlet);
    }

    /**
     * Runs the start on its own thread, as the phone does, noting the splash screen on the
     * way, until a LovelySMS other than the old one (none: null) shows a new Privacy Policy.
     */
    static Form start(Runnable start, LovelySMS old) {
        // LWUIT's Display is null before the first start. Otherwise the current form is kept so an
        // old Privacy Policy cannot match.
        final Form before = com.sun.lwuit.Display.getInstance() == null ? null : form();
        sawSplash = false;
        new Thread(start).start();
        waitFor("the Privacy Policy", () -> {
            // The splash shows only for a while, so it is sampled on every poll, and |= keeps it
            // once seen.
            sawSplash |= MIDletBridge.getCurrentMIDlet() instanceof LovelySMS && screen() instanceof SplashScreen;
            // The old MIDlet can still be current while the new one starts.
            return MIDletBridge.getCurrentMIDlet() instanceof LovelySMS && MIDletBridge.getCurrentMIDlet() != old
                    && com.sun.lwuit.Display.getInstance() != null && form() instanceof Privacy && form() != before;
        });
        midlet = (LovelySMS) MIDletBridge.getCurrentMIDlet();
        privacy = form();
        return privacy;
    }

    /** The Privacy Policy of the running app, launched first if it is not running. */
    static Form running() throws Exception {
        // Relaunches when nothing was launched or the tracked MIDlet has ended, as after Exit.
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            launch();
        }
        return privacy;
    }

    /** The Home page, reached from the Privacy Policy as a user reaches it. */
    static HomePage home() throws Exception {
        running().show();
        waitFor("the Privacy Policy", () -> form() == privacy);
        command("Accept");
        return waitForForm(HomePage.class);
    }

    /** Runs the body with the app's feeds served from another folder. */
    static void withFeeds(File folder, Callable<?> body) throws Exception {
        HttpServer other = ContentServer.start(0, folder);
        // Only the port changes; the host stays 127.0.0.1. The finally restores the main feeds
        // even if the body fails.
        System.setProperty("http.proxyPort", "" + other.getAddress().getPort());
        try {
            body.call();
        } finally {
            System.setProperty("http.proxyPort", "" + feeds.getAddress().getPort());
            other.stop(0);
        }
    }

    /** The first component of this type in the container, depth first. */
    static <T> T find(Container c, Class<T> type) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponentAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // Depth first: a child's descendants are searched before its later siblings.
            T inner = child instanceof Container ? find((Container) child, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 20 ms for up to 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the phone is still getting there
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt stops waiting and falls through to the failure.
                break;
            }
        }
        fail("timed out waiting for " + what + "; showing " + screen() + " / " + form());
    }

    static <T> T waitForForm(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(form()));
        return type.cast(form());
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
    }

    static Displayable screen() {
        return access().getCurrent();
    }

    static Form form() {
        return com.sun.lwuit.Display.getInstance().getCurrent();
    }

    static void keys(int... gameActions) {
        for (int action : gameActions) {
            // The current screen must be a Canvas; key codes come from its game-action mapping.
            access().keyPressed(((Canvas) screen()).getKeyCode(action));
        }
    }

    /** Paints the current screen as the phone would, and returns the picture. */
    static Image paint() {
        Displayable d = screen();
        Image image = Image.createImage(d.getWidth(), d.getHeight());
        access().paint(image.getGraphics());
        return image;
    }

    static void tap(Component c) {
        // Painting lays the screen out so the bounds are current. The tap lands 1 px inside the
        // top-left corner.
        paint();
        access().pointerPressed(c.getX() + 1, c.getY() + 1);
    }

    /** Chooses the soft-key or menu command with this label, once the current screen has it. */
    static void command(String label) throws Exception {
        // getCommands is not public, so it is reached by reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Command[] found = new Command[1];
        waitFor("a command " + label, () -> {
            // Commands may be added after the screen shows, so the list is read again on each
            // poll.
            for (Object c : (Vector<?>) invoke(getCommands, screen())) {
                if (label.equals(((Command) c).getLabel())) {
                    found[0] = (Command) c;
                    return true;
                }
            }
            return false;
        });
        // Assumes the screen is unchanged since the command was found.
        access().commandAction(found[0], screen());
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            // Wrapped as a RuntimeException so waitFor treats it as "not yet" rather than failing
            // at once.
            throw new IllegalStateException(e);
        }
    }

    /** The texts of a container's labels, buttons and text areas, in order, one a line. */
    static String texts(Container c) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponentAt(i);
            if (child instanceof Label) {
                // Buttons are Labels, so they land here. A null text appends "null".
                texts.append(((Label) child).getText()).append('\n');
            } else if (child instanceof TextArea) {
                texts.append(((TextArea) child).getText()).append('\n');
            } else if (child instanceof Container) {
                texts.append(texts((Container) child));
            }
        }
        return texts.toString();
    }

    static String outbox() {
        synchronized (out) {
            return out.toString();
        }
    }
}
