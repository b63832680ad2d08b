package app.scanner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An FTP client (RFC 959) on a NetClient control connection: logs in, makes, changes and removes directories,
 * deletes files, and stores, retrieves and lists files over passive-mode data connections.
 */
public class FtpClient extends NetClient {
    public static final int DEFAULT_PORT = 21;
    public static final int ASCII_FILE_TYPE = 0;
    public static final int BINARY_FILE_TYPE = 2;
    public static final Pattern PASSIVE_ADDRESS = Pattern.compile("(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3}),(\\d{1,3})");

    public BufferedReader controlInput;
    public Writer controlOutput;
    public int replyCode;
    public final ArrayList<String> replyLines = new ArrayList<String>();

    public FtpClient() {
        setDefaultPort(DEFAULT_PORT);
    }

    @Override
    public void _connectAction_() throws IOException {
        super._connectAction_();
        controlInput = new BufferedReader(new InputStreamReader(_input_, StandardCharsets.ISO_8859_1));
        controlOutput = new BufferedWriter(new OutputStreamWriter(_output_, StandardCharsets.ISO_8859_1));
        readReply();
        // "service ready in nnn minutes" comes before the greeting
        if (ReplyCodes.isPositivePreliminary(replyCode)) {
            readReply();
        }
    }

    @Override
    public void disconnect() throws IOException {
        super.disconnect();
        controlInput = null;
        controlOutput = null;
    }

    // a reply is "ddd text", or "ddd-text" lines up to one starting with "ddd "
    public int readReply() throws IOException {
        replyLines.clear();
        String line = controlInput.readLine();
        if (line == null) {
            throw new EOFException("FTP control connection closed");
        }
        if (line.length() < 3) {
            throw new IOException("Malformed FTP reply: " + line);
        }
        replyLines.add(line);
        String code = line.substring(0, 3);
        if (line.length() > 3 && line.charAt(3) == '-') {
            do {
                line = controlInput.readLine();
                if (line == null) {
                    throw new EOFException("FTP control connection closed");
                }
                replyLines.add(line);
            } while (!(line.length() > 3 && line.startsWith(code) && line.charAt(3) == ' '));
        }
        try {
            replyCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            throw new IOException("Malformed FTP reply: " + line);
        }
        fireReplyReceived(replyCode, getReplyString());
        return replyCode;
    }

    public int sendCommand(String command, String args) throws IOException {
        String message = args == null ? command : command + ' ' + args;
        controlOutput.write(message + "\r\n");
        controlOutput.flush();
        fireCommandSent(command, message);
        return readReply();
    }

    public int getReplyCode() {
        return replyCode;
    }

    public String getReplyString() {
        StringBuilder builder = new StringBuilder();
        for (String line : replyLines) {
            builder.append(line).append("\r\n");
        }
        return builder.toString();
    }

    public boolean login(String username, String password) throws IOException {
        sendCommand("USER", username);
        if (ReplyCodes.isPositiveCompletion(replyCode)) {
            return true;
        }
        if (!ReplyCodes.isPositiveIntermediate(replyCode)) {
            return false;
        }
        return ReplyCodes.isPositiveCompletion(sendCommand("PASS", password));
    }

    public boolean setFileType(int fileType) throws IOException {
        return ReplyCodes.isPositiveCompletion(sendCommand("TYPE", fileType == BINARY_FILE_TYPE ? "I" : "A"));
    }

    public boolean makeDirectory(String pathname) throws IOException {
        return ReplyCodes.isPositiveCompletion(sendCommand("MKD", pathname));
    }

    public boolean changeWorkingDirectory(String pathname) throws IOException {
        return ReplyCodes.isPositiveCompletion(sendCommand("CWD", pathname));
    }

    public boolean removeDirectory(String pathname) throws IOException {
        return ReplyCodes.isPositiveCompletion(sendCommand("RMD", pathname));
    }

    public boolean deleteFile(String pathname) throws IOException {
        return ReplyCodes.isPositiveCompletion(sendCommand("DELE", pathname));
    }

    // enters passive mode, connects to the address the server names and sends the transfer command
    public Socket openDataConnection(String command, String args) throws IOException {
        if (sendCommand("PASV", null) != ReplyCodes.ENTERING_PASSIVE_MODE) {
            return null;
        }
        Matcher address = PASSIVE_ADDRESS.matcher(replyLines.get(0));
        if (!address.find()) {
            throw new IOException("Malformed PASV reply: " + replyLines.get(0));
        }
        String host = address.group(1) + '.' + address.group(2) + '.' + address.group(3) + '.' + address.group(4);
        int port = (Integer.parseInt(address.group(5)) << 8) | Integer.parseInt(address.group(6));
        Socket data = new Socket();
        data.connect(new InetSocketAddress(host, port), connectTimeout);
        if (!ReplyCodes.isPositivePreliminary(sendCommand(command, args))) {
            data.close();
            return null;
        }
        return data;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public boolean storeFile(String remote, InputStream local) throws IOException {
        Socket data = openDataConnection("STOR", remote);
        if (data == null) {
            return false;
        }
        try {
            OutputStream out = data.getOutputStream();
            copy(local, out);
            out.flush();
        } finally {
            data.close();
        }
        return ReplyCodes.isPositiveCompletion(readReply());
    }

    public boolean retrieveFile(String remote, OutputStream local) throws IOException {
        Socket data = openDataConnection("RETR", remote);
        if (data == null) {
            return false;
        }
        try {
            copy(data.getInputStream(), local);
        } finally {
            data.close();
        }
        return ReplyCodes.isPositiveCompletion(readReply());
    }

    public FileInfo[] listFiles() throws IOException {
        Socket data = openDataConnection("LIST", null);
        if (data == null) {
            return new FileInfo[0];
        }
        LineReader3 listing = new LineReader3(new ScanRecordParser());
        try {
            listing.load(data.getInputStream(), null);
        } finally {
            data.close();
        }
        readReply();
        return listing.getAll();
    }
}
