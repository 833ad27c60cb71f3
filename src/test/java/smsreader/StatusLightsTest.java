package smsreader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class StatusLightsTest {

    private smsform form;
    private JLabel green;
    private JLabel red;
    private boolean sawGreen;
    private boolean sawRed;
    private boolean sawBoth;

    @After
    public void closeForm() throws Exception {
        TestSupport.close(form);
    }

    @Test
    public void redBlinksInTurnWithGreenOnlyWhileTheErrorFlagIsSet() throws Exception {
        TestSupport.configure();
        form = TestSupport.open();
        form.communicating = true;
        green = TestSupport.find(form, JLabel.class, "status: OK");
        red = TestSupport.find(form, JLabel.class, "stats: error - check logfile for details");

        form.error = true;
        watch(1500);
        assertTrue(sawGreen && sawRed);
        assertFalse(sawBoth);

        form.error = false;
        Thread.sleep(600);
        watch(1500);
        assertTrue(sawGreen);
        assertFalse(sawRed);
    }

    private void watch(long millis) throws InterruptedException {
        sawGreen = sawRed = sawBoth = false;
        TestSupport.waitUntil(() -> {
            sawGreen |= green.isVisible();
            sawRed |= red.isVisible();
            sawBoth |= green.isVisible() && red.isVisible();
            return false;
        }, millis);
    }
}
