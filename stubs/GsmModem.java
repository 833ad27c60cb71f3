// Stand-in for the GSM modem that SMS Reader talks to; not a real modem.
// Run as: java stubs/GsmModem.java INBOX, behind socat, which gives it a serial line:
//   socat pty,raw,echo=0,link=COM1 EXEC:"java stubs/GsmModem.java INBOX"
// INBOX holds one received SMS a line: the sender's number, one space, the text. Lines appended while
// it runs are stored as new SMS before the next listing. It reads AT commands, one a line, on
// standard input, answers on standard output (echo off, text mode, lines ending CR LF) and writes
// each command it gets to standard error.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class GsmModem {

    /** One SIM location: who sent it, its text, and whether it was listed as unread yet. */
    static class Sms {
        String sender;
        String text;
        boolean unread = true;
    }

    static final TreeMap<Integer, Sms> sim = new TreeMap<>();
    static int inboxLinesTaken = 0;

    public static void main(String[] args) throws Exception {
        Path inbox = Path.of(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        PrintStream out = System.out;
        String command;
        while ((command = in.readLine()) != null) {
            command = command.trim();
            if (command.isEmpty()) {
                continue;
            }
            System.err.println(command);
            if (command.equals("AT+CMGL=\"REC UNREAD\"")) {
                takeInbox(inbox);
                String now = new SimpleDateFormat("yy/MM/dd,HH:mm:ss").format(new Date());
                for (var entry : sim.entrySet()) {
                    Sms sms = entry.getValue();
                    if (sms.unread) {
                        answer(out, "+CMGL: " + entry.getKey() + ",\"REC UNREAD\",\"" + sms.sender + "\",,\"" + now + "+00\"");
                        answer(out, sms.text);
                        sms.unread = false;
                    }
                }
                answer(out, "OK");
            } else if (command.startsWith("AT+CMGD=")) {
                // A non-numeric index ends this stub with an exception; a real modem answers
                // ERROR.
                sim.remove(Integer.parseInt(command.substring("AT+CMGD=".length()).trim()));
                answer(out, "OK");
            } else {
                // Any other command, even plain AT, gets ERROR here; a real modem answers OK to
                // those it supports.
                answer(out, "ERROR");
            }
            out.flush();
        }
    }

    /** Stores each INBOX line not taken yet in the lowest free SIM location. */
    static void takeInbox(Path inbox) throws Exception {
        if (!Files.exists(inbox)) {
            return;
        }
        List<String> lines = Files.readAllLines(inbox);
        for (; inboxLinesTaken < lines.size(); inboxLinesTaken++) {
            String line = lines.get(inboxLinesTaken).trim();
            int space = line.indexOf(' ');
            if (space < 0) {
                continue;
            }
            Sms sms = new Sms();
            sms.sender = line.substring(0, space);
            sms.text = line.substring(space + 1);
            int location = 1;
            while (sim.containsKey(location)) {
                location++;
            }
            sim.put(location, sms);
        }
    }

    static void answer(PrintStream out, String line) {
        out.print(line + "\r\n");
    }
}
