package smsreader;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class ConfigurationTest {

    private static final String COM = "Number of the COM port";
    private static final String NUMBERS = "Enter the GSM phonenumbers comma separated from valid incoming SMS";
    private static final String PATH = "SMS messages will be saved to the local path entered here";

    private smsform form;

    @After
    public void closeForm() throws Exception {
        TestSupport.close(form);
    }

    @Test
    public void fieldsAreReadWhenTheWindowOpensAndWrittenBackWhenItCloses() throws Exception {
        TestSupport.configure("3", "31611111111,31622222222", "sms-files");
        form = TestSupport.open();
        assertEquals("3", text(COM));
        assertEquals("31611111111,31622222222", text(NUMBERS));
        assertEquals("sms-files", text(PATH));

        EventQueue.invokeAndWait(() -> TestSupport.find(form, JTextField.class, NUMBERS).setText("31633333333"));
        TestSupport.close(form);
        assertEquals(List.of("3", "31633333333", "sms-files"), Files.readAllLines(Path.of("configuration.txt")));
    }

    @Test
    public void withoutAFileTheWindowOpensOnComOneWithEmptyFields() throws Exception {
        TestSupport.configure();
        form = TestSupport.open();
        assertEquals("1", text(COM));
        assertEquals("", text(NUMBERS));
        assertEquals("", text(PATH));
    }

    private String text(String toolTip) {
        return TestSupport.find(form, JTextField.class, toolTip).getText();
    }
}
