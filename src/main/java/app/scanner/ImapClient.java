/*
 * Line-oriented IMAP client built on NetClient: connecting wraps the socket streams in a reader
 * and writer, reads the server greeting, and sets the state to CONNECTED. Each command is prefixed
 * with a four-letter tag from generateTag, written and flushed, and then its reply is read into
 * responseLines and replyCode before the call returns, so only one exchange runs at a time. Reply
 * lines, the parsed code and the tag counter are instance state that each exchange overwrites;
 * disconnect drops the streams and lines and resets the state.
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

public class ImapClient extends NetClient {

    /**
     * Built once in the static block from a source literal and seed-derived keys.
     */
    public static final String defaultCharset;
    /**
     * Standard IMAP port, set as the default port in the constructor.
     */
    public static final int DEFAULT_PORT = 143;

    static {
        // Two fixed XOR masks are applied to the twister value before it is mixed with the
        // XorShiftRandom seed; the short cast keeps only the low 16 bits.
        int keys_00 = MersenneTwister.nextInt();
        keys_00 ^= 0x4ea2578c;
        keys_00 ^= 0x3a97dfd0;
        final short scrambledKey00 = (short) (keys_00 ^ (XorShiftRandom.getSeedInt()));
    	
        final int[] readChars_00 = new int["".length()];
        
        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;
        
        while (ic_00.hasNext()) {
        	final int readChar_00 = ic_00.nextChar();
        	final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
        	// Each character's decoded value is raised by the key plus its index and then
        	// re-encoded by the same CharKind.
        	readChars_00[idx_00] = currentKinf_00.encode((scrambledKey00 + idx_00) + currentKinf_00.decode(readChar_00));
            idx_00 += 1;
        }
        
        defaultCharset = new String(readChars_00, 0, idx_00);
    }

