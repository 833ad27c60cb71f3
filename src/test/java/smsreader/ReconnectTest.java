package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;

public class ReconnectTest {

    private Process modem;
    private smsform form;

    @After
    public void stop() throws Exception {
        TestSupport.close(form);
        TestSupport.stop(modem);
    }

    @Test
    public void theTimerOpensThePortOfAModemThatCameLater() throws Exception {
        Path dir = TestSupport.emptyDirectory("sms-reconnect");
        TestSupport.configure("1", "31611111111", dir.toString());
        form = TestSupport.open();
        modem = TestSupport.modem(1, "31611111111 Text after the modem came up");

        // the first 15 s poll fails on the closed port and reopens it, the next one reads
        Path file = dir.resolve("31611111111.txt");
        assertTrue(TestSupport.waitUntil(() -> Files.exists(file), 45000));
        Thread.sleep(500);
        assertEquals("Text after the modem came up\r\n", Files.readString(file));
    }
}
