/*
 * Implements client-side Telnet option negotiation on top of NetClient. For each of 256 option
 * codes it tracks local and remote on bits, pending bits and outstanding-request counters, and it
 * answers incoming WILL, WONT, DO and DONT from that state. Optional per-option handlers decide
 * which requests to accept, supply subnegotiation data and are told when an option turns on or
 * off. On connect all state is reset, the streams are wrapped in buffers and each handler's
 * options are requested. Commands are written under the object's monitor and flushed at once, and
 * a separate lock lets a caller wait for an are-you-there reply.
 */
package app.scanner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TelnetOptionNegotiator extends NetClient
{

    /**
     * Several of these values double as bit masks in optionStates: 1 marks local on, 2 remote on,
     * 4 local pending and 8 remote pending.
     */
    public static final int BINARY_OPTION = 0;
    public static final int ECHO_OPTION = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_FOUR = 4;
    public static final int OUTPUT_LINE_WIDTH_OPTION = 8;
    public static final int OPTION_TWENTY_THREE = 23;
    public static final int TERMINAL_TYPE_OPTION = 24;
    
    /**
     * Equal to 1. It serves as the local-on bit, as the array size multiplier (1 * 256 = 256
     * entries) and as the index of the second subnegotiation entry.
     */
    public static final int DEFAULT_OPTION_VALUE = 1;
    /**
     * Both flags are false. They are the default answer to unhandled requests and the value passed
     * to handlers when an option turns off, and because they are false the loops that use them
     * start at index 0.
     */
    public static final boolean SEND_DEFAULT_FLAG = false;
    public static final boolean RECEIVE_DEFAULT_FLAG = false;
    
    /**
     * Each command prefix is 0xFF (-1 as a signed byte) followed by a command code. The option
     * code or data is written after it.
     */
    public static final byte[] WILL_PREFIX = { -1, -5 };
    public static final byte[] WONT_PREFIX = { -1, -4 };
    public static final byte[] DO_PREFIX = { -1, -3 };
    public static final byte[] DONT_PREFIX = { -1, -2 };
    public static final byte[] SE_SUFFIX = { -1, -16 };
    public static final byte[] SB_PREFIX = { -1, -6 };
    /**
     * Option 24 followed by 0. It is written between the SB prefix and the SE suffix, ahead of the
     * terminal type text.
     */
    public static final byte[] TERMINAL_TYPE_IS = { 24, 0 };
    public static final byte[] AREYOUTHERE_COMMAND = { -1, -10 };

    /**
     * Sent in reply to a terminal-type subnegotiation. When it is null or empty, unhandled option
     * 24 requests arriving as WILL are refused.
     */
    public String terminalType = null;
    
    /**
     * Per-option counters of outstanding requests. A received command first consumes from the
     * matching counter, and only at zero is it treated as needing a reply.
     */
    public int[] remoteRequestCounts;
    public int[] localRequestCounts;
    public int[] optionStates;
    /**
     * Optional handler per option code, indexed 0 to 255. A null entry means the default policy
     * applies.
     */
    public RfidSessionFlags[] optionHandlers;

    /**
     * Monitor for the are-you-there handshake. ready is false only while a caller is waiting in
     * sendAreYouThereAndWait.
     */
    public Object readyLock;
    public volatile boolean ready;

    /**
     * Optional mirror of traffic. It is volatile so that clearing it after a write error is seen
     * by every thread.
     */
    public volatile OutputStream spyStream;
    
    public NegotiationListener optionListener;

    /**
     * Starts with no terminal type. Both constructors use the default port 23 and size each
     * per-option array to 256.
     */
    public TelnetOptionNegotiator()
    {
        this.spyStream = null;
        this.readyLock = new Object();
        this.ready = true;
        this.terminalType = null;
        this.optionListener = null;
        this.setDefaultPort(23);
        this.remoteRequestCounts = new int[DEFAULT_OPTION_VALUE * 256];
        this.localRequestCounts = new int[DEFAULT_OPTION_VALUE << 8];
        this.optionStates = new int[DEFAULT_OPTION_VALUE << 8];
        this.optionHandlers = new RfidSessionFlags[DEFAULT_OPTION_VALUE * 256];
    }

    /**
     * Same setup, but with a terminal type to announce. A non-empty value lets an unhandled option
     * 24 WILL be accepted.
     */
    public TelnetOptionNegotiator(final String terminalType)
    {
        this.spyStream = null;
        this.readyLock = new Object();
        this.ready = true;
        this.optionListener = null;
        this.setDefaultPort(23);
        this.remoteRequestCounts = new int[DEFAULT_OPTION_VALUE * 256];
        this.localRequestCounts = new int[DEFAULT_OPTION_VALUE << 8];
        this.optionStates = new int[DEFAULT_OPTION_VALUE << 8];
        this.terminalType = terminalType;
        this.optionHandlers = new RfidSessionFlags[DEFAULT_OPTION_VALUE * 256];
    }

    /**
     * Example: a state of 5 (binary 101) means local on and local pending, remote off and not
     * pending. Any n outside 0 to 255 throws ArrayIndexOutOfBoundsException.
     */
    public boolean isLocalOn(final int n)
    {
        return (this.optionStates[n] & DEFAULT_OPTION_VALUE) != 0x0;
    }

    public boolean isLocalOff(final int n)
    {
        return !this.isLocalOn(n);
    }

    public boolean isRemoteOn(final int n)
    {
        return (this.optionStates[n] & OPTION_TWO) != 0x0;
    }

    public boolean isRemoteOff(final int n)
    {
        return !this.isRemoteOn(n);
    }

    public boolean isLocalPending(final int n)
    {
        return (this.optionStates[n] & OPTION_FOUR) != 0x0;
    }

    public boolean isLocalNotPending(final int n)
    {
        return !this.isLocalPending(n);
    }

    public boolean isRemotePending(final int n)
    {
        return (this.optionStates[n] & OUTPUT_LINE_WIDTH_OPTION) != 0x0;
    }

    public boolean isRemoteNotPending(final int n)
    {
        return !this.isRemotePending(n);
    }

    /**
     * Sets the local-on bit. If a request was pending and a handler exists, the handler is told it
     * is connected and any ids from getPendingIds are sent as a subnegotiation. The pending bit
     * stays set.
     */
    public void setLocalEnabled(final int n) throws IOException
    {
        this.optionStates[n] |= DEFAULT_OPTION_VALUE;
        if (this.isLocalPending(n) && this.optionHandlers[n] != null)
        {
            this.optionHandlers[n].setConnected(DEFAULT_OPTION_VALUE != 0);
            final int[] pendingIds = this.optionHandlers[n].getPendingIds();
            if (pendingIds != null)
            {
                this.sendSubnegotiation(pendingIds);
            }
        }
    }

    /**
     * Sets the remote-on bit. If a request was pending and a handler exists, the handler gets
     * setSealed(true) and any ids from getSupportedIds are sent as a subnegotiation.
     */
    public void setRemoteEnabled(final int n) throws IOException
    {
        this.optionStates[n] |= OPTION_TWO;
        if (this.isRemotePending(n) && this.optionHandlers[n] != null)
        {
            this.optionHandlers[n].setSealed(DEFAULT_OPTION_VALUE != 0);
            final int[] supportedIds = this.optionHandlers[n].getSupportedIds();
            if (supportedIds != null)
            {
                this.sendSubnegotiation(supportedIds);
            }
        }
    }

    public void markLocalPending(final int n)
    {
        this.optionStates[n] |= OPTION_FOUR;
    }

    public void markRemotePending(final int n)
    {
        this.optionStates[n] |= OUTPUT_LINE_WIDTH_OPTION;
    }

    /**
     * Clears only the local-on bit and tells any handler it is disconnected. The pending bit is
     * left as it is.
     */
    public void clearLocalEnabled(final int n)
    {
        this.optionStates[n] &= ~DEFAULT_OPTION_VALUE;
        if (this.optionHandlers[n] != null)
        {
            this.optionHandlers[n].setConnected(RECEIVE_DEFAULT_FLAG);
        }
    }

    /**
     * Clears only the remote-on bit and calls setSealed(false) on any handler.
     */
    public void clearRemoteEnabled(final int n)
    {
        this.optionStates[n] &= ~OPTION_TWO;
        if (this.optionHandlers[n] != null)
        {
            this.optionHandlers[n].setSealed(RECEIVE_DEFAULT_FLAG);
        }
    }

    public void clearLocalPending(final int n)
    {
        this.optionStates[n] &= ~OPTION_FOUR;
    }

    public void clearRemotePending(final int n)
    {
        this.optionStates[n] &= ~OUTPUT_LINE_WIDTH_OPTION;
    }

    /**
     * Reports code 5 with the option to the listener. Codes 1 to 4 are used for received WILL,
     * WONT, DO and DONT.
     */
    public void notifyNegotiationRefused(final int n)
    {
        if (this.optionListener != null)
        {
            this.optionListener.receivedNegotiation(0x5, n);
        }
    }

    /**
     * The listener is told first, then acceptance is chosen. A handler's isScanning decides; with
     * no handler, option 24 is accepted only when a non-empty terminal type is set; anything else
     * is refused.
     */
    public void receivedWill(final int n) throws IOException
    {
        if (this.optionListener != null)
        {
            this.optionListener.receivedNegotiation(DEFAULT_OPTION_VALUE, n);
        }
        boolean sendDefaultFlag = TelnetOptionNegotiator.SEND_DEFAULT_FLAG;
        if (this.optionHandlers[n] != null)
        {
            sendDefaultFlag = this.optionHandlers[n].isScanning();
        }
        else if (n == 24 && this.terminalType != null && this.terminalType.length() > 0)
        {
            sendDefaultFlag = (TelnetOptionNegotiator.SEND_DEFAULT_FLAG == false);
        }
        // One outstanding request is consumed, and a second one if more remain and the option is
        // already on. Example: a count of 2 with the option on drops to 0, so the reply below
        // runs; with the option off it stays at 1 and no reply is sent.
        if (this.localRequestCounts[n] > 0 && --this.localRequestCounts[n] > 0 && this.isLocalOn(n))
        {
            --this.localRequestCounts[n];
        }
        // With nothing outstanding and no pending request, an accepted option is marked pending
        // and answered with WILL. A refused one is answered with WONT, and that WONT is counted as
        // outstanding.
        if (this.localRequestCounts[n] == 0 && this.isLocalNotPending(n))
        {
            if (sendDefaultFlag)
            {
                this.markLocalPending(n);
                this.sendWill(n);
            }
            else
            {
                ++this.localRequestCounts[n];
                this.sendWont(n);
            }
        }
        // Setting the on bit after the reply lets setLocalEnabled notify the handler when this
        // option was pending.
        this.setLocalEnabled(n);
    }

    /**
     * Mirrors receivedWill for refusal. After outstanding requests are consumed, a pending option
     * is answered with WONT and loses its pending bit. The local-on bit is then cleared
     * unconditionally.
     */
    public void receivedWont(final int n) throws IOException
    {
        if (this.optionListener != null)
        {
            this.optionListener.receivedNegotiation(0x2, n);
        }
        if (this.localRequestCounts[n] > 0 && --this.localRequestCounts[n] > 0 && this.isLocalOff(n))
        {
            --this.localRequestCounts[n];
        }
        if (this.localRequestCounts[n] == 0 && this.isLocalPending(n))
        {
            if (this.isLocalOn(n) || this.isLocalPending(n))
            {
                this.sendWont(n);
            }
            this.clearLocalPending(n);
        }
        this.clearLocalEnabled(n);
    }

    /**
     * Same flow as receivedWill, applied to the remote bits and counters. The handler's isPaused
     * decides acceptance, DO or DONT is the reply, and there is no terminal-type default.
     */
    public void receivedDo(final int n) throws IOException
    {
        if (this.optionListener != null)
        {
            this.optionListener.receivedNegotiation(0x3, n);
        }
        boolean sendDefaultFlag = TelnetOptionNegotiator.SEND_DEFAULT_FLAG;
        if (this.optionHandlers[n] != null)
        {
            sendDefaultFlag = this.optionHandlers[n].isPaused();
        }
        if (this.remoteRequestCounts[n] > 0 && --this.remoteRequestCounts[n] > 0 && this.isRemoteOn(n))
        {
            --this.remoteRequestCounts[n];
        }
        if (this.remoteRequestCounts[n] == 0 && this.isRemoteNotPending(n))
        {
            if (sendDefaultFlag)
            {
                this.markRemotePending(n);
                this.sendDo(n);
            }
            else
            {
                ++this.remoteRequestCounts[n];
                this.sendDont(n);
            }
        }
        this.setRemoteEnabled(n);
    }

    /**
     * Mirror of receivedWont for the remote bits. A pending option is answered with DONT, and the
     * handler is told setSealed(false).
     */
    public void receivedDont(final int n) throws IOException
    {
        if (this.optionListener != null)
        {
            this.optionListener.receivedNegotiation(0x4, n);
        }
        if (this.remoteRequestCounts[n] > 0 && --this.remoteRequestCounts[n] > 0 && this.isRemoteOff(n))
        {
            --this.remoteRequestCounts[n];
        }
        if (this.remoteRequestCounts[n] == 0 && this.isRemotePending(n))
        {
            if (this.isRemoteOn(n) || this.isRemotePending(n))
            {
                this.sendDont(n);
            }
            this.clearRemotePending(n);
        }
        this.clearRemoteEnabled(n);
    }

    /**
     * array[0] is the option code and n the number of valid entries, so n of 0 or less is ignored.
     * A handler's transformTags result is sent back, and a null result sends nothing. With no
     * handler, option 24 with second entry 1 gets the terminal type.
     */
    public void processSubnegotiation(final int[] array, final int n) throws IOException
    {
        if (n > 0)
        {
            if (this.optionHandlers[array[0]] != null)
            {
                this.sendSubnegotiation(this.optionHandlers[array[0]].transformTags(array, n));
            }
            else if (n > 1 && array[0] == 24 && array[DEFAULT_OPTION_VALUE] == DEFAULT_OPTION_VALUE)
            {
                this.sendTerminalType();
            }
        }
    }

    /**
     * Writes SB, option 24 and 0, then the terminal type bytes in the platform default charset,
     * then SE. Nothing is sent when the type is null.
     */
    public final synchronized void sendTerminalType() throws IOException
    {
        if (this.terminalType != null)
        {
            this._output_.write(TelnetOptionNegotiator.SB_PREFIX);
            this._output_.write(TelnetOptionNegotiator.TERMINAL_TYPE_IS);
            this._output_.write(this.terminalType.getBytes());
            this._output_.write(TelnetOptionNegotiator.SE_SUFFIX);
            this._output_.flush();
        }
    }

    /**
     * Every entry is cut to its low 8 bits and written between SB and SE. Example: {24, 255} goes
     * out as SB 24 255 255 SE, and a null array sends nothing.
     */
    public final synchronized void sendSubnegotiation(final int[] array) throws IOException
    {
        if (array != null)
        {
            this._output_.write(TelnetOptionNegotiator.SB_PREFIX);
            for (int i = RECEIVE_DEFAULT_FLAG ? 1 : 0; i < array.length; ++i)
            {
                final byte b = (byte)array[i];
                // A 0xFF data byte is doubled so it is not read as a command
                if (b == -1)
                {
                    this._output_.write(b);
                }
                this._output_.write(b);
            }
            this._output_.write(TelnetOptionNegotiator.SE_SUFFIX);
            this._output_.flush();
        }
    }

    /**
     * Writes 0xFF and then the given command byte, with no option code after it.
     */
    public final synchronized void sendCommand(final byte b) throws IOException
    {
        this._output_.write(255);
        this._output_.write(b);
        this._output_.flush();
    }

    /**
     * Sets ready and wakes the thread waiting in sendAreYouThereAndWait. The check without the
     * lock skips locking when no probe is outstanding.
     */
    public final void signalReady()
    {
        if (!this.ready)
        {
            synchronized (this.readyLock)
            {
                this.ready = true;
                this.readyLock.notifyAll();
            }
        }
    }

    @Override
    public void _connectAction_() throws IOException
    {
        // Every counter and state bit is cleared, and every handler is told it is off, before the
        // base connect runs, so no stale state survives a reconnect.
        for (int i = RECEIVE_DEFAULT_FLAG ? 1 : 0; i < 256; ++i)
        {
            this.remoteRequestCounts[i] = 0;
            this.localRequestCounts[i] = 0;
            this.optionStates[i] = 0;
            if (this.optionHandlers[i] != null)
            {
                this.optionHandlers[i].setSealed(RECEIVE_DEFAULT_FLAG);
                this.optionHandlers[i].setConnected(RECEIVE_DEFAULT_FLAG);
            }
        }
        // The base class sets up the raw streams first, and only then are they wrapped. Every
        // later write goes through the buffered output, which is why each command is flushed.
        super._connectAction_();
        this._input_ = new BufferedInputStream(this._input_);
        this._output_ = new BufferedOutputStream(this._output_);
        // Once the buffers are in place, each handler's mode is requested as an option code: via
        // requestLocalOption when the handler is readable, and via requestRemoteOption when it is
        // writable.
        for (int j = 0; j < 256; ++j)
        {
            if (this.optionHandlers[j] != null)
            {
                if (this.optionHandlers[j].isReadable())
                {
                    this.requestLocalOption(this.optionHandlers[j].getMode());
                }
                if (this.optionHandlers[j].isWritable())
                {
                    this.requestRemoteOption(this.optionHandlers[j].getMode());
                }
            }
        }
    }

    public final synchronized void sendDo(final int n) throws IOException
    {
        this._output_.write(TelnetOptionNegotiator.DO_PREFIX);
        this._output_.write(n);
        this._output_.flush();
    }

    /**
     * Sends DO only when no remote request is pending and the option is off or has outstanding
     * requests. It marks the option pending and counts one more outstanding request.
     */
    public final synchronized void requestRemoteOption(final int n) throws IOException
    {
        if ((this.remoteRequestCounts[n] != 0 || !this.isRemoteOn(n)) && !this.isRemotePending(n))
        {
            this.markRemotePending(n);
            ++this.remoteRequestCounts[n];
            this.sendDo(n);
        }
    }

    public final synchronized void sendDont(final int n) throws IOException
    {
        this._output_.write(TelnetOptionNegotiator.DONT_PREFIX);
        this._output_.write(n);
        this._output_.flush();
    }

    /**
     * Sends DONT only when a remote request is pending and the option is on or has outstanding
     * requests. It clears the pending bit and counts one more outstanding request.
     */
    public final synchronized void disableRemoteOption(final int n) throws IOException
    {
        if ((this.remoteRequestCounts[n] != 0 || !this.isRemoteOff(n)) && !this.isRemoteNotPending(n))
        {
            this.clearRemotePending(n);
            ++this.remoteRequestCounts[n];
            this.sendDont(n);
        }
    }

    public final synchronized void sendWill(final int n) throws IOException
    {
        this._output_.write(TelnetOptionNegotiator.WILL_PREFIX);
        this._output_.write(n);
        this._output_.flush();
    }

    /**
     * Sends WILL only when no local request is pending and the option is off or has outstanding
     * local requests. The option is marked locally pending first.
     */
    public final synchronized void requestLocalOption(final int n) throws IOException
    {
        if ((this.localRequestCounts[n] != 0 || !this.isLocalOn(n)) && !this.isLocalPending(n))
        {
            this.markLocalPending(n);
            ++this.remoteRequestCounts[n];
            this.sendWill(n);
        }
    }

    public final synchronized void sendWont(final int n) throws IOException
    {
        this._output_.write(TelnetOptionNegotiator.WONT_PREFIX);
        this._output_.write(n);
        this._output_.flush();
    }

    /**
     * Sends WONT only when a local request is pending and the option is on or has outstanding
     * local requests. The pending bit is cleared first.
     */
    public final synchronized void disableLocalOption(final int n) throws IOException
    {
        if ((this.localRequestCounts[n] != 0 || !this.isLocalOff(n)) && !this.isLocalNotPending(n))
        {
            this.clearLocalPending(n);
            ++this.remoteRequestCounts[n];
            this.sendWont(n);
        }
    }

    /**
     * Writes one byte without flushing and mirrors it through spyWriteRaw.
     */
    public final synchronized void sendRawByte(final int n) throws IOException
    {
        this._output_.write(n);
        this.spyWriteRaw(n);
    }

    /**
     * readyLock is held across both the write and the wait, and wait releases it, so signalReady
     * cannot set ready before this thread is waiting. The timeout is in milliseconds: 0 waits with
     * no limit, and a negative value throws IllegalArgumentException.
     */
    public final boolean sendAreYouThereAndWait(final long n) throws IOException, IllegalArgumentException, InterruptedException
    {
        synchronized (this.readyLock)
        {
            synchronized (this)
            {
                this.ready = false;
                this._output_.write(TelnetOptionNegotiator.AREYOUTHERE_COMMAND);
                this._output_.flush();
            }
            this.readyLock.wait(n);
            // The local holds the inverse of the field, so the method returns true only when
            // signalReady set ready during the wait. The field is reset to true either way.
            final boolean ready = !this.ready;
            this.ready = true;
            return !ready;
        }
    }

    /**
     * The handler's mode is its option code. It must pass StringTable9.isByteRange and not already
     * have a handler, or ErrorCodeException2 is thrown with the code. If already connected, its
     * options are requested at once; otherwise _connectAction_ requests them later.
     */
    public void addOptionHandler(final RfidSessionFlags rfidSessionFlags) throws ErrorCodeException2, IOException
    {
        final int mode = rfidSessionFlags.getMode();
        if (!StringTable9.isByteRange(mode))
        {
            throw new ErrorCodeException2(ApkIntegrityChecker.decodeOffset("", (short)(ScramblingKey1.getSequence() ^ 0x30e7)), mode);
        }
        if (this.optionHandlers[mode] != null)
        {
            throw new ErrorCodeException2(ScannerHelpers.decodeXorIndex("", (short)(BarcodeEncoding4.generateKeyValue() ^ 0x9cc)), mode);
        }
        this.optionHandlers[mode] = rfidSessionFlags;
        if (this.isConnected())
        {
            if (rfidSessionFlags.isReadable())
            {
                this.requestLocalOption(mode);
            }
            if (rfidSessionFlags.isWritable())
            {
                this.requestRemoteOption(mode);
            }
        }
    }

    /**
     * Validates the code like addOptionHandler, then detaches the handler. Afterwards it switches
     * off the local side if the handler reports connected, and the remote side if it reports
     * sealed.
     */
    public void removeOptionHandler(final int n) throws ErrorCodeException2, IOException
    {
        if (!StringTable9.isByteRange(n))
        {
            throw new ErrorCodeException2(CryptoUtil.decodeXorStringA("", (short)(ErrorCodeEntry3.generate() ^ 0xe5a)), n);
        }
        if (this.optionHandlers[n] == null)
        {
            throw new ErrorCodeException2(ApkIntegrityChecker.decodeRotated("", (short)(XorKeySource.getRandomInt() ^ 0xffff8c3c)), n);
        }
        final RfidSessionFlags rfidSessionFlags = this.optionHandlers[n];
        this.optionHandlers[n] = null;
        if (rfidSessionFlags.isConnected())
        {
            this.disableLocalOption(n);
        }
        if (rfidSessionFlags.isSealed())
        {
            this.disableRemoteOption(n);
        }
    }

    public void setSpyStream(final OutputStream spyStream)
    {
        this.spyStream = spyStream;
    }

    public void clearSpyStream()
    {
        this.spyStream = null;
    }

    /**
     * Mirrors a byte, dropping carriage returns (13) and following each line feed (10) with 13, so
     * "a\r\n" comes out as a, LF, CR. The stream is read into a local once, so a concurrent clear
     * cannot null it mid-write, and any IOException detaches it.
     */
    public void spyWrite(final int n)
    {
        final OutputStream spyStream = this.spyStream;
        if (spyStream != null && n != 13)
        {
            try
            {
                spyStream.write(n);
                if (n == 10)
                {
                    spyStream.write(13);
                }
                spyStream.flush();
            }
            catch (IOException ex)
            {
                this.spyStream = null;
            }
        }
    }

    /**
     * Mirroring is skipped while option 1 is both remotely on and remotely pending (masks 2 and
     * 8). Otherwise the byte is written unchanged, and a write error detaches the stream.
     */
    public void spyWriteRaw(final int n)
    {
        if (this.isRemoteOn(DEFAULT_OPTION_VALUE) && this.isRemotePending(DEFAULT_OPTION_VALUE))
        {
            return;
        }
        final OutputStream spyStream = this.spyStream;
        if (spyStream != null)
        {
            try
            {
                spyStream.write(n);
                spyStream.flush();
            }
            catch (IOException ex)
            {
                this.spyStream = null;
            }
        }
    }

    /**
     * The listener receives code 1 to 5 together with the option number for each WILL, WONT, DO or
     * DONT received and for each refusal report.
     */
    public void setOptionListener(final NegotiationListener optionListener)
    {
        this.optionListener = optionListener;
    }

    public void clearOptionListener()
    {
        this.optionListener = null;
    }
}
