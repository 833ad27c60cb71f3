package smsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class PortSelectionTest {

    private Process modem;
    private smsform form;

    @After
    public void stop() throws Exception {
        TestSupport.close(form);
        TestSupport.stop(modem);
    }

    @Test
    public void buttonsStepThePortNeverBelowOneAndReopenIt() throws Exception {
        Path dir = TestSupport.emptyDirectory("sms-ports");
        modem = TestSupport.modem(2, "31611111111 Text on the second port");
        TestSupport.configure("1", "31611111111", dir.toString());
        form = TestSupport.open();
        JTextField comport = TestSupport.find(form, JTextField.class, "Number of the COM port");
        JTextArea message = TestSupport.find(form, JTextArea.class, null);
        assertEquals("", message.getText());

        TestSupport.click(form, "down");
        assertEquals("1", comport.getText());
        assertTrue(message.getText().contains("Error: Port COM1 does not exist"));

        TestSupport.click(form, "up");
        assertEquals("2", comport.getText());
        assertEquals("", message.getText());

        form.communicating = true;
        form.read_SMS();
        assertEquals("Text on the second port\r\n", Files.readString(dir.resolve("31611111111.txt")));
    }
}
