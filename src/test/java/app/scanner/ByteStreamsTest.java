package app.scanner;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

// Bytes moved between buffers and channels, and a scanner frame put together from the bytes a USB read gave.
@RunWith(RobolectricTestRunner.class)
public class ByteStreamsTest {

    // Only as much as the target holds is moved, from where the source stands; the rest stays in the source.
    @Test
    public void transferMovesWhatFitsAndKeepsTheRest() {
        ByteBuffer from = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6});
        from.get();
        ByteBuffer to = ByteBuffer.allocate(3);

        assertEquals(3, BufferUtil.transfer(from, to));
        assertEquals("[2, 3, 4]", Arrays.toString(to.array()));
        assertEquals(2, from.remaining());
        assertEquals(5, from.get());
    }

    // With nothing queued, the writes are done when the wrapped stream has nothing left to write out.
    @Test
    public void flushWritesIsDoneOnlyWhenTheStreamHasNothingLeft() throws Exception {
        RequestResult request = new RequestResult(null, (Request2) null);
        assertEquals(true, ChannelIo.flushWrites(request, new Stream(false)));
        assertEquals(false, ChannelIo.flushWrites(request, new Stream(true)));
    }

    // A frame whose payload is shorter than its size byte says is not handed on after its time is up.
    @Test
    public void shortFrameIsNotHandedOn() {
        final List<Integer> delivered = new ArrayList<>();
        UsbProtocolDriver driver = new UsbProtocolDriver(RuntimeEnvironment.getApplication()) {
            @Override
            public void onDataReceived(byte[] data, int length) {
                delivered.add(length);
            }
        };
        new DataSenderThread(driver, new byte[] {5, 1, 2}).run();
        assertEquals(0, delivered.size());
    }

    // A stream whose second part is not there yet when available() is asked (it says 0) is still copied whole,
    // and a header put before it gives its whole size, whether the stream can be marked or not.
    @Test
    public void aStreamIsCopiedWholeWhenMoreComesLater() throws Exception {
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        StreamCopier.copyToStream(copy, arrivingInParts());
        assertEquals("[1, 2, 3, 4]", Arrays.toString(copy.toByteArray()));
        byte[] tail = {'4', 31, 31, 1, 2, 3, 4};
        for (InputStream in : new InputStream[] {arrivingInParts(), new BufferedInputStream(arrivingInParts())}) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamHeaderUtil.copyWithHeader(in, out, "k", 'E');
            byte[] written = out.toByteArray();
            assertEquals(Arrays.toString(tail), Arrays.toString(Arrays.copyOfRange(written, written.length - tail.length, written.length)));
        }
    }

    // An XML document whose end is not there yet when available() is asked is still read whole.
    @Test
    public void xmlArrivingInPartsIsReadWhole() throws Exception {
        XmlRecordParser.transformStream(new SequenceInputStream(new ByteArrayInputStream("<a>".getBytes()), new ByteArrayInputStream("</a>".getBytes())));
    }

    // A byte of 0x80 or more read on its own comes back as 128..255, not negative and not as the end of the stream.
    @Test
    public void highByteReadAloneIsNotNegative() throws Exception {
        UsbDeviceConnection device = new UsbDeviceConnection(null) {
            @Override
            public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
                buffer[0] = (byte) 0xFF;
                return 1;
            }
        };
        assertEquals(255, new UsbInputStream(device, null).read());
    }

    // A port read that times out before the buffer is full gives the bytes that came so far.
    @Test
    public void portReadThatTimesOutGivesWhatCame() throws Exception {
        UsbInterfaceHolder port = new UsbInterfaceHolder(null, null, 0);
        port.connection = new UsbDeviceConnection(null) {
            int calls;
            @Override
            public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
                return ++calls == 2 ? -1 : Math.min(length, 2);
            }
        };
        assertEquals(2, port.read(new byte[8], 100));
    }

    // A scanner whose device can't be opened is not taken as connected.
    @Test
    public void scannerThatCannotBeOpenedDoesNotConnect() {
        UsbInterface cdc = new UsbInterface(0, 0, null, 2, 0, 0);
        cdc.setEndpoints(new UsbEndpoint[0]);
        UsbConfiguration config = new UsbConfiguration(0, null, 0, 0);
        config.setInterfaces(new UsbInterface[] {cdc});
        UsbProtocolDriver driver = new UsbProtocolDriver(RuntimeEnvironment.getApplication());
        driver.setDevice(new UsbDevice.Builder("d", 1, 2, 0, 0, 0, null, null, "1", new UsbConfiguration[] {config}, "s",
                false, false, false, false, false).build(new IUsbSerialReader.Default()));
        driver.setUsbManager(new UsbManager(RuntimeEnvironment.getApplication(), null) {
            @Override
            public UsbDeviceConnection openDevice(UsbDevice device) {
                return null;
            }
        });
        assertEquals(false, driver.connect(null));
    }

    static InputStream arrivingInParts() {
        return new SequenceInputStream(new ByteArrayInputStream(new byte[] {1, 2}), new ByteArrayInputStream(new byte[] {3, 4}));
    }

    static class Stream implements ByteChannelStream {
        final boolean ready;

        Stream(boolean ready) {
            this.ready = ready;
        }

        @Override public int readInto(ByteBuffer buffer) { return 0; }
        @Override public void flush() { }
        @Override public boolean isEnd() { return false; }
        @Override public boolean isReady() { return ready; }
        @Override public boolean isClosed() { return false; }
        @Override public int read(ByteBuffer dst) { return 0; }
        @Override public int write(ByteBuffer src) { return 0; }
        @Override public boolean isOpen() { return true; }
        @Override public void close() { }
    }
}
