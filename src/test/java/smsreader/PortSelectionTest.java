/*
 * Steps the COM port with the down and up buttons, found by their tool tips. From 1, down stays at
 * 1 and reports that COM1 does not exist, since the modem runs only on COM2. Up moves to 2 and
 * clears the message. A poll then saves the text from port 2 into its sender file.
 */
package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class PortSelectionTest extends TestSupport {

    @Test
    public void buttonsStepThePortNeverBelowOneAndReopenIt() throws Exception {
        Path dir = emptyDirectory("sms-ports");
        modem = modem(2, "31611111111 Text on the second port");
        configure("1", "31611111111", dir.toString());
        form = open();
        JTextField comport = find(form, JTextField.class, "Number of the COM port");
        JTextArea message = find(form, JTextArea.class, null);
        assertEquals("", message.getText());

        click(form, "down");
        assertEquals("1", comport.getText());
        assertTrue(message.getText().contains("Error: Port COM1 does not exist"));

        click(form, "up");
        assertEquals("2", comport.getText());
        assertEquals("", message.getText());

        // This keeps the timer from polling while the test calls read_SMS directly.
        form.communicating = true;
        form.read_SMS();
        assertEquals("Text on the second port\r\n", Files.readString(dir.resolve("31611111111.txt")));
    }
}
