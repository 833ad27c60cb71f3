package smsreader;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.WindowConstants;

/**
 * What the tests share: the form opened as the program opens it, and its widgets found by their tool
 * tips. Tests run in a working directory of their own under target/, where configuration.txt lives.
 */
class TestSupport {

    static final String TITLE = "SMS Reader - Version 1.0.0";

    /** Writes configuration.txt with the given lines; with none, removes it. */
    static void configure(String... lines) throws Exception {
        Path file = Path.of("configuration.txt");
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

    /** Closes the window as its close button does. */
    static void close(smsform form) throws Exception {
        if (form != null) {
            EventQueue.invokeAndWait(() -> form.dispatchEvent(new WindowEvent(form, WindowEvent.WINDOW_CLOSING)));
        }
    }

    /** The first component of that type, and with that tool tip unless it is null. */
    static <T extends JComponent> T find(Container container, Class<T> type, String toolTip) {
        for (Component child : container.getComponents()) {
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
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }
}
