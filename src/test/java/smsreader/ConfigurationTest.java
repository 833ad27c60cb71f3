/*
 * Checks that the form fills its three text fields from configuration.txt when its window opens,
 * and writes them back one a line in the same order when it closes. Without that file it opens on
 * port 1 with empty fields. Each field is found by its tool tip, held in the constants below.
 */
package smsreader;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class ConfigurationTest extends TestSupport {

    private static final String COM = "Number of the COM port";
    private static final String NUMBERS = "Enter the GSM phonenumbers comma separated from valid incoming SMS";
    private static final String PATH = "SMS messages will be saved to the local path entered here";

    @Test
    public void fieldsAreReadWhenTheWindowOpensAndWrittenBackWhenItCloses() throws Exception {
        configure("3", "31611111111,31622222222", "sms-files");
        form = open();
        assertEquals("3", text(COM));
        assertEquals("31611111111,31622222222", text(NUMBERS));
        assertEquals("sms-files", text(PATH));

        // The edit runs on the event thread and completes before the close event is dispatched, so
        // the close writes the new numbers.
        EventQueue.invokeAndWait(() -> find(form, JTextField.class, NUMBERS).setText("31633333333"));
        close(form);
        // The file must hold the port, then the numbers, then the path, with only the edited line
        // changed.
        assertEquals(List.of("3", "31633333333", "sms-files"), Files.readAllLines(Path.of("configuration.txt")));
    }

    @Test
    public void withoutAFileTheWindowOpensOnComOneWithEmptyFields() throws Exception {
        // With no lines, configure deletes configuration.txt.
        configure();
        form = open();
        assertEquals("1", text(COM));
        assertEquals("", text(NUMBERS));
        assertEquals("", text(PATH));
    }

    private String text(String toolTip) {
        return find(form, JTextField.class, toolTip).getText();
    }
}
