/*
 * Runs one read_SMS poll against the stub modem, which lists the INBOX lines written by modem() as
 * unread SMS. The test then checks three things: the files per sender in the local directory, the
 * AT+CMGD deletions in the modem's command log, and the text in the message area. The modem must
 * be running before the form opens, so the window-opened handler finds its port.
 */
package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

public class PollingTest extends TestSupport {

    /** Opens the form on COM1 and keeps its 15 s timer from starting a poll of its own. */
    private void open(String localDirectory) throws Exception {
        configure("1", "31611111111,31622222222", localDirectory);
        form = open();
        // With communicating already true, a timer tick cannot start a second poll alongside the
        // one the test calls.
        form.communicating = true;
    }

    @Test
    public void acceptedTextsAreAppendedToTheirSenderFilesAndTheSimIsEmptied() throws Exception {
        Path dir = emptyDirectory("sms-polling");
        Files.writeString(dir.resolve("31611111111.txt"), "earlier text\r\n");
        // The senders are 31611111111 with a leading plus, an unlisted number, the second listed
        // number twice, and 1234567890. Four texts are accepted and the unlisted one is dropped,
        // yet all five locations are deleted.
        modem = modem(1,
                "+31611111111 Hello from the first sender",
                "31699999999 A sender not on the list",
                "31622222222 short text",
                "31622222222 Text from the second sender",
                "1234567890 Text from the fixed number");
        // The directory is passed with a trailing separator, and the sender file names are joined
        // onto it.
        open(dir + File.separator);
        // Here 1530 minutes is 1440 + 90, which the form reports as 1 days 1 hr and 30 min.
        form.uptime_smsclient = System.currentTimeMillis() - 1530L * 60 * 1000;

        form.read_SMS();

        assertEquals("earlier text\r\nHello from the first sender\r\n", Files.readString(dir.resolve("31611111111.txt")));
        assertEquals("short text\r\nText from the second sender\r\n", Files.readString(dir.resolve("31622222222.txt")));
        assertEquals("Text from the fixed number\r\n", Files.readString(dir.resolve("1234567890.txt")));
        // The unlisted sender gets no file, so exactly three files exist: the two listed senders
        // and 1234567890.
        assertEquals(3, dir.toFile().list().length);
        assertTrue(commands(1).containsAll(
                List.of("AT+CMGD=1", "AT+CMGD=2", "AT+CMGD=3", "AT+CMGD=4", "AT+CMGD=5")));
        String shown = find(form, JTextArea.class, null).getText();
        assertTrue(shown.contains(">Total SMS data messages accepted: 4\r\n"));
        assertTrue(shown.contains(">Uptime: 1 days 1 hr and 30 min\r\n"));
        assertFalse(form.error);
    }

    @Test
    public void aMissingLocalDirectorySetsTheErrorFlagAndKeepsTheTextsOnTheSim() throws Exception {
        modem = modem(1,
                "31611111111 First text for no directory",
                "31611111111 Second text for no directory");
        // The absolute path of a directory that is not there; the poll must neither create it nor
        // delete any SIM location.
        Path missing = Path.of("no-such-directory").toAbsolutePath();
        open(missing.toString());

        form.read_SMS();

        assertTrue(form.error);
        assertFalse(Files.exists(missing));
        // The text still reaches the message area even though it could not be saved.
        assertTrue(find(form, JTextArea.class, null).getText().contains(">Second text for no directory\r\n"));
        assertFalse(commands(1).stream().anyMatch(command -> command.startsWith("AT+CMGD")));
    }
}
