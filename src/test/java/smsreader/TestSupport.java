package smsreader;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.WindowConstants;

import org.junit.After;

/**
 * What the tests share: the form opened as the program opens it, its widgets found by their tool tips,
 * and the stand-in modem of stubs/ started behind socat. Tests run in a working directory of their own
 * under target/, where configuration.txt, the COM links and the INBOX files live.
 */
abstract class TestSupport {

    /**
     * The window-opened handler sets this title; open() waits for it as the sign that the handler
     * ran.
     */
    static final String TITLE = "SMS Reader - Version 1.0.0";

    /** The test's form and stand-in modem, each closed after the test where it was set. */
    smsform form;
    Process modem;

    @After
    public void closeFormAndStopModem() throws Exception {
        close(form);
        stop(modem);
    }

    /** Writes configuration.txt with the given lines; with none, removes it. */
    static void configure(String... lines) throws Exception {
        Path file = Path.of("configuration.txt");
        // Deleted first so a test never reads a file left by an earlier one.
        Files.deleteIfExists(file);
        if (lines.length > 0) {
            Files.write(file, Arrays.asList(lines));
        }
    }

    /** Builds and shows the form, and waits until its window-opened handler has tried the port. */
    static smsform open() throws Exception {
        smsform[] form = new smsform[1];
        EventQueue.invokeAndWait(() -> {
            form[0] = new smsform();
            // Closing then only disposes the window and does not end the test JVM, as main's frame
            // does.
            form[0].setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            form[0].setVisible(true);
        });
        waitForTitle(form[0]);
        return form[0];
    }

    static void waitForTitle(smsform form) throws Exception {
        waitUntil(() -> TITLE.equals(form.getTitle()), 10000);
        // the rest of the handler runs on the event thread right after the title is set
        EventQueue.invokeAndWait(() -> { });
    }

    /** Closes the window as its close button does, unless it is closed already. */
    static void close(smsform form) throws Exception {
        // isDisplayable is false after dispose, so a form the test closed itself is not closed
        // twice.
        if (form != null && form.isDisplayable()) {
            EventQueue.invokeAndWait(() -> form.dispatchEvent(new WindowEvent(form, WindowEvent.WINDOW_CLOSING)));
        }
    }

    static void click(smsform form, String toolTip) throws Exception {
        EventQueue.invokeAndWait(() -> find(form, JButton.class, toolTip).doClick());
    }

    /** The first component of that type, and with that tool tip unless it is null. */
    static <T extends JComponent> T find(Container container, Class<T> type, String toolTip) {
        for (Component child : container.getComponents()) {
            // Depth first in component order; the first match wins.
            if (type.isInstance(child) && (toolTip == null || toolTip.equals(((JComponent) child).getToolTipText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, toolTip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // Gives false on timeout instead of throwing.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    /** Starts the stand-in modem on COM<port> with these SMS lines ("sender text") in its INBOX. */
    static Process modem(int port, String... sms) throws Exception {
        Files.write(Path.of("INBOX" + port), Arrays.asList(sms));
        Path link = Path.of("COM" + port);
        // A stale link from an earlier modem would let the wait below pass at once.
        Files.deleteIfExists(link);
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String stub = Path.of(System.getProperty("basedir"), "stubs", "GsmModem.java").toString();
        // socat makes a pty linked as COM<port> in the working directory and runs the stub on it;
        // its command log goes to modem<port>.log.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=COM" + port,
                "EXEC:" + java + " " + stub + " INBOX" + port)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(new File("modem" + port + ".log"))
                .start();
        waitUntil(() -> Files.exists(link), 10000);
        return socat;
    }

    /** The commands the modem on COM<port> got, one a line. */
    static List<String> commands(int port) throws Exception {
        return Files.readAllLines(Path.of("modem" + port + ".log"));
    }

    static void stop(Process modem) throws Exception {
        if (modem != null) {
            // Waiting ensures socat is gone before the next test starts one on the same port.
            modem.destroy();
            modem.waitFor();
        }
    }

    /** An empty directory for the SMS files, by its absolute path. */
    static Path emptyDirectory(String name) throws Exception {
        Path dir = Path.of(name).toAbsolutePath();
        if (Files.isDirectory(dir)) {
            for (File file : dir.toFile().listFiles()) {
                file.delete();
            }
        }
        return Files.createDirectories(dir);
    }
}
