/*
 * Runs main as the program starts and checks the frame it shows: the version title, an icon, and a
 * position centred on the screen.
 */
package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Arrays;

import org.junit.Test;

public class StartTest extends TestSupport {

    @Test
    public void mainOpensTheCentredWindowWithItsIconAndVersionTitle() throws Exception {
        configure();
        smsform.main(new String[0]);
        // The result of waitUntil is not checked, so assertNotNull below catches a frame that
        // never shows.
        waitUntil(() -> shown() != null, 10000);
        // main's frame exits the JVM when closed, so it stays open and out of the shared field
        smsform form = shown();
        assertNotNull(form);
        waitForTitle(form);
        assertEquals(TITLE, form.getTitle());
        assertNotNull(form.getIconImage());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Each offset is half the free space, rounded down by integer division. For example, a
        // 1920-wide screen and a 500-wide form give x = 710.
        assertEquals((screen.width - form.getWidth()) / 2, form.getX());
        assertEquals((screen.height - form.getHeight()) / 2, form.getY());
    }

    /**
     * Returns the first showing smsform among all frames of the JVM, or null if none is showing.
     */
    private static smsform shown() {
        return (smsform) Arrays.stream(Frame.getFrames())
                .filter(frame -> frame instanceof smsform && frame.isShowing()).findFirst().orElse(null);
    }
}
