/*
 * Line-based POP3 client built on NetClient's socket streams. Connecting wraps the inherited
 * streams in a reader and a writer, reads the greeting and marks the client connected. Each
 * command is then written as one terminated line and reported to listeners. readResponse answers
 * it by classifying the first reply line by one of three prefixes into replyType 0, 1 or 2 and
 * storing it in replyLines; readMultiLine may then append further lines of the same reply.
 * Commands need a live writer, so they only work between a successful connect and disconnect.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class Pop3Client extends NetClient {
    public static final int STATE_CONNECTED = 0;
    public static final int STATE_ERROR = 2;
    public static final int STATE_DISCONNECTED = -1;
    public static final int STATE_AUTHENTICATED = 1;
    public static final int DEFAULT_PORT = 110;
    public static final String FIRST_TOKEN;
    public static final String SECOND_TOKEN;
    public static final String THIRD_TOKEN;
    public static final String FOURTH_TOKEN;
    /**
     * Lines of the current reply: readResponse clears it and adds the status line, readMultiLine
     * appends the rest, and disconnect empties it.
     */
    public List<String> replyLines;
    public ListenerHub commandSupport;
    public BufferedReader reader;
    public BufferedWriter writer;
    public String lastReply;
    /**
     * Result of the last readResponse: 0, 1 or 2, depending on which prefix the first line
     * matched.
     */
    public int replyType;


    /**
     * Starts as STATE_DISCONNECTED, becomes STATE_CONNECTED after the greeting is read, and
     * returns to STATE_DISCONNECTED on disconnect; any other value comes through setState or the
     * public field.
     */
    public int state;

    static {
        int seed = PseudoRandom.getSeed();
        int salt = 0x5D1AEF3B ^ 0x0E68289A;
        int rolling = seed ^ salt;
        short key = (short)(rolling ^ ScrambledRandom.getSeedInt());
        String encoded = "";
        int[] chars = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int idx = 0;
        while (cursor.hasNext()) {
            int rawChar = cursor.nextChar();
            CharKind kind = CharKind.kindOf(rawChar);
            int rawNumeric = kind.decode(rawChar);
            // The added key for position idx is (2*key + idx) XOR KeyTable.keys[idx % length], so
            // the table repeats over long strings; with key 3, idx 1 and table entry 4 it is 7 ^ 4
            // = 3.
            int derivedKey = key + key + idx;
            short[] tableKeys = KeyTable.keys;
            int xorKey = derivedKey ^ tableKeys[idx % tableKeys.length];
            int rawEncoded = rawNumeric + xorKey;
            chars[idx] = kind.encode(rawEncoded);
            idx++;
        }
        FIRST_TOKEN = new String(chars, 0, idx);
        int xorValA = 0x6720B85E ^ 0x1C2CE960;
        int xorValB = xorValA ^ 0x7B0C52CB;
        short key2 = (short)(XorShiftRandom.getSeedInt() ^ xorValB);
        short key3 = (short)(XorShiftRandom.getSeedInt() ^ (0x17DBA2C5 ^ 0x17DB8B83));
        SECOND_TOKEN = Mixer.decodeStringTwoKeys("", key2, key3);
        int seed2 = ScrambledRandom.getSeedInt();
        int salt2 = 0x71483030 ^ 0xF9BDD765;
        short key4 = (short)(PseudoRandom.getSeed() ^ (seed2 ^ salt2));
        short key5 = (short)(PseudoRandom.getSeed() ^ (0x79A5D077 ^ 0x0E00B565 ^ 0x885AAAD2));
        String encoded2 = "";
        int[] chars2 = new int[encoded2.length()];
        CharCursor cursor2 = new CharCursor(encoded2);
        int idx2 = 0;
        while (cursor2.hasNext()) {
            int rawChar2 = cursor2.nextChar();
            CharKind kind2 = CharKind.kindOf(rawChar2);
            int rawNumeric2 = kind2.decode(rawChar2);
            int sum = key4 + idx2;
            int subAmount = rawNumeric2 - sum;
            // Each character moves by key5 - (key4 + idx2), so the offset falls by one per
            // position.
            int newCode = subAmount + key5;
            chars2[idx2] = kind2.encode(newCode);
            idx2++;
        }
        THIRD_TOKEN = new String(chars2, 0, idx2);
        short key6 = (short)(ScrambledRandom.getSeedInt() ^ (0x7C3AE01E ^ 0x373BB186 ^ 0x4B012855));
        FOURTH_TOKEN = ApkIntegrityChecker.decodeCipher("", key6);
    }

    
    public Pop3Client() {
        super();
        // Registers 110, the standard POP3 port, as the default with NetClient.
        setDefaultPort(DEFAULT_PORT);
        this.replyLines = new ArrayList<>();
        this.state = STATE_DISCONNECTED;
        // One listener hub per client, built with this client as its source and handed out by
        // getCommandSupport.
        this.commandSupport = new ListenerHub(this);
        this.reader = null;
        this.writer = null;
    }
    
    
    
    @Override
    public void _connectAction_() throws IOException {
        // The inherited connect action runs first, so _input_ and _output_ are in place before
        // they are wrapped.
        super._connectAction_();
        String charset = ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xFFFFC42E));
        this.reader = new LineReader(new InputStreamReader(_input_, charset));
        this.writer = new BufferedWriter(new OutputStreamWriter(_output_,
                ApkIntegrityChecker.decodeRotated("", (short)(PcgRandom.getSalt() ^ 0x19F1))));
        // The greeting is read and classified before the state changes; a missing or unrecognised
        // greeting throws and leaves the state untouched.
        readResponse();
        setState(STATE_CONNECTED);
    }
    
    
    public void setState(int state) {
        this.state = state;
    }
    
    
    public int getState() {
        return state;
    }
    
    
    /**
     * Appends to replyLines without clearing it, so after a command it extends the status line
     * stored by readResponse. The terminator line itself is kept, and end of stream stops reading
     * without error. Unlike readResponse, it neither fires listeners nor updates lastReply.
     */
    public void readMultiLine() throws IOException {
        for (;;) {
            String line = reader.readLine();
            
            if (line == null) {
                break;
            }
            
            replyLines.add(line);
            
            if (line.equals(CryptoUtil.decodeXorStringB("", (short)(KeySeed.getSeed() ^ 0x559D)))) {
                break;
            }
        }
    }

    @Override
    public void disconnect() throws IOException {
        // Fields are reset only after the inherited disconnect returns; if that throws, they keep
        // their old values.
        super.disconnect();
        reader = null;
        writer = null;
        lastReply = null;
        replyLines.clear();
        setState(STATE_DISCONNECTED);
    }
    
    
    
    public int sendCommandWithArgs(String command, String args) throws IOException {
        // A null writer means connect has not completed or disconnect has run, so no command can
        // be written.
        if (writer == null) {
            short key = (short)(XorKeyD.getKey() ^ 0x309B);
            String msg = "";
            int[] chars = new int[msg.length()];
            CharCursor cursor = new CharCursor(msg);
            int j = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                int shift = key + key + j;
                chars[j] = kind.encode(kind.decode(c) - shift);
                j++;
            }
            String terminated = new String(chars, 0, j);
            throw new IllegalStateException(terminated);
        }
        
        StringBuilder buf = new StringBuilder();
        buf.append(command);
        
        // A null args sends the command alone; otherwise one space separates them, so command X
        // with args 1 2 becomes X 1 2 before the line ending is appended.
        if (args != null) {
            buf.append(' ');
            buf.append(args);
        }
        
        short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x73BB);
        short key3 = (short)(XorShiftRandom.getSeedInt() ^ 0x3315);
        String ending = "";
        int[] chars2 = new int[ending.length()];
        CharCursor cursor2 = new CharCursor(ending);
        int len = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind2 = CharKind.kindOf(ch);
            int numericVal = kind2.decode(ch);
            // Each character loses key2 + len + key3, so the offset grows by one per position.
            int diff = numericVal - (key2 + len) - key3;
            chars2[len] = kind2.encode(diff);
            len++;
        }
        String suffix = new String(chars2, 0, len);
        buf.append(suffix);
        String data = buf.toString();
        
        writer.write(data);
        // Without the flush the command could stay buffered while readResponse blocks waiting for
        // a reply.
        writer.flush();
        
        // Listeners see the bare command name and the full line including its ending, before the
        // reply is read.
        fireCommandSent(command, data);
        
        readResponse();
        // The return value is 0, 1 or 2 from readResponse; an unmatched reply throws instead of
        // returning.
        return replyType;
    }
    
    
    
    public int sendCommand(String command) throws IOException {
        return sendCommandWithArgs(command, null);
    }
    
    
    public int sendIndexedCommandWithArg(int index, String arg) throws IOException {
        // The index selects from Pop3Commands.names; an index outside that array throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        return sendCommandWithArgs(Pop3Commands.names[index], arg);
    }
    
    
    public int sendIndexedCommand(int index) throws IOException {
        return sendCommandWithArgs(Pop3Commands.names[index], null);
    }

    
    /**
     * Returns a fresh array, so callers cannot change replyLines through it.
     */
    public String[] getReplyLines() {
        return replyLines.toArray(new String[replyLines.size()]);
    }
    
    
    public String getReplyText() {
        StringBuilder buf = new StringBuilder(256);
        
        // Every line, including the last, is followed by the separator string, so a single line X
        // gives X plus one separator.
        for (String line : replyLines) {
            buf.append(line);
            buf.append(Mixer.decodeStringSum("", (short)(SeedKeyC.getSeedValue() ^ 0x3C06)));
        }
        
        return buf.toString();
    }
    
    
    public void removeCommandListener(ChangeListener listener) {
        removeProtocolCommandListener(listener);
    }
    
    
    @Override
    public ListenerHub getCommandSupport() {
        return commandSupport;
    }
    
    
    /**
     * Reads exactly one line and sets replyType from its prefix. The three prefixes are checked in
     * order, so a line matching more than one takes the earliest type. replyLines is cleared first
     * and receives the line only after it is recognised, so on any exception it is left empty.
     */
    private void readResponse() throws IOException {
        replyLines.clear();
        String line = reader.readLine();
        
        // End of stream before any reply throws EOFException; replyType and lastReply keep their
        // previous values.
        if (line == null) {
            {
                int rolling = 0;
                rolling |= PseudoRandom.getSeed();
                short key0 = (short)(rolling ^ 0xFFFFAE9C);
                rolling = 0;
                rolling |= PseudoRandom.getSeed();
                short key1 = (short)(rolling ^ 0xFFFFBF73);
                String encoded = "";
                int[] vals = new int[encoded.length()];
                CharCursor cursor = new CharCursor(encoded);
                int idx = 0;
                while (cursor.hasNext()) {
                    int ptrVal = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ptrVal);
                    int rawKey = kind.decode(ptrVal);
                    int method = key0 + idx;
                    int enc = rawKey + method;
                    int finalEnc = enc + key1;
                    vals[idx] = kind.encode(finalEnc);
                    idx++;
                }
                String msg = new String(vals, 0, idx);
                throw new EOFException(msg);
            }
        }
        
        short keyA;
        short keyB;
        int[] combined;
        int combinedIdx;
        String prefix0;

        // The reply type follows from the prefix the first line starts with
        keyA = (short)(PseudoRandom.getSeed() ^ (0xFFFFA2A0 & 0xFFFF));
        keyB = (short)(PseudoRandom.getSeed() ^ (0xFFFFC789 & 0xFFFF));
        combined = new int["".length()];
        CharCursor cursorOk = new CharCursor("");
        combinedIdx = 0;
        while (cursorOk.hasNext()) {
            int cp = cursorOk.nextChar();
            CharKind ck = CharKind.kindOf(cp);
            int dc = ck.decode(cp);
            short[] tableKeys = KeyTable.keys;
            // For position combinedIdx the added key is the table entry XOR (2*keyA +
            // combinedIdx*keyB); with keyA 1 and keyB 2 at position 1 that is the entry XOR 4.
            int mixed = tableKeys[combinedIdx % tableKeys.length] ^ (keyA + keyA + combinedIdx * keyB);
            combined[combinedIdx] = ck.encode(mixed + dc);
            combinedIdx++;
        }
        prefix0 = new String(combined, 0, combinedIdx);
        
        if (line.startsWith(prefix0)) {
            replyType = 0;
        } else {
            int keyC = 0;
            keyC |= SeedKeyC.getSeedValue();
            short keyC2 = (short) (keyC ^ 0x2A44);
            int[] combined2 = new int["".length()];
            CharCursor cursorErr = new CharCursor("");
            int idx2 = 0;
            while (cursorErr.hasNext()) {
                int cp2 = cursorErr.nextChar();
                CharKind kind2 = CharKind.kindOf(cp2);
                int base2 = kind2.decode(cp2);
                int w = idx2;
                int mixed2 = base2 + (keyC2 ^ w);
                combined2[idx2] = kind2.encode(mixed2);
                idx2++;
            }
            String prefix1 = new String(combined2, 0, idx2);
            
            if (line.startsWith(prefix1)) {
                replyType = 1;
            } else {
                int keyD = 0;
                keyD |= XorShiftRandom.getSeedInt();
                short keyD2 = (short)(keyD ^ 0x21A6);
                int keyE = 0;
                keyE |= XorShiftRandom.getSeedInt();
                short keyE2 = (short)(keyE ^ 0x7648);
                int[] combined3 = new int["".length()];
                CharCursor cursorIp = new CharCursor("");
                int idx3 = 0;
                while (cursorIp.hasNext()) {
                    int cp3 = cursorIp.nextChar();
                    CharKind kind3 = CharKind.kindOf(cp3);
                    int base3 = kind3.decode(cp3);
                    // The added key is keyD2 XOR (idx3 * keyE2), so at index 0 it is keyD2 alone.
                    int mixed3 = keyD2 ^ (idx3 * keyE2);
                    int fin = base3 + mixed3;
                    combined3[idx3] = kind3.encode(fin);
                    idx3++;
                }
                String prefix2 = new String(combined3, 0, idx3);
                
                if (line.startsWith(prefix2)) {
                    replyType = 2;
                } else {
                    // No known prefix
                    String desc = ScannerHelpers.decodeXorIndex("", (short)(PcgRandom.getSalt() ^ 0x531C));
                    // The unrecognised line is appended to the built description text in the
                    // exception message.
                    throw new UnexpectedReplyException(desc + line);
                }
            }
        }
        
        replyLines.add(line);
        lastReply = line;
        
        // Listeners receive the type and the reply text of this single line, with its separator
        // appended by getReplyText.
        fireReplyReceived(replyType, getReplyText());
    }
}