//_______________Constructor Members Begin__________
    
    public ImapClient() {
        super();
        setDefaultPort(DEFAULT_PORT);
        // The client starts disconnected with no streams, and createCommandSupport runs last,
        // after every field it may read has been set.
        state = ConnState.DISCONNECTED;
        reader = null;
        writer = null;
        responseLines = new ArrayList<String>();
        // Four letters, each cycling from A to Z, give 26^4 = 456976 distinct tags before the
        // sequence wraps.
        tagSequence = new char[] { 'A', 'A', 'A', 'A' };
        createCommandSupport();
    }

    @Override
    public void _connectAction_() throws IOException {
        // The superclass connect runs first so that _input_ and _output_ exist before they are
        // wrapped.
        super._connectAction_();
        
        final String charsetName_00;
        
        // The input charset name comes from the literal shifted down by the key plus the index; a
        // name that is not supported makes the InputStreamReader constructor throw
        // UnsupportedEncodingException.
        final short scrambledKey00 = (short) (SeedSource.getSeedInt() ^ 0x1ce8);
    	
        final int[] readChars_00 = new int["".length()];
        
        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;
        
        while (ic_00.hasNext()) {
        	final int readChar_00 = ic_00.nextChar();
        	final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
        	readChars_00[idx_00] = currentKinf_00.encode(currentKinf_00.decode(readChar_00) - (scrambledKey00 + idx_00));
            idx_00 += 1;
        }
        
        charsetName_00 = new String(readChars_00, 0, idx_00);
        
        final InputStreamReader is = new InputStreamReader(_input_, charsetName_00);
        
        reader = new LineReader(is);
        
        final String charsetName_01;
        
        // The output charset name uses two keys: the decoded value plus key01 and the index, minus
        // key02.
        final short scrambledKey01 = (short) (ScrambledRandom.getSeedInt() ^ 0x1b34);
        final short scrambledKey02 = (short) (ScrambledRandom.getSeedInt() ^ 0x2fc9);
    	
        final int[] readChars_01 = new int["".length()];
        
        final CharCursor ic_01 = new CharCursor("");
        int idx_01 = 0;
        
        while (ic_01.hasNext()) {
        	final int readChar_01 = ic_01.nextChar();
        	final CharKind currentKinf_01 = CharKind.kindOf(readChar_01);
        	readChars_01[idx_01] = currentKinf_01.encode((scrambledKey01 + idx_01 + currentKinf_01.decode(readChar_01)) - scrambledKey02);
            idx_01 += 1;
        }
        
        charsetName_01 = new String(readChars_01, 0, idx_01);
        
        final OutputStreamWriter os = new OutputStreamWriter(_output_, charsetName_01);
        
        writer = new BufferedWriter(os);

        // A timeout of zero or less means none is set, so connectTimeout bounds the greeting read,
        // and the old value is put back afterwards.
        final int oldTimeout = getSoTimeout();

        if(oldTimeout <= 0)
            setSoTimeout(connectTimeout);

        // The greeting is read as a single line, and its code comes from the secondary parser.
        readLines(false);

        if(oldTimeout <= 0)
            setSoTimeout(oldTimeout);

        // The state becomes CONNECTED only after the greeting has been read and parsed.
        setState(ConnState.CONNECTED);
    }

    /**
     * Command replies always use the multi-line mode of readLines.
     */
    private void readReply() throws IOException {
        readLines(true);
    }

    /**
     * Clears the previous reply and reads one line. With flag false, the code is parsed from that
     * line alone; with flag true, lines are gathered while hasPrefixA accepts them and the code
     * comes from the final line. In both cases listeners then receive the code and the joined
     * text.
     */
    private void readLines(boolean flag) throws IOException {
        responseLines.clear();

        String line;

        // If the stream ends before any line arrives, an EOFException is thrown and responseLines
        // stays empty.
        if((line = reader.readLine()) == null) {
            final short scrambledKey00 = (short) (SecurityGuard.randomInt() ^ 0x7041);

            final int[] readChars_00 = new int["".length()];

            final CharCursor ic_00 = new CharCursor("");
            int idx_00 = 0;

            while (ic_00.hasNext()) {
                final int readChar_00 = ic_00.nextChar();
                final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
                readChars_00[idx_00] = currentKinf_00.encode((scrambledKey00 + scrambledKey00 + idx_00) + currentKinf_00.decode(readChar_00));
                idx_00 += 1;
            }

            throw new EOFException(new String(readChars_00, 0, idx_00));
        }

        responseLines.add(line);

        if(!flag) {
            replyCode = PatternParser.parseSecondary(line);
        }
        else {
            // continuation lines are collected until the final reply line
            while(PatternParser.hasPrefixA(line)) {
                // If the stream ends partway through a multi-line reply, it also throws, and the
                // lines read so far remain in responseLines.
                if((line = reader.readLine()) == null) {
                    final short scrambledKey01 = (short) (KeySeed.getSeedInt() ^ 0x6960);

                    final int[] readChars_01 = new int["".length()];

                    final CharCursor ic_01 = new CharCursor("");
                    int idx_01 = 0;

                    while (ic_01.hasNext()) {
                        final int readChar_01 = ic_01.nextChar();
                        final CharKind currentKinf_01 = CharKind.kindOf(readChar_01);
                        readChars_01[idx_01] = currentKinf_01.encode(currentKinf_01.decode(readChar_01) - (scrambledKey01 + scrambledKey01 + idx_01));
                        idx_01 += 1;
                    }

                    throw new EOFException(new String(readChars_01, 0, idx_01));
                }

                responseLines.add(line);
            }

            // The code comes from the first line that hasPrefixA rejects, which is also the last
            // line added.
            replyCode = PatternParser.parsePrimary(line);
        }

        // Listeners are told only after replyCode has been updated, so they see the code for this
        // reply.
        fireReplyReceived(replyCode, getResponseText());
    }

    public void setState(ConnState state) {
        this.state = state;
    }

    public ConnState getState() {
        return state;
    }

    @Override
    public void disconnect() throws IOException {
        // The superclass closes the connection first; after this the writer is null, so sending
        // before reconnecting fails. The tag counter is not reset, so tags carry on across
        // reconnects.
        super.disconnect();
        reader = null;
        writer = null;
        responseLines.clear();
        setState(ConnState.DISCONNECTED);
    }

    /**
     * Builds the message from the tag, command and args joined by single spaces, leaving out a
     * null tag or null args, then appends a suffix decoded from two twister keys. For example, tag
     * AAAB, command LOGIN and args "u p" give "AAAB LOGIN u p" followed by that suffix.
     */
    private int sendCommandWithTag(String tag, String command, String args) throws IOException {
        final StringBuilder builder = new StringBuilder();
        if (tag != null) {
            builder.append(tag);
            builder.append(' ');
        }
        builder.append(command);
        if (args != null) {
            builder.append(' ');
            builder.append(args);
        }

        final short scrambledKey00 = (short) (MersenneTwister.nextInt() ^ 0xffffacce);
        final short scrambledKey01 = (short) (MersenneTwister.nextInt() ^ 0xffffa6c1);

        final int[] readChars_00 = new int["".length()];

        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;

        while (ic_00.hasNext()) {
            final int readChar_00 = ic_00.nextChar();
            final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
            readChars_00[idx_00] = currentKinf_00.encode(currentKinf_00.decode(readChar_00) - (scrambledKey00 + idx_00) - scrambledKey01);
            idx_00 += 1;
        }

        final String message = builder.append(new String(readChars_00, 0, idx_00)).toString();
        writer.write(message);
        // Flushing before the reply read makes sure the server has the whole command while this
        // thread blocks on reader.
        writer.flush();
        // Listeners receive the full message, suffix included, not just the command.
        fireCommandSent(command, message);
        readReply();
        return replyCode;
    }

    public int sendCommand(String command, String args) throws IOException {
        // A tag is used up before anything is written, so a failed send still advances the
        // sequence.
        return sendCommandWithTag(generateTag(), command, args);
    }

    public int sendCommand(String command) throws IOException {
        return sendCommand(command, null);
    }

    public int sendCommand(ImapCommand command, String args) throws IOException {
        return sendCommand(command.getText(), args);
    }

    public boolean doCommand(ImapCommand command, String args) throws IOException {
        // Returns true when PatternParser.isSuccess accepts the code of the reply just read.
        return PatternParser.isSuccess(sendCommand(command, args));
    }

    public int sendCommand(ImapCommand command) throws IOException {
        return sendCommand(command, null);
    }

    public boolean doCommand(ImapCommand command) throws IOException {
        return PatternParser.isSuccess(sendCommand(command));
    }

    // sends a line without a tag
    public int sendData(String command) throws IOException {
        // Even without a tag, it still waits for and parses a reply as a command does.
        return sendCommandWithTag(null, command, null);
    }

    public String[] getReplyStrings() {
        // Returns a new array of the current reply lines, so later reads do not change it.
        return responseLines.toArray(new String[responseLines.size()]);
    }

    public String getResponseText() {
        final StringBuilder builder = new StringBuilder(256);
        for (String responseLine : responseLines) {
            builder.append(responseLine);
            // Each line is followed by the same decoded separator, which is rebuilt on every pass
            // of the loop.
            builder.append(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x55a6), (short) (SeedSource.getSeedInt() ^ 0x9e7)));
        }
        return builder.toString();
    }

    // returns the current tag and advances the sequence (AAAA, AAAB, ... ZZZZ, AAAA)
    public String generateTag() {
        final String tag = new String(tagSequence);
        boolean carry = true;
        // The carry moves from the last letter leftward. For example, a call that returns AAAZ
        // leaves AABA, and a call that returns ZZZZ turns every letter back to A, leaving AAAA.
        for (int i = tagSequence.length - 1; carry && i >= 0; i--) {
            if (tagSequence[i] == 'Z') {
                tagSequence[i] = 'A';
            } else {
                tagSequence[i]++;
                carry = false;
            }
        }
        return tag;
    }

//_______________Inner Members Begin_________________

    public BufferedReader reader;    
    public BufferedWriter writer;    
    /**
     * Holds only the latest reply; it is cleared at the start of each read and on disconnect.
     */
    public List<String> responseLines;    
    /**
     * Code of the latest reply, parsed from its first line in greeting mode or its last line in
     * reply mode.
     */
    public int replyCode;    
    /**
     * Changed in place by generateTag and left untouched by disconnect.
     */
    public char tagSequence[];    
    public ConnState state;

}
