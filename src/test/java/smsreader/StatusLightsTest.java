/*
 * Checks the green and red status labels, found by their tool tips. While the error flag is set,
 * each must be visible at some point but never both at once; once the flag is cleared, only green
 * may appear.
 */
package smsreader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

public class StatusLightsTest extends TestSupport {

    private JLabel green;
    private JLabel red;
    private boolean sawGreen;
    private boolean sawRed;
    private boolean sawBoth;

    @Test
    public void redBlinksInTurnWithGreenOnlyWhileTheErrorFlagIsSet() throws Exception {
        configure();
        form = open();
        form.communicating = true;
        green = find(form, JLabel.class, "status: OK");
        red = find(form, JLabel.class, "stats: error - check logfile for details");

        form.error = true;
        watch(1500);
        assertTrue(sawGreen && sawRed);
        assertFalse(sawBoth);

        form.error = false;
        // The pause lets a red phase that began while the flag was set end before sampling starts.
        Thread.sleep(600);
        watch(1500);
        assertTrue(sawGreen);
        assertFalse(sawRed);
    }

    /**
     * Samples both labels every 50 ms for the given time and ORs each observation into the flags.
     */
    private void watch(long millis) throws InterruptedException {
        sawGreen = sawRed = sawBoth = false;
        waitUntil(() -> {
            sawGreen |= green.isVisible();
            sawRed |= red.isVisible();
            sawBoth |= green.isVisible() && red.isVisible();
            // Returning false keeps waitUntil sampling for the whole period.
            return false;
        }, millis);
    }
}
