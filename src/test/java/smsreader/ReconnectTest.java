package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ReconnectTest extends TestSupport {

    @Test
    public void theTimerOpensThePortOfAModemThatCameLater() throws Exception {
        Path dir = emptyDirectory("sms-reconnect");
        configure("1", "31611111111", dir.toString());
        form = open();
        // The modem starts after the form, so opening COM1 failed when the window opened.
        modem = modem(1, "31611111111 Text after the modem came up");

        // the first 15 s poll fails on the closed port and reopens it, the next one reads
        Path file = dir.resolve("31611111111.txt");
        assertTrue(waitUntil(() -> Files.exists(file), 45000));
        // The file can appear before its text is written.
        Thread.sleep(500);
        assertEquals("Text after the modem came up\r\n", Files.readString(file));
    }
}
