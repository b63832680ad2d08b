/*
 * Runs one receive loop for a port, bind address and socket type, and passes received payloads to
 * two listener lists. Adding a listener calls connect under lock, which binds a transport from
 * TransportRegistry when none is held and starts a worker thread on run when none exists. Each
 * loop pass receives a named stream, copies its bytes and starts a PayloadSender with this
 * channel. dispatchMessage offers a payload to the primary listeners first and to the secondary
 * ones if they decline. Removing the last listener from both lists calls destroy, and the loop
 * resets its worker, transport and lists when it exits.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintStream;

public class RemoteChannel implements ClientLink, Runnable
{
    /**
     * Built once in the static initializer by StringDecoder from a seed-derived key, and final
     * after that.
     */
    public static final String blank;
    /**
     * Counter shared by every instance; it starts at 0 and only nextSequence changes it.
     */
    public static int sequence;
    
    /**
     * Monitor taken by destroy and by the add and remove listener methods, so binding, worker
     * start and shutdown from those calls run one at a time.
     */
    public Object lock = new Object();
    public int port;
    public String bindAddress;
    public String socketType;
    public String label;
    /**
     * Transient, so these lists are left out of the serialized form; the three-argument
     * constructor creates both with this channel as owner.
     */
    public transient ListenerList2 primaryListeners;
    public transient ListenerList2 secondaryListeners;
    /**
     * Null until connect binds one, and reset to null only when run exits; destroy closes it but
     * keeps the reference.
     */
    public Transport2 transport;
    /**
     * Passed to transport.receive on every loop pass, so setTimeout affects the next receive call.
     */
    public int timeout;	
    
    /**
     * Set by connect when it starts the loop thread and cleared by run on exit; connect starts a
     * new thread only while this is null.
     */
    public Thread worker; 
    /**
     * Volatile so the worker thread sees a stop set by destroy on another thread; the loop checks
     * it before each pass and again after yielding.
     */
    public volatile boolean stopped;
    
    static {
        blank = StringDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffffb21b));
    }
    
    // Hands out sequential numbers
    public static int nextSequence()	{
        // Returns the current value and then increments it, so the first call returns 0 and leaves
        // currentSequence at 1.
        return sequence++;
    }	
    
    public static int currentSequence()	{
        // Reports the value the next nextSequence call will return, without changing it.
        return sequence;
    }		
    
    public RemoteChannel(int port) {
        // Delegates with a null bind address and a socket type built by TextDecoder from two
        // seed-derived keys; with a null address, StringBuffer appends the text null to the label.
        this(port, null, TextDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffff9063), (short) (SeedGenerator.getSeed() ^ 0xffffea16)));
    }
    
    public RemoteChannel(int port, String bindAddress){
        // Same as the full constructor, but the socket type comes from decodeSocketType.
        this(port, bindAddress, decodeSocketType());
    }
    
    // Default socket type used when only the port and bind address are given
    private static String decodeSocketType() {
        // Both keys come from the MaskSource seed, so the result stays the same as long as that
        // seed does not change.
        short baseKey = (short) (MaskSource.getSeed() ^ 0x2ff9);
        short stepKey = (short) (MaskSource.getSeed() ^ 0x3557);
        int[] codes = new int["".length()];
        CharScrambler scrambler = new CharScrambler("");
        int index = 0;
        while (scrambler.hasNext()) {
            int codePoint = scrambler.nextChar();
            // The table is chosen per code point; the offset is added in that table's value space,
            // and fromValue maps the sum back to a code point.
            KeyTable table = KeyTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint);
            short[] masks = MaskTable.MASKS;
            // Java binds + tighter than ^, so the offset is masks[index % masks.length] ^ (2 *
            // baseKey + index * stepKey); the index wraps around the mask table, so with four
            // masks, index 5 would use masks[1].
            codes[index] = table.fromValue((masks[index % masks.length] ^ baseKey + baseKey + index * stepKey) + value);
            index++;
        }
        // Only the filled prefix of codes, up to index, becomes the string.
        return new String(codes, 0, index);
    }
    
    /**
     * Formats the label from the port and bind address.
     */
    public RemoteChannel(int port, String bindAddress, String socketType){
        this.port = port;
        this.bindAddress = bindAddress;
        this.socketType = socketType;	
        StringBuffer append = new StringBuffer().append("").append(this.port);
        short key = (short) (SaltSource.getSeed() ^ 0x1272);
        int[] codes = new int["".length()];
        CharScrambler scrambler = new CharScrambler("");
        int index = 0;
        while (scrambler.hasNext()) {
            int codePoint = scrambler.nextChar();
            KeyTable table = KeyTable.forCodePoint(codePoint);
            // The shift is key ^ index, so it changes with each character's position.
            codes[index] = table.fromValue((key ^ index) + table.toValue(codePoint));
            index++;
        }
        this.label = append.append(new String(codes, 0, index)).append(this.bindAddress).toString();	
        this.primaryListeners = new ListenerList2(this);
        this.secondaryListeners = new ListenerList2(this);
        // Default receive timeout, passed unchanged to Transport2.receive.
        this.timeout = 1300;
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#getPort()
     */
    @Override
    public int getPort()	{
        return port;
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#getBindAddress()
     */
    @Override
    public String getBindAddress()	{
        return bindAddress;
    }	
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#getSocketType()
     */
    @Override
    public String getSocketType()	{
        return socketType;
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#getTimeout()
     */
    @Override
    public int getTimeout()	{
        return timeout;
    }	
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#setTimeout(int)
     */
    @Override
    public void setTimeout(int timeout)	{
        this.timeout = timeout;
    }	
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#destroy()
     */
    @Override
    public void destroy(){
        // Holding lock keeps destroy from running while an add method is binding or starting the
        // worker.
        synchronized (lock) {
            // Set before closing, so the loop leaves at its next check instead of calling receive
            // again.
            stopped = true;
            if (transport != null) {
                if (TlvElement.debugLevel > 12) {
                    PrintStream out = System.out;
                    StringBuffer append = new StringBuffer().append(getClass().getName());
                    short key = (short) (SeedGenerator.getSeed() ^ 0xffff865a);
                    int[] codes = new int["".length()];
                    CharScrambler scrambler = new CharScrambler("");
                    int index = 0;
                    while (scrambler.hasNext()) {
                        int codePoint = scrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        codes[index] = table.fromValue(key + key + index + table.toValue(codePoint));
                        index++;
                    }
                    out.println(append.append(new String(codes, 0, index)).toString());
                }
                // The reference stays set; connect will not rebind while it is non-null, and run
                // clears it only when the loop ends.
                transport.close();
            }
        }
    }
    
    /**
     * Receives payloads until stopped
     */
    @Override
    public void run(){
        // Each pass handles one stream; a failing pass is logged and the loop goes on, so only
        // stopped ends it.
        while (!stopped) {
            Thread currentWorker = this.worker;
            // Yields before rechecking stopped, which lets other threads, such as one calling
            // destroy, run between passes.
            Thread.yield();
            try {
                if (stopped)
                    break;
                // Blocks for the next stream within timeout; an InterruptedIOException from here
                // goes to the quieter logging branch below.
                NamedStream incoming = transport.receive(timeout);
                ByteArrayInputStream body = incoming.getStream();
                String fileName = incoming.getName();
                // The stream's offset is used as the payload type handed to PayloadSender.
                int type = incoming.getOffset();
                // On a ByteArrayInputStream, available is the number of unread bytes, so a single
                // read fills content; for example, 512 remaining bytes give a 512-byte array.
                byte[] content = new byte[body.available()];
                body.read(content);
                body.close();
                // Only above debug level 10, the file name, type and full content are passed to
                // FileWriter2.logFingerPrint.
                if (TlvElement.debugLevel > 10) {
                    StringBuffer append = new StringBuffer().append(getClass().getName());
                    short key = (short) (PseudoRandom.getSeed() ^ 13415);
                    int[] codes = new int["".length()];
                    CharScrambler scrambler = new CharScrambler("");
                    int index = 0;
                    while (scrambler.hasNext()) {
                        int codePoint = scrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        codes[index] = table.fromValue(table.toValue(codePoint) - (key + index));
                        index++;
                    }
                    append.append(new String(codes, 0, index)).append(fileName);
                    append.append(LabelDecoder.decode("", (short) (ShiftSource.getSeed() ^ 4199), (short) (ShiftSource.getSeed() ^ 0x2d1d))).append(type);
                    short baseKey = (short) (OffsetSource.getSeed() ^ 0xffffacfb);
                    short stepKey = (short) (OffsetSource.getSeed() ^ -18028);
                    int[] tailCodes = new int["".length()];
                    CharScrambler tailScrambler = new CharScrambler("");
                    int tailIndex = 0;
                    while (tailScrambler.hasNext()) {
                        int codePoint = tailScrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        int value = table.toValue(codePoint);
                        short[] masks = MaskTable.MASKS;
                        tailCodes[tailIndex] = table.fromValue(value - (masks[tailIndex % masks.length] ^ (tailIndex * stepKey + baseKey)));
                        tailIndex++;
                    }
                    FileWriter2.logFingerPrint(append.append(new String(tailCodes, 0, tailIndex)).toString(), content);
                }
                // Each payload gets its own PayloadSender, started with this channel and not
                // joined here, so the loop moves on to the next receive.
                new PayloadSender(this, fileName, type, content).start();
            } catch (IOException e) {
                // InterruptedIOException, which includes java.net socket timeouts, prints only
                // above level 15; other I/O errors print above level 0.
                if(e instanceof InterruptedIOException)	{
                    if (TlvElement.debugLevel > 15) {
                        PrintStream out = System.out;
                        StringBuffer append = new StringBuffer().append(getClass().getName());
                        short key = (short) (MixSource.getSeed() ^ 0xeb8);
                        int[] codes = new int["".length()];
                        CharScrambler scrambler = new CharScrambler("");
                        int index = 0;
                        while (scrambler.hasNext()) {
                            int codePoint = scrambler.nextChar();
                            KeyTable table = KeyTable.forCodePoint(codePoint);
                            int value = table.toValue(codePoint);
                            short[] masks = MaskTable.MASKS;
                            codes[index] = table.fromValue((masks[index % masks.length] ^ key + key + index) + value);
                            index++;
                        }
                        out.println(append.append(new String(codes, 0, index)).append(e.getMessage()).toString());
                    }
                } else if (TlvElement.debugLevel > 0) {
                    System.out.println(new StringBuffer().append(getClass().getName())
                            .append(NoteDecoder.decode("", (short) (MaskSource.getSeed() ^ 0x539c), (short) (MaskSource.getSeed() ^ 0x1278)))
                            .append(e.getMessage()).toString());
                }
            } catch (Exception e) {
                if (TlvElement.debugLevel > 0) {
                    PrintStream out = System.out;
                    StringBuffer append = new StringBuffer().append(getClass().getName());
                    out.println(append.append(MessageDecoder.decode("", (short) (SeedGenerator.getSeed() ^ -25186),
                            (short) (SeedGenerator.getSeed() ^ 0xffffdcc2))).append(e.getMessage()).toString());
                    e.printStackTrace();
                }
            } catch (Error e) {
                if (TlvElement.debugLevel > 0) {
                    PrintStream out = System.out;
                    StringBuffer append = new StringBuffer().append(getClass().getName());
                    short key = (short) (SaltSource.getSeed() ^ 13793);
                    int[] codes = new int["".length()];
                    CharScrambler scrambler = new CharScrambler("");
                    int index = 0;
                    while (scrambler.hasNext()) {
                        int codePoint = scrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        codes[index] = table.fromValue(table.toValue(codePoint) - (key + key + key + index));
                        index++;
                    }
                    out.println(append.append(new String(codes, 0, index)).append(e.getMessage()).toString());
                    e.printStackTrace();
                }
            }   
        }
        // Reached only after stopped ends the loop; clearing worker and transport lets a later
        // connect bind again and start a fresh thread, and both listener lists are emptied.
        this.worker = null;
        this.transport = null;
        this.primaryListeners.clearListeners();
        this.secondaryListeners.clearListeners();
    }	
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#addPrimaryListener(app.scanner.Listener)
     */
    @Override
    public void addPrimaryListener(Listener l) throws IOException {
        synchronized (lock) {
            // The listener is added before connect, so if bind throws, the IOException reaches the
            // caller and the listener stays registered.
            primaryListeners.addListener(l);
            connect();
        }
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#removePrimaryListener(app.scanner.Listener)
     */
    @Override
    public void removePrimaryListener(Listener l) {
        synchronized (lock) {
            primaryListeners.removeListener(l);
            // Destroys only when both lists are empty, so the channel stays up while the secondary
            // list still has listeners.
            destroyIfUnused();
        }
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#addSecondaryListener(app.scanner.Listener)
     */
    @Override
    public void addSecondaryListener(Listener l) throws IOException {
        synchronized (lock) {
            secondaryListeners.addListener(l);
            connect();
        }
    }
    
    /* (non-Javadoc)
     * @see app.scanner.ClientLink#removeSecondaryListener(app.scanner.Listener)
     */
    @Override
    public void removeSecondaryListener(Listener l) {
        synchronized (lock) {
            secondaryListeners.removeListener(l);
            // Same rule as removePrimaryListener: a channel with primary listeners left is not
            // destroyed.
            destroyIfUnused();
        }
    }	
    
    /**
     * The caller must hold lock; both add methods call this inside their synchronized block.
     */
    private void connect() throws IOException {
        // A transport that is already bound is reused; a lookup happens only while none is held.
        if (transport == null) {
            // If no transport is registered for socketType, transport stays null and the next
            // connect tries the lookup again.
            Transport2 found = TransportRegistry.find(socketType);   // Might return null		
            if (found != null) {
                // bind runs before the assignment, so a bind that throws leaves transport null.
                found.bind(port, bindAddress);
                transport = found;
                // Above debug level 12, prints the transport's local and remote address text.
                if (TlvElement.debugLevel > 12) {
                    PrintStream out = System.out;
                    StringBuffer append = new StringBuffer().append(getClass().getName());
                    short commaKey = (short) (SaltSource.getSeed() ^ 0xb1e);
                    short secondaryKey = (short) (SaltSource.getSeed() ^ 0x6fd7);
                    int[] codes = new int["".length()];
                    CharScrambler scrambler = new CharScrambler("");
                    int index = 0;
                    while (scrambler.hasNext()) {
                        int codePoint = scrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        codes[index] = table.fromValue((index * secondaryKey ^ commaKey) + table.toValue(codePoint));
                        index++;
                    }
                    out.println(append.append(new String(codes, 0, index))
                            .append(LabelDecoder.unmask("", (short) (SaltSource.getSeed() ^ 0x6543)))
                            .append(transport.getLocalAddressText()).toString());
                    PrintStream out1 = System.out;
                    StringBuffer append1 = new StringBuffer().append(getClass().getName())
                            .append(StringDecoder.unscramble("", (short) (PcgRandom.getSeed() ^ 0x1092)));
                    short tailKey = (short) (OffsetSource.getSeed() ^ 0xffff98fa);
                    int[] tailCodes = new int["".length()];
                    CharScrambler tailScrambler = new CharScrambler("");
                    int tailIndex = 0;
                    while (tailScrambler.hasNext()) {
                        int codePoint = tailScrambler.nextChar();
                        KeyTable table = KeyTable.forCodePoint(codePoint);
                        int value = table.toValue(codePoint);
                        short[] masks = MaskTable.MASKS;
                        tailCodes[tailIndex] = table.fromValue(value - (masks[tailIndex % masks.length] ^ tailKey + tailIndex));
                        tailIndex++;
                    }
                    out1.println(append1.append(new String(tailCodes, 0, tailIndex)).append(transport.getRemoteAddressText()).toString());
                }
            }
        }
        // Starts at most one worker; if one is already set, connect does nothing further.
        if (worker == null) {
            // Reset here so that a loop started after an earlier destroy does not exit on its
            // first check.
            stopped = false;
            StringBuffer append = new StringBuffer().append(label);
            short k1 = (short) (OffsetSource.getSeed() ^ 0xffff9bd7);
            int[] codes = new int["".length()];
            CharScrambler scrambler = new CharScrambler("");
            int index = 0;
            while (scrambler.hasNext()) {
                int codePoint = scrambler.nextChar();
                KeyTable table = KeyTable.forCodePoint(codePoint);
                codes[index] = table.fromValue(k1 + index + table.toValue(codePoint));
                index++;
            }
            // The thread name is the label followed by a built suffix.
            String name = append.append(new String(codes, 0, index)).toString();
            worker = new Thread(this, name);
            Thread thread = worker;
            thread.setPriority(Thread.NORM_PRIORITY);
            worker.start();
        }
    }
    
    /**
     * Joins the port, a separator, the bind address, a second separator and the socket type, so
     * channels with the same three values and seeds get equal keys.
     */
    public String buildKey(){
        StringBuffer append = new StringBuffer().append(port);
        short key = (short) (PseudoRandom.getSeed() ^ 0x4a44);
        int[] codes = new int["".length()];
        CharScrambler scrambler = new CharScrambler("");
        int index = 0;
        while (scrambler.hasNext()) {
            int codePoint = scrambler.nextChar();
            KeyTable table = KeyTable.forCodePoint(codePoint);
            codes[index] = table.fromValue(table.toValue(codePoint) - (key + key + index));
            index++;
        }
        append.append(new String(codes, 0, index)).append(bindAddress);
        short key2 = (short) (SaltSource.getSeed() ^ 0xcf4);
        short key3 = (short) (SaltSource.getSeed() ^ 0x4863);
        int[] tailCodes = new int["".length()];
        CharScrambler tailScrambler = new CharScrambler("");
        int tailIndex = 0;
        while (tailScrambler.hasNext()) {
            int codePoint = tailScrambler.nextChar();
            KeyTable table = KeyTable.forCodePoint(codePoint);
            // The offset is key2 + tailIndex, with key3 subtracted as well.
            tailCodes[tailIndex] = table.fromValue(table.toValue(codePoint) - (key2 + tailIndex) - key3);
            tailIndex++;
        }
        return append.append(new String(tailCodes, 0, tailIndex)).append(socketType).toString();
    }
    
    @Override
    public String toString(){
        // Lists the port, bind address, socket type and the sizes of both listener lists, with
        // built text between each part.
        StringBuffer buffer = new StringBuffer(TextDecoder.decode("", (short) (OffsetSource.getSeed() ^ 0xffffa5bd),
                (short) (OffsetSource.getSeed() ^ 0xffff9150)));
        short s = (short) (MaskSource.getSeed() ^ 0x7242);
        short s1 = (short) (MaskSource.getSeed() ^ 0x7bcf);
        int[] codes = new int["".length()];
        CharScrambler scrambler = new CharScrambler("");
        int index = 0;
        while (scrambler.hasNext()) {
            int codePoint = scrambler.nextChar();
            KeyTable table = KeyTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint);
            short[] masks = MaskTable.MASKS;
            codes[index] = table.fromValue((masks[index % masks.length] ^ s + s + index * s1) + value);
            index++;
        }
        buffer.append(new String(codes, 0, index)).append(port);
        buffer.append(TextDecoder.unmask("", (short) (PseudoRandom.getSeed() ^ 0x2dc7))).append(bindAddress);
        buffer.append(LabelDecoder.unscramble("", (short) (MixSource.getSeed() ^ 0x2697), (short) (MixSource.getSeed() ^ 0x4530)))
                .append(socketType);
        buffer.append(LabelDecoder.unmask("", (short) (PseudoRandom.getSeed() ^ 0x2f0d))).append(primaryListeners.listenerCount());
        short s2 = (short) (MaskSource.getSeed() ^ 0x4e50);
        int[] tailCodes = new int["".length()];
        CharScrambler tailScrambler = new CharScrambler("");
        int tailIndex = 0;
        while (tailScrambler.hasNext()) {
            int codePoint = tailScrambler.nextChar();
            KeyTable table = KeyTable.forCodePoint(codePoint);
            tailCodes[tailIndex] = table.fromValue(s2 + s2 + s2 + tailIndex + table.toValue(codePoint));
            tailIndex++;
        }
        buffer.append(new String(tailCodes, 0, tailIndex)).append(secondaryListeners.listenerCount());
        return buffer.append(StringDecoder.unmask("", (short) (OffsetSource.getSeed() ^ 0xffffc6b4))).toString();
    }
    
    /**
     * The message goes to the primary listeners first, and to the secondary ones only when the
     * primary dispatch returns false.
     */
    public void dispatchMessage(String requestId, int sc, byte[] payload) throws ScanError, IOException {
        ResultExtractor resolver = new ResultExtractor();
        // Parsing reads its own stream over payload, so listeners receive the same array,
        // unchanged.
        ByteArrayInputStream in = new ByteArrayInputStream(payload);
        // A ScanError or IOException from parsing propagates before any listener sees the message.
        int version = resolver.readVersion(resolver.readResponse(in));
        if (!primaryListeners.dispatch(version, requestId, sc, payload))
            secondaryListeners.dispatch(version, requestId, sc, payload);
    }
    
    /**
     * Called under lock from both remove methods.
     */
    private void destroyIfUnused(){
        if (primaryListeners.listenerCount() == 0 && secondaryListeners.listenerCount() == 0)
            destroy();
    }
}
