package smsreader;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.Timer;

public class smsform extends javax.swing.JFrame {

    private SerialPort serialPort;
    private CommPortIdentifier commPortId;
    BufferedReader inStream = null;
    PrintStream outStream = null;
    boolean communicating = false;
    int total_sms = 0;
    long uptime_smsclient = System.currentTimeMillis();
    boolean blink = false;
    boolean error = false;

    /** Creates new form smsform */
    public smsform() {
        initComponents();

        /* set icon */
        ImageIcon app_icon = new ImageIcon(
                getClass().getResource("/images/icon.gif"));
        setIconImage(app_icon.getImage());

        /* center in screen */
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        setLocation(
                (screenWidth - getWidth()) / 2, (screenHeight - getHeight()) / 2);

        //read serial port every 15 sec
        Timer timer = new Timer(15000, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // The timer runs on the event thread, but the serial exchange can block for up
                    // to about 10 seconds per read plus 2 seconds per delete, so it runs on a
                    // separate thread.
                    if (!communicating) {
                        Thread thread = new Thread(longTask_readsms);
                        thread.setPriority(Thread.NORM_PRIORITY);
                        thread.start();
                    }
                } catch (Exception er) {
                }
            }
        });
        timer.start();

        //animate lights
        animationgreen.setVisible(false);
        animationred.setVisible(false);
        Timer timer_ani = new Timer(500, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // Toggles every 500 ms. Green and the red error light take turns, so the
                    // lights blink while the program runs; red shows only while the error flag is
                    // set.
                    if (blink) {
                        animationgreen.setVisible(true);
                        animationred.setVisible(false);
                        blink = false;
                    } else {
                        animationgreen.setVisible(false);
                        if (error) {
                            animationred.setVisible(true);
                        }
                        blink = true;
                    }
                } catch (Exception er) {
                }
            }
        });
        timer_ani.start();

    }
    /* Thread to read the SMS messages from the serial port */
    private Runnable longTask_readsms = new Runnable() {

        public void run() {
            try {
                // The flag stops the 15 second timer from starting a second reader while this one
                // is still talking to the modem. When read_SMS throws, the flag is cleared only by
                // the finally block inside initializeCOM.
                communicating = true;
                read_SMS();
                communicating = false;
            } catch (Exception er) {
                // Any failure reopens the port from scratch, because the streams may be left
                // unusable.
                error = true;
                //reopen serialport
                initializeCOM();

            }

        }
    };



    //init serial port
    public void initializeCOM() {
        // Releases any earlier port first, so switching COM numbers with the up and down buttons
        // does not keep the old port open.
        closeCOM();
        try {
            commPortId = CommPortIdentifier.getPortIdentifier("COM" + comport.getText());
            // The second argument of open is the wait time in milliseconds; with 0 it does not
            // wait if another program holds the port.
            serialPort = (SerialPort) commPortId.open("COM" + comport.getText(), 0);
            // 9600 baud, 8 data bits, 1 stop bit, no parity.
            serialPort.setSerialPortParams(9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            try {
                inStream = new BufferedReader(new InputStreamReader(serialPort.getInputStream()));
            } catch (IOException e) {
                inStream = null;
            }
            if (inStream == null) {
                throw new NoSuchPortException();
            }
            // Autoflush is on, but print() does not flush on its own; commands reach the modem
            // when the stream flushes.
            outStream = new PrintStream(serialPort.getOutputStream(), true);
            error=false;
        } catch (PortInUseException e) {
            updatemessage("Error: Port COM" + comport.getText() + " already in use");
            error = true;
            closeCOM();
            return;
        } catch (NoSuchPortException e) {
            updatemessage("Error: Port COM" + comport.getText() + " does not exist");
            error = true;
            closeCOM();
            return;
        } catch (Exception e) {
            updatemessage("RS232 communication error");
            error = true;
            closeCOM();
            return;
        } finally {
            setTitle("SMS Reader - Version 1.0.0");
            communicating=false;
            animationgreen.setVisible(true);
            animationred.setVisible(false);
        }

    }

    /**
     * Can be called more than once. Every field ends up null even when a close throws, and later
     * polls then fail on the null stream and retry the open.
     */
    public void closeCOM() {
        try {
            if (inStream != null) {
                inStream.close();
            }
            if (outStream != null) {
                outStream.close();
            }
            if (serialPort != null) {
                serialPort.close();
            }
        } catch (IOException e) {
        }
        inStream = null;
        outStream = null;
        serialPort = null;
        commPortId = null;

    }

    public void read_SMS() {
        long timer = System.currentTimeMillis();
        boolean accept_sms = false;
        int sim_location = 0;
        boolean keep_sms = false;
        String reply = "";
        String validnumber = "";
        String smsdata = "";
        String smsfilename = "";
        // The fixed number is always appended to the list, so the list is never empty even when
        // the text field is blank. The sender must equal an entry exactly, including any spaces
        // left around the commas.
        String valid = phonenumbers.getText() + ",1234567890";
        String[] validnumbers = valid.split(",");
        String separator_required = "";
        // Adds a separator only when the entered directory lacks a trailing one, so both "C:\dir"
        // and "C:\dir\" produce valid file paths.
        if (!localpath.getText().endsWith(File.separator)) {
            separator_required = File.separator;
        }

        //clear textmessage
        message.setText("");

        //check for messages
        outStream.print("AT+CMGL=\"REC UNREAD\"");
        outStream.print("\r\n");
        // Polls until the modem answers OK, ERROR, "0" or "4" (the numeric forms of OK and ERROR),
        // or until 10 seconds have passed since the command was sent. The reply stays at the last
        // line read, so only a final status line ends the loop early.
        while ((System.currentTimeMillis() - timer) < 10000 && !reply.equals("OK") && !reply.equals("ERROR") && !reply.equals("0") && !reply.equals("4")) {
            //wait for message or 2 sec
            try {
                // The 2 second limit is measured from the same start time as the 10 second limit,
                // so after the first 2 seconds this inner wait no longer sleeps and the outer loop
                // spins on ready() until data arrives or the 10 seconds end.
                while (inStream.ready() != true && (System.currentTimeMillis() - timer) < 2000) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (inStream.ready()) {
                    reply = inStream.readLine().toString();
                    if (!reply.equals("")) {

                        //check intro for phone number incomming message
                        if (reply.contains("+CMGL:")) {
                            String[] sms_sender = reply.split(",");
                            validnumber = sms_sender[2].replace("\"", "").trim();
                            validnumber = validnumber.replace("+", "");
                            // The highest index seen is not tracked; only the index of the last
                            // header read is kept, and the delete loop below relies on it.
                            sim_location = Integer.parseInt(sms_sender[0].replace("+CMGL:", "").trim());
                        }

                        //get message contents
                        if (!reply.contains("+CMGL:") && !reply.equals("OK") && !reply.equals("ERROR") && !reply.equals("0") && !reply.equals("4")) {
                            smsdata = reply;

                            //check on valid phone number
                            accept_sms = false;
                            for (int i = 0; i < validnumbers.length; i++) {
                                if (validnumber.equals(validnumbers[i])) {
                                   accept_sms = true;
                                   // The file is named after the matching list entry, so every
                                   // accepted sender gets its own file in the local directory.
                                   smsfilename =  validnumbers[i];
                                }
                            }

                            //write message
                            if (accept_sms) {
                                updatemessage("Received SMS from: " + validnumber);
                                updatemessage("Stored in SIM location: " + sim_location);
                                updatemessage("Data:");
                                updatemessage(smsdata);
                                
                                //create textfile
                                updatemessage("Writing SMS data to file: "+smsfilename+".txt");
                                // The file is opened in append mode, and each message is written
                                // as one line ending in CR LF. A missing directory throws; the
                                // catch below sets the error flag and keeps this poll's messages
                                // on the SIM, and reading goes on with the next line.
                                OutputStream smsout= new FileOutputStream(localpath.getText()+separator_required+smsfilename+".txt", true);
                                smsout.write(smsdata.getBytes());
                                smsout.write(13);
                                smsout.write(10);
                                smsout.close();
                                total_sms += 1;
                            }
                        }

                    } //end check reply

                } //end ready
            } catch (Exception e) {
                error = true;
                keep_sms = true;
            }

        } //end wait message


        //delete read messages
        if (sim_location >0 && !keep_sms){
        for (int i = 1; i < (sim_location + 1); i++) {
            // Send the Delete command
            outStream.print("AT+CMGD=" + i);
            outStream.print("\r\n");
            reply = "";
            // Each delete gets its own 2 second window. The reply is logged only when it is a
            // final status line.
            timer=System.currentTimeMillis();
            while ((System.currentTimeMillis() - timer) < 2000 && !reply.equals("OK") && !reply.equals("ERROR") && !reply.equals("0") && !reply.equals("4")) {
            //wait for message or 2 sec
            try {
                while (inStream.ready() != true && (System.currentTimeMillis() - timer) < 2000) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
            } catch (Exception e){}
            try {
            if (inStream.ready()) {
                reply = inStream.readLine().toString();
                if (reply.equals("OK") || reply.equals("ERROR") || reply.equals("0") || reply.equals("4")) {
                    updatemessage("Deleting message at SIM location: "+i);
                    updatemessage("Response: "+ reply);
                   }
                }
            } catch (Exception e){}
            }
        }
        }

        updatemessage("Total SMS data messages accepted: " + total_sms);
        // Uptime is counted from when the form was built, in whole minutes. For example, 1,530
        // minutes gives hrs 25 and days 1, which is shown as 1 days 1 hr and 30 min.
        int min = (int) ((System.currentTimeMillis() - uptime_smsclient) / 1000 / 60);
        int hrs = min / 60;
        int days = hrs / 24;
        min = min-(hrs * 60);
        hrs = hrs-(days * 24);
        updatemessage("Uptime: " + days + " days " + hrs + " hr and " + min + " min");
    }

    //update message box
    public void updatemessage(String text) {
        // The text area is filled from the reader thread as well as the event thread.
        message.append(">" + text);
        message.append("\r");
        message.append("\n");
        message.setCaretPosition(message.getDocument().getLength());

    }
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        comport = new javax.swing.JTextField();
        up = new javax.swing.JButton();
        down = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        message = new javax.swing.JTextArea();
        jLabel6 = new javax.swing.JLabel();
        phonenumbers = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        localpath = new javax.swing.JTextField();
        animationgreen = new javax.swing.JLabel();
        animationred = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SMS Reader Initializing...");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabel5.setText("COM port");

        comport.setEditable(false);
        comport.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        comport.setText("1");
        comport.setToolTipText("Number of the COM port");

        up.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/up.gif")));
        up.setToolTipText("up");
        up.setBorder(null);
        up.setBorderPainted(false);
        up.setContentAreaFilled(false);
        up.setFocusPainted(false);
        up.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                upActionPerformed(evt);
            }
        });

        down.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/down.gif")));
        down.setToolTipText("down");
        down.setBorder(null);
        down.setBorderPainted(false);
        down.setContentAreaFilled(false);
        down.setFocusPainted(false);
        down.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                downActionPerformed(evt);
            }
        });

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setMaximumSize(new java.awt.Dimension(320, 250));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(320, 250));

        message.setBackground(new java.awt.Color(0, 0, 0));
        message.setFont(new java.awt.Font("Dialog", 0, 10));
        message.setForeground(new java.awt.Color(255, 255, 255));
        message.setLineWrap(true);
        message.setToolTipText("");
        message.setAutoscrolls(false);
        message.setDisabledTextColor(new java.awt.Color(255, 255, 255));
        message.setEnabled(false);
        message.setMaximumSize(new java.awt.Dimension(280, 250));
        message.setMinimumSize(new java.awt.Dimension(280, 250));
        jScrollPane1.setViewportView(message);

        jLabel6.setText("Accept SMS from:");

        phonenumbers.setToolTipText("Enter the GSM phonenumbers comma separated from valid incoming SMS");

        jLabel7.setText("Local directory:");

        localpath.setToolTipText("SMS messages will be saved to the local path entered here");

        animationgreen.setBackground(java.awt.Color.green);
        animationgreen.setFont(new java.awt.Font("Tahoma", 0, 10));
        animationgreen.setForeground(java.awt.Color.green);
        animationgreen.setToolTipText("status: OK");
        animationgreen.setEnabled(false);
        animationgreen.setMaximumSize(new java.awt.Dimension(10, 10));
        animationgreen.setMinimumSize(new java.awt.Dimension(10, 10));
        animationgreen.setOpaque(true);
        animationgreen.setPreferredSize(new java.awt.Dimension(10, 10));

        animationred.setBackground(java.awt.Color.red);
        animationred.setFont(new java.awt.Font("Tahoma", 0, 10));
        animationred.setForeground(java.awt.Color.red);
        animationred.setToolTipText("stats: error - check logfile for details");
        animationred.setMaximumSize(new java.awt.Dimension(10, 10));
        animationred.setMinimumSize(new java.awt.Dimension(10, 10));
        animationred.setOpaque(true);
        animationred.setPreferredSize(new java.awt.Dimension(10, 10));

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(jLabel5)
                                .add(12, 12, 12)
                                .add(comport, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 43, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(jLabel6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(phonenumbers, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(1, 1, 1)
                                .add(up, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(0, 0, 0)
                                .add(down, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 248, Short.MAX_VALUE)
                                .add(animationgreen, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(0, 0, 0)
                                .add(animationred, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jLabel7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 102, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(localpath, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 301, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(jLabel5)
                        .add(comport, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(up)
                        .add(down))
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(animationred, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(animationgreen, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(phonenumbers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel7)
                    .add(localpath, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 150, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        
         // Read configuration if exists
        File inFile = new File("configuration.txt");
        try {
            BufferedReader reader = new BufferedReader(new FileReader(inFile));
            comport.setText(reader.readLine());
            phonenumbers.setText(reader.readLine());
            localpath.setText(reader.readLine());
            reader.close();
        } catch (Exception e) {
            error=true;
        }
        // The port is opened only after the saved COM number has been loaded, so the saved port is
        // used instead of the default 1.
        initializeCOM();
        message.setText("");
        
    }//GEN-LAST:event_formWindowOpened

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Write configuration
        File outFile = new File("configuration.txt");
        // The file is written in the same three-line order that formWindowOpened reads it.
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));
            writer.write(comport.getText());
            writer.newLine();
            writer.write(phonenumbers.getText());
            writer.newLine();
            writer.write(localpath.getText());
            writer.newLine();
            writer.close();
        } catch (Exception e) {
            error=true;
        }
        //close COM port
        closeCOM();
        
    }//GEN-LAST:event_formWindowClosing

    private void downActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_downActionPerformed
        // Never goes below COM1. A non-numeric value read from the configuration makes parseInt
        // throw here.
        comport.setText("" + (Integer.parseInt(comport.getText()) - 1));
        if (Integer.parseInt(comport.getText()) < 1) {
            comport.setText("1");
        }
        message.setText("");
        initializeCOM();
    }//GEN-LAST:event_downActionPerformed

    private void upActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_upActionPerformed
        // There is no upper limit; a port number that does not exist shows up as the "does not
        // exist" message.
        comport.setText("" + (Integer.parseInt(comport.getText()) + 1));
        message.setText("");
        initializeCOM();
    }//GEN-LAST:event_upActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new smsform().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel animationgreen;
    private javax.swing.JLabel animationred;
    private javax.swing.JTextField comport;
    private javax.swing.JButton down;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField localpath;
    private javax.swing.JTextArea message;
    private javax.swing.JTextField phonenumbers;
    private javax.swing.JButton up;
    // End of variables declaration//GEN-END:variables
}
