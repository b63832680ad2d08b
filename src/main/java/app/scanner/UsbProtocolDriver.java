package app.scanner;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class UsbProtocolDriver extends Session3 {
    public static ByteArrayOutputStream previousBuffer;
    public static int result;
    public static String logTag3;
    public static ByteArrayOutputStream pendingBuffer;
    public static ByteArrayOutputStream responseBuffer;
    public static ByteArrayOutputStream dataBuffer;
    public static final long pollIntervalMs = 50L;
    public static ByteArrayOutputStream bulkBuffer;
    public static final String defaultText;
    public static final Object writeLock;
    public static final Object readLock;
    public boolean ready;
    public int index;
    public UsbDeviceSession manager;
    public int port;
    public String label3;
    public UsbInterface iface;
    public UsbDeviceConnection connection;
    public UsbDevice device;
    public IntentReceiver receiver;
    public int parseState;
    public UsbManager usbManager;
    public String deviceId;
    public boolean encrypted;
    public int checksum = 0;
    public Context context;
    public int sequence;
    public int bytesReceived;
    public int declaredLength;
    public int msgType;

    static {
        defaultText = Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x4ba9), (short) (ScrambledRandom.getSeedInt() ^ 0x4af8));
        writeLock = new Object();
        readLock = new Object();
    }

    public UsbProtocolDriver(Context context) {
        super(context);
        this.context = context;
        logTag3 = UsbProtocolDriver.class.getSimpleName();
        initBuffers();
        responseBuffer = new ByteArrayOutputStream();
        bulkBuffer = new ByteArrayOutputStream();
        sequence = -1;
        bytesReceived = 0;
        declaredLength = 0;
        msgType = 0;
    }

    public UsbProtocolDriver(Context context, UsbProtocolDriver other) {
        super(context);
        this.context = context;
        logTag3 = UsbProtocolDriver.class.getSimpleName();
        initBuffers();
        responseBuffer = new ByteArrayOutputStream();
        bulkBuffer = new ByteArrayOutputStream();
        sequence = -1;
        bytesReceived = 0;
        declaredLength = 0;
        msgType = 0;
    }

    public UsbProtocolDriver(Session3 session) {
        super(session);
    }

    private void handleResponse(TextBuffer buffer) {
        synchronized (readLock) {
            try {
                byte[] bytes = new byte[buffer.getMark() - 4];
                char[] chars = buffer.getBuffer();
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) chars[i];
                }
                responseBuffer.write(bytes);
                String tag;
                try {
                    short key1 = (short) (RandomSource2.getSeedValue() ^ 0x38c7);
                    int[] codes1 = new int["".length()];
                    CharCursor cursor1 = new CharCursor("");
                    int n1 = 0;
                    while (cursor1.hasNext()) {
                        int ch = cursor1.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        short[] keys = KeyTable.KEYS;
                        codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ key1 + n1));
                        n1++;
                    }
                    tag = new String(codes1, 0, n1);
                } catch (Throwable t) {
                    throw new IllegalMonitorStateException();
                }
                LogHelper.log(LogLevel.INFO, tag, LogHelper.decodeText(bytes));
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffff8a7b)));
            result = 1;
            readLock.notify();
        }
    }

    private void handleFramedData(TextBuffer buffer) {
        int seqNum = buffer.getBuffer()[0];
        short key1 = (short) (RandomSource2.getSeedValue() ^ 0x4e60);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int n1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
            n1++;
        }
        LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1) + seqNum
                + Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffffc852)) + sequence);

        int previous = sequence;
        if (previous >= 255) {
            seqNum = previous + 1;
            short key2 = (short) (RandomSource2.getSeedValue() ^ 0x500d);
            short key3 = (short) (RandomSource2.getSeedValue() ^ 0x49a7);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes2[n2] = kind.encode(kind.decode(ch) - (key2 + n2) - key3);
                n2++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes2, 0, n2) + seqNum);
        }

        int length;
        if (seqNum == 0) {
            if (sequence != -1) {
                short key4 = (short) (PseudoRandom.getSeed() ^ 0xffffa941);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int ch = cursor4.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes4[n4] = kind.encode(kind.decode(ch) - (key4 + n4));
                    n4++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes4, 0, n4));
                clearBuffers();
            }
            sequence = 0;

            msgType = buffer.getBuffer()[1];
            declaredLength = 0;
            bytesReceived = 0;
            declaredLength = buffer.getBuffer()[2] << 24;
            declaredLength |= buffer.getBuffer()[3] << 16;
            declaredLength |= buffer.getBuffer()[4] << 8;
            declaredLength |= buffer.getBuffer()[5];

            if (243 == msgType && isEncrypted()) {
                length = buffer.getMark() - 4 - 1 - 1 - 4 - 3;
            } else {
                length = buffer.getMark() - 4 - 1 - 1 - 4;
            }
            String header = ScannerHelpers.invokeIntMethod("", (short) (PcgRandom.getSalt() ^ 0x5456), (short) (PcgRandom.getSalt() ^ 0x5d53))
                    + String.format(ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x720e), (short) (XorKeyD.getKey() ^ 0x6497)), msgType);
            short key5 = (short) (KeySeed.nextInt() ^ 0xffffbfc4);
            int[] codes5 = new int["".length()];
            CharCursor cursor5 = new CharCursor("");
            int n5 = 0;
            while (cursor5.hasNext()) {
                int ch = cursor5.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                short[] keys = KeyTable.KEYS;
                codes5[n5] = kind.encode((keys[n5 % keys.length] ^ key5 + key5 + n5) + kind.decode(ch));
                n5++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, header + new String(codes5, 0, n5) + declaredLength);
        } else {
            if (seqNum != sequence + 1) {
                // sequence error
                sendCodeFrame((byte) 1);
                return;
            }
            length = buffer.getMark() - 4 - 1;
            sequence = seqNum;
        }

        int type = msgType;
        if (243 == type) {
            try {
                if (seqNum == 0) {
                    checksum = buffer.getBuffer()[6];
                    length--;
                }

                if (isEncrypted()) {
                    dataBuffer.write(ByteExtractor.extractBytes(buffer, length, seqNum));
                } else {
                    dataBuffer.write(CharToBytes.toBytes(buffer, length, seqNum));
                }

                if (isEncrypted() && seqNum == 0) {
                    bytesReceived += length + 3;
                    combineChars(buffer.getBuffer()[8], buffer.getBuffer()[9]);
                } else {
                    bytesReceived += length;
                }

                sendCountFrame(sequence);
                String progress = Mixer.decodeStringTwoKeys("", (short) (KeySeed.nextInt() ^ 0xffff8bf5),
                        (short) (KeySeed.nextInt() ^ 0xffff99f1)) + bytesReceived;
                short key6 = (short) (SeedSource.getSeedInt() ^ 0x2288);
                short key7 = (short) (SeedSource.getSeedInt() ^ 0x35d4);
                int[] codes6 = new int["".length()];
                CharCursor cursor6 = new CharCursor("");
                int n6 = 0;
                while (cursor6.hasNext()) {
                    int ch = cursor6.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes6[n6] = kind.encode(kind.decode(ch) - (key6 + n6) + key7);
                    n6++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, progress + new String(codes6, 0, n6) + length
                        + ApkIntegrityChecker.decodeWithSeed("", (short) (XorShiftRandom.getSeedInt() ^ 0xeda))
                        + declaredLength);

                // get out if there's more data to come
                if (bytesReceived < declaredLength) {
                    return;
                }

                sendControlFrame((byte) 1, false, false);

                byte[] payload = StreamBytes.toBytes(dataBuffer, isEncrypted(), getState());
                String summary = CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x6081),
                        (short) (XorShiftRandom.getSeedInt() ^ 0x3820)) + LogHelper.decodeText(payload);
                short key8 = (short) (SeedSource.getSeedInt() ^ 0x4a15);
                short key9 = (short) (SeedSource.getSeedInt() ^ 0x5f50);
                int[] codes8 = new int["".length()];
                CharCursor cursor8 = new CharCursor("");
                int n8 = 0;
                while (cursor8.hasNext()) {
                    int ch = cursor8.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes8[n8] = kind.encode((keys[n8 % keys.length] ^ key8 + key8 + n8 * key9) + kind.decode(ch));
                    n8++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, summary + new String(codes8, 0, n8) + checksum);
                writeBytesAndCheck(payload, checksum);
                clearBuffers();
                sequence = -1;
                return;
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } else if (177 == type) {
            try {
                bytesReceived += length;

                if (seqNum == 0) {
                    i_adjustHeader:
                    {
                        length -= 10; // security header
                        ScanDataReader.readFourteenthChar(buffer);
                    }
                }

                bulkBuffer.write(ByteConverter.toBytes(buffer, length, seqNum));
                sendCountFrame(sequence);
                String progress = CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x529f)) + bytesReceived;
                short key10 = (short) (XorShiftRandom.getSeedInt() ^ 0xd99);
                short key11 = (short) (XorShiftRandom.getSeedInt() ^ 0x7a77);
                int[] codes10 = new int["".length()];
                CharCursor cursor10 = new CharCursor("");
                int n10 = 0;
                while (cursor10.hasNext()) {
                    int ch = cursor10.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes10[n10] = kind.encode((n10 * key11 ^ key10) + kind.decode(ch));
                    n10++;
                }
                String middle = new String(codes10, 0, n10) + length;
                short key12 = (short) (XorKeyD.getKey() ^ 0x2096);
                int[] codes12 = new int["".length()];
                CharCursor cursor12 = new CharCursor("");
                int n12 = 0;
                while (cursor12.hasNext()) {
                    int ch = cursor12.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes12[n12] = kind.encode(kind.decode(ch) - (key12 ^ n12));
                    n12++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, progress + middle + new String(codes12, 0, n12) + declaredLength);

                if (bytesReceived >= declaredLength) {
                    sendControlFrame((byte) 1, false, false);
                    notifyWriteComplete0(bulkBuffer.toByteArray());
                    bulkBuffer.reset();
                    sequence = -1;
                }
                return;
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    private void dispatchCommand(TextBuffer buffer) {
        switch (buffer.getLimit()) {
            case 115: {
                short key1 = (short) (PseudoRandom.getSeed() ^ 0xffff827d);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ key1 + n1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                handleFramedData(buffer);
                break;
            }
            case 121: {
                short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x578a);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode(key1 + key1 + key1 + n1 + kind.decode(ch));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                break;
            }
            case 128: {
                short key1 = (short) (SeedSource.getSeedInt() ^ 0x6f76);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode(kind.decode(ch) - (key1 ^ n1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                handleResponse(buffer);
                break;
            }
            case 145: {
                short key1 = (short) (RandomSource2.getSeedValue() ^ 0x6cde);
                short key2 = (short) (RandomSource2.getSeedValue() ^ 0x28f4);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode((n1 * key2 ^ key1) + kind.decode(ch));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                signalSuccess();
                break;
            }
            case 208:
                LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x3b68)));
                signalSuccess();
                break;
            case 209:
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeMixed("", (short) (KeySeed.nextInt() ^ 0xffff9b39),
                        (short) (KeySeed.nextInt() ^ 0xffffc17d)));
                signalReady();
                break;
            case 243:
                LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x2c9e),
                        (short) (PcgRandom.getSalt() ^ 0x209f)));
                handleDataFrame(buffer);
                break;
            case 247:
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithSeed("", (short) (RandomSource2.getSeedValue() ^ 0x3ac9)));
                handleSimpleFlag(buffer);
                break;
            default:
                LogHelper.log(LogLevel.INFO, logTag3, ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x5df),
                        (short) (PcgRandom.getSalt() ^ 0x4107)));
                break;
        }
    }

    // frame: length, 0x80, 4, 0, payload, two-byte negated sum
    private int sendFrame(byte[] data, boolean awaitResponse, boolean awaitAck) {
        result = -1;
        int frameLength = data.length + 4;
        byte[] frame = new byte[frameLength + 2];
        frame[0] = (byte) frameLength;
        frame[1] = -128;
        frame[2] = 4;
        frame[3] = 0;
        System.arraycopy(data, 0, frame, 4, data.length);
        int sum = 0;
        for (int i = 0; i < frameLength; i++) {
            sum = (frame[i] & 0xff) + sum;
        }
        int chx = -sum;
        frame[frameLength] = (byte) (chx >> 8 & 0xff);
        frame[frameLength + 1] = (byte) (chx & 0xff);

        try {
            if (writeToDevice(frame) > 0) {
                if (awaitAck) {
                    short key1 = (short) (RandomSource2.getSeedValue() ^ 0x3c39);
                    short key2 = (short) (RandomSource2.getSeedValue() ^ 0xd70);
                    int[] codes1 = new int["".length()];
                    CharCursor cursor1 = new CharCursor("");
                    int n1 = 0;
                    while (cursor1.hasNext()) {
                        int ch = cursor1.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        short[] keys = KeyTable.KEYS;
                        codes1[n1] = kind.encode((keys[n1 % keys.length] ^ key1 + key1 + n1 * key2) + kind.decode(ch));
                        n1++;
                    }
                    LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                    synchronized (writeLock) {
                        try {
                            short key3 = (short) (PseudoRandom.getSeed() ^ 0xffff8645);
                            int[] codes3 = new int["".length()];
                            CharCursor cursor3 = new CharCursor("");
                            int n3 = 0;
                            while (cursor3.hasNext()) {
                                int ch = cursor3.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes3[n3] = kind.encode((key3 ^ n3) + kind.decode(ch));
                                n3++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                            writeLock.wait(8000L);
                            short key4 = (short) (RandomSource2.getSeedValue() ^ 0x3018);
                            short key5 = (short) (RandomSource2.getSeedValue() ^ 0x74c);
                            int[] codes4 = new int["".length()];
                            CharCursor cursor4 = new CharCursor("");
                            int n4 = 0;
                            while (cursor4.hasNext()) {
                                int ch = cursor4.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes4[n4] = kind.encode((n4 * key5 ^ key4) + kind.decode(ch));
                                n4++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes4, 0, n4));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (awaitResponse) {
                    LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.decodeSubtract("", (short) (KeySeed.nextInt() ^ 0xffffeab8)));
                    synchronized (readLock) {
                        try {
                            short key6 = (short) (XorShiftRandom.getSeedInt() ^ 0x3b0a);
                            int[] codes6 = new int["".length()];
                            CharCursor cursor6 = new CharCursor("");
                            int n6 = 0;
                            while (cursor6.hasNext()) {
                                int ch = cursor6.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes6[n6] = kind.encode(key6 + key6 + key6 + n6 + kind.decode(ch));
                                n6++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes6, 0, n6));
                            readLock.wait(1000L);
                            LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x47d6)));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    result = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x7118);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int n7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes7[n7] = kind.encode(key7 + n7 + kind.decode(ch));
            n7++;
        }
        LogHelper.log(LogLevel.INFO, logTag3, new String(codes7, 0, n7) + result);
        return result;
    }

    private int sendCharFrame(char value) {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe8;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = value;

        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x112e));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendInitFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe9;
        buffer[2] = 4;
        buffer[3] = 8;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            String charset = ScannerHelpers.invokeIntMethod("", (short) (ScrambledRandom.getSeedInt() ^ 0x700f),
                    (short) (ScrambledRandom.getSeedInt() ^ 0x36a6));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                short key1 = (short) (PseudoRandom.getSeed() ^ 0xffff96f3);
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xfffff5f6);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ n1 * key2 + key1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                synchronized (writeLock) {
                    try {
                        short key3 = (short) (PcgRandom.getSalt() ^ 0x1ba4);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            short[] keys = KeyTable.KEYS;
                            codes3[n3] = kind.encode((keys[n3 % keys.length] ^ key3 + key3 + n3) + kind.decode(ch));
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                        writeLock.wait(8000L);
                        LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x1fba),
                                (short) (XorShiftRandom.getSeedInt() ^ 0x741c)));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendResetFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xea;
        buffer[2] = 4;
        buffer[3] = 8;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            String charset = Mixer.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x6365));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 0x5bb9)));
                synchronized (writeLock) {
                    try {
                        short key1 = (short) (PseudoRandom.getSeed() ^ 0xffff9a95);
                        short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffee14);
                        int[] codes1 = new int["".length()];
                        CharCursor cursor1 = new CharCursor("");
                        int n1 = 0;
                        while (cursor1.hasNext()) {
                            int ch = cursor1.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes1[n1] = kind.encode(kind.decode(ch) - (key1 + n1) - key2);
                            n1++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                        writeLock.wait(8000L);
                        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x1a5f);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes3[n3] = kind.encode(kind.decode(ch) - (key3 + n3));
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getTag() {
        return logTag3;
    }

    private void initBuffers() {
        pendingBuffer = new ByteArrayOutputStream();
        dataBuffer = new ByteArrayOutputStream();
    }

    public static void runInBackground(UsbProtocolDriver driver, byte[] data) {
        driver.processInBackground(data);
    }

    private void handleRawPacket(byte[] data, int length) {
        TextBuffer buffer = new TextBuffer();
        char type = (char) (data[1] & 0xff);
        if (type == 'p') {
            LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x628),
                    (short) (SeedSource.getSeedInt() ^ 0x5801)));
            handlePollPacket(buffer);
        } else if (type == 'r') {
            short key1 = (short) (KeySeed.nextInt() ^ 0xffff8dd9);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode((key1 ^ n1) + kind.decode(ch));
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
            handleAckPacket(buffer);
        } else if (type == '\u0093') {
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x4f38);
            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x3230);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                short[] keys = KeyTable.KEYS;
                codes1[n1] = kind.encode((keys[n1 % keys.length] ^ key1 + key1 + n1 * key2) + kind.decode(ch));
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
            handleBulkFrame(buffer);
        }
    }

    private int sendQueryStatusNow() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xf7;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = 0;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = ScanUtils.decodeOffset("", (short) (KeySeed.nextInt() ^ 0xffff94a8), (short) (KeySeed.nextInt() ^ 0xffffc51d));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                short key1 = (short) (PcgRandom.getSalt() ^ 0x4830);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode(kind.decode(ch) - (key1 + key1 + key1 + n1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                synchronized (writeLock) {
                    try {
                        short key2 = (short) (PcgRandom.getSalt() ^ 0x307b);
                        short key3 = (short) (PcgRandom.getSalt() ^ 0x7266);
                        int[] codes2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int n2 = 0;
                        while (cursor2.hasNext()) {
                            int ch = cursor2.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes2[n2] = kind.encode(key2 + n2 + kind.decode(ch) + key3);
                            n2++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes2, 0, n2));
                        writeLock.wait(8000L);
                        short key4 = (short) (XorShiftRandom.getSeedInt() ^ 0x6b55);
                        short key5 = (short) (XorShiftRandom.getSeedInt() ^ 0x554f);
                        int[] codes4 = new int["".length()];
                        CharCursor cursor4 = new CharCursor("");
                        int n4 = 0;
                        while (cursor4.hasNext()) {
                            int ch = cursor4.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            short[] keys = KeyTable.KEYS;
                            codes4[n4] = kind.encode((keys[n4 % keys.length] ^ key4 + key4 + n4 * key5) + kind.decode(ch));
                            n4++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes4, 0, n4));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void handleAckPacket(TextBuffer buffer) {
        sendAckFrame();
    }

    private void signalSuccess() {
        synchronized (writeLock) {
            short key1 = (short) (PseudoRandom.getSeed() ^ 0xfffffb31);
            short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff8390);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(kind.decode(ch) - (key1 + n1) + key2);
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
            result = 1;
            writeLock.notify();
        }
    }

    public static int combineBytes(byte high, byte low) {
        return (high & 0xff) << 8 | low & 0xff;
    }

    private int sendControlFrame(byte state, boolean working, boolean secure) {
        char[] buffer = new char[257];

        buffer[0] = 6;
        buffer[1] = 0x96;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = (char) state;
        buffer[5] = 0;

        if (working) {
            buffer[5] |= 2;
        }
        if (secure) {
            buffer[5] |= 4;
        }

        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[6] = (char) (chx >> 8 & 0xff);
        buffer[7] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 8);
            String charset = CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x585f), (short) (SeedSource.getSeedInt() ^ 0x7690));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void clearBuffers() {
        pendingBuffer.reset();
        dataBuffer.reset();
    }

    private int sendCheckFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe5;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x6718);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(kind.decode(ch) - (key1 ^ n1));
                n1++;
            }
            if (writeToDevice(data.getBytes(new String(codes1, 0, n1))) > 0) {
                short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x5d09);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes2[n2] = kind.encode(key2 + key2 + key2 + n2 + kind.decode(ch));
                    n2++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes2, 0, n2));
                synchronized (writeLock) {
                    try {
                        LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x5813)));
                        writeLock.wait(8000L);
                        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x5800);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes3[n3] = kind.encode(key3 + n3 + kind.decode(ch));
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendAltFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe4;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x7ef1);
            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x2b6d);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(key1 + n1 + kind.decode(ch) + key2);
                n1++;
            }
            if (writeToDevice(data.getBytes(new String(codes1, 0, n1))) > 0) {
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffc123),
                        (short) (PseudoRandom.getSeed() ^ 0xfffff2e9)));
                synchronized (writeLock) {
                    try {
                        LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x719d)));
                        writeLock.wait(8000L);
                        short key3 = (short) (KeySeed.nextInt() ^ 0xffff8428);
                        short key4 = (short) (KeySeed.nextInt() ^ 0xffffa952);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes3[n3] = kind.encode((n3 * key4 ^ key3) + kind.decode(ch));
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendCodeFrame(byte code) {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xd1;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = (char) code;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            short key1 = (short) (SeedSource.getSeedInt() ^ 0x30b7);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(kind.decode(ch) - (key1 + key1 + key1 + n1));
                n1++;
            }
            if (writeToDevice(data.getBytes(new String(codes1, 0, n1))) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean initManagerOf(UsbProtocolDriver driver) {
        return driver.initManager();
    }

    private int writeToDevice(byte[] data) {
        int written;
        if (connection != null && manager != null) {
            short key1 = (short) (KeySeed.nextInt() ^ 0xffffe86c);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1) + LogHelper.decodeText(data));
            manager.writeData(data);
            written = 1;
        } else {
            written = -1;
        }
        return written;
    }

    public static UsbDeviceSession setManager(UsbProtocolDriver driver, UsbDeviceSession session) {
        driver.manager = session;
        return session;
    }

    private void processInBackground(byte[] data) {
        new PacketThread(this, data).start();
    }

    private boolean isFrameStart(char value) {
        return value == 'p' || value == 'r' || value == '\u0093';
    }

    public static int joinBytes(byte high, byte low) {
        return combineBytes(high, low);
    }

    private int sendPollFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xc5;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            String charset = ScannerHelpers.invokeIntMethod("", (short) (RandomSource2.getSeedValue() ^ 0x77c1),
                    (short) (RandomSource2.getSeedValue() ^ 0x7038));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                short key1 = (short) (KeySeed.nextInt() ^ 0xffff9fde);
                short key2 = (short) (KeySeed.nextInt() ^ 0xffffc8a9);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ n1 * key2 + key1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                synchronized (writeLock) {
                    try {
                        LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x7934)));
                        writeLock.wait(8000L);
                        short key3 = (short) (XorShiftRandom.getSeedInt() ^ 0x3560);
                        short key4 = (short) (XorShiftRandom.getSeedInt() ^ 0x7f83);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes3[n3] = kind.encode(kind.decode(ch) - (n3 * key4 ^ key3));
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendEmptyFrame(byte value) {
        return sendFrame(new byte[]{}, true, false);
    }

    private void handleDataFrame(TextBuffer buffer) {
        if ((buffer.getCurrentChar() & 2) > 0) {
            try {
                LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x404)));
                if (isEncrypted()) {
                    byte[] payload = FrameCodec.extractBytes(buffer);
                    if (payload != null) {
                        dataBuffer.write(payload);
                    }
                } else {
                    dataBuffer.write(PacketUtils.readBytes(buffer));
                }
            } catch (IOException e) {
                LogHelper.log(LogLevel.INFO, logTag3, ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0xac5),
                        (short) (XorShiftRandom.getSeedInt() ^ 0x14ad)) + e.getMessage());
                e.printStackTrace();
            }
        } else {
            LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.decodeWithMask("", (short) (PcgRandom.getSalt() ^ 0x43bb)));
            try {
                LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.invokeIntMethod("", (short) (XorKeyD.getKey() ^ 0x54a5),
                        (short) (XorKeyD.getKey() ^ 0x7b36)));
                if (isEncrypted()) {
                    byte[] payload = FrameCodec.extractBytes(buffer);
                    if (payload != null) {
                        dataBuffer.write(payload);
                    }
                } else {
                    dataBuffer.write(PacketUtils.readBytes(buffer));
                }
            } catch (IOException e) {
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithSeed("", (short) (PseudoRandom.getSeed() ^ 0xffffb8aa)) + e.getMessage());
                e.printStackTrace();
            }

            int skip;
            if ((buffer.getCurrentChar() & 1) > 0) {
                short key1 = (short) (RandomSource2.getSeedValue() ^ 0x39a9);
                short key2 = (short) (RandomSource2.getSeedValue() ^ 0x7a2e);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ n1 * key2 + key1));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                if (previousBuffer == dataBuffer) {
                    short key3 = (short) (XorKeyD.getKey() ^ 0x4df4);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        short[] keys = KeyTable.KEYS;
                        codes3[n3] = kind.encode((keys[n3 % keys.length] ^ key3 + key3 + n3) + kind.decode(ch));
                        n3++;
                    }
                    LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                    skip = 1;
                } else {
                    skip = 0;
                }
            } else {
                skip = 0;
            }

            if (skip == 0) {
                byte[] payload = StreamBytes.toBytes(dataBuffer, isEncrypted(), getState());
                int tag = FrameCodec.firstByte(buffer);
                short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x6f97);
                short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x7d1);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int ch = cursor4.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes4[n4] = kind.encode(kind.decode(ch) - (n4 * key5 ^ key4));
                    n4++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes4, 0, n4) + LogHelper.decodeText(payload)
                        + ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x7e59),
                        (short) (RandomSource2.getSeedValue() ^ 0x6282)) + tag);
                writeBytesAndCheck(payload, tag);
            }
            previousBuffer = dataBuffer;
            clearBuffers();
            if (isEncrypted()) {
                sendControlFrame((byte) 1, false, false);
            }
        }
        if (!isEncrypted()) {
            sendAckFrame();
        }
    }

    private boolean initManager() {
        boolean created = false;
        try {
            if (manager == null) {
                manager = UsbDeviceSession.getInstance(context, context.getPackageName());
                manager.setListener(new DisposeAction(this));
                created = true;
            }
        } catch (Exception e) {
        }
        return created;
    }

    // synchronous sending of frames with timeout
    private int sendFrameWithTimeout(byte[] data, boolean awaitResponse, boolean awaitAck, int timeout) {
        result = -1;
        int frameLength = data.length + 4;
        byte[] frame = new byte[frameLength + 2];
        frame[0] = (byte) frameLength;
        frame[1] = -128;
        frame[2] = 4;
        frame[3] = 0;
        System.arraycopy(data, 0, frame, 4, data.length);
        int sum = 0;
        for (int i = 0; i < frameLength; i++) {
            sum = (frame[i] & 0xff) + sum;
        }
        int chx = -sum;
        frame[frameLength] = (byte) (chx >> 8 & 0xff);
        frame[frameLength + 1] = (byte) (chx & 0xff);

        try {
            if (writeToDevice(frame) > 0) {
                if (awaitAck) {
                    short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffff49);
                    int[] codes1 = new int["".length()];
                    CharCursor cursor1 = new CharCursor("");
                    int n1 = 0;
                    while (cursor1.hasNext()) {
                        int ch = cursor1.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
                        n1++;
                    }
                    LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                    synchronized (writeLock) {
                        try {
                            short key2 = (short) (PcgRandom.getSalt() ^ 0x2a8c);
                            int[] codes2 = new int["".length()];
                            CharCursor cursor2 = new CharCursor("");
                            int n2 = 0;
                            while (cursor2.hasNext()) {
                                int ch = cursor2.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes2[n2] = kind.encode(kind.decode(ch) - (key2 + key2 + n2));
                                n2++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes2, 0, n2));
                            writeLock.wait(8000L);
                            short key3 = (short) (SeedSource.getSeedInt() ^ 0x12a9);
                            short key4 = (short) (SeedSource.getSeedInt() ^ 0x1316);
                            int[] codes3 = new int["".length()];
                            CharCursor cursor3 = new CharCursor("");
                            int n3 = 0;
                            while (cursor3.hasNext()) {
                                int ch = cursor3.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes3[n3] = kind.encode(kind.decode(ch) - (key3 + n3) - key4);
                                n3++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (awaitResponse) {
                    LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.decodeWithMask("", (short) (PcgRandom.getSalt() ^ 0x225)));
                    synchronized (readLock) {
                        try {
                            short key5 = (short) (KeySeed.nextInt() ^ 0xffff90b0);
                            short key6 = (short) (KeySeed.nextInt() ^ 0xffffd972);
                            int[] codes5 = new int["".length()];
                            CharCursor cursor5 = new CharCursor("");
                            int n5 = 0;
                            while (cursor5.hasNext()) {
                                int ch = cursor5.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes5[n5] = kind.encode(key5 + n5 + kind.decode(ch) - key6);
                                n5++;
                            }
                            String waiting = new String(codes5, 0, n5) + timeout;
                            short key7 = (short) (PcgRandom.getSalt() ^ 0x6faa);
                            short key8 = (short) (PcgRandom.getSalt() ^ 0x594b);
                            int[] codes7 = new int["".length()];
                            CharCursor cursor7 = new CharCursor("");
                            int n7 = 0;
                            while (cursor7.hasNext()) {
                                int ch = cursor7.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                short[] keys = KeyTable.KEYS;
                                codes7[n7] = kind.encode(kind.decode(ch) - (keys[n7 % keys.length] ^ n7 * key8 + key7));
                                n7++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, waiting + new String(codes7, 0, n7));
                            readLock.wait(timeout);
                            short key9 = (short) (ScrambledRandom.getSeedInt() ^ 0x72fe);
                            int[] codes9 = new int["".length()];
                            CharCursor cursor9 = new CharCursor("");
                            int n9 = 0;
                            while (cursor9.hasNext()) {
                                int ch = cursor9.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                short[] keys = KeyTable.KEYS;
                                codes9[n9] = kind.encode((keys[n9 % keys.length] ^ key9 + key9 + n9) + kind.decode(ch));
                                n9++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes9, 0, n9));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    result = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogHelper.log(LogLevel.INFO, logTag3,
                Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0xe2e), (short) (ScrambledRandom.getSeedInt() ^ 0x6bad)) + result);
        return result;
    }

    private int sendQueryStatus() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xca;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = 0;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x733a), (short) (PcgRandom.getSalt() ^ 0xb02));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void signalReady() {
        synchronized (writeLock) {
            LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithSeed("", (short) (XorKeyD.getKey() ^ 0x1a8a)));
            result = 0;
            writeLock.notify();
        }
    }

    private void handleSimpleFlag(TextBuffer buffer) {
        char flag = buffer.getBuffer()[0];
        sendAckFrame();
    }

    private int sendCharFrameAlt(char value) {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe7;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = value;

        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x63ed), (short) (XorKeyD.getKey() ^ 0x2b98));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int combineChars(char high, char low) {
        return high << 8 | low;
    }

    private void handlePollPacket(TextBuffer buffer) {
        char[] frame = new char[257];

        frame[0] = 0;
        frame[1] = 'q';
        frame[2] = 0;
        frame[0] = 3;
        int sum = 0;
        for (int i = 0; i < frame[0]; i++) {
            sum += frame[i];
        }
        int chx = -sum;
        frame[3] = (char) (chx >> 8 & 0xff);
        frame[4] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(frame, 0, 5);
            String charset = ApkIntegrityChecker.decodeWithShift("", (short) (XorKeyD.getKey() ^ 0x1ad8));
            writeToDevice(data.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private int sendCheckFrameB() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe6;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = 1;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x182f));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                short key1 = (short) (RandomSource2.getSeedValue() ^ 0x1ecf);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode(key1 + n1 + kind.decode(ch));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    private int sendCharCheckFrame(char value) {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xe6;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = value;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x1549));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithShift("", (short) (XorKeyD.getKey() ^ 0x7d4)));
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int sendSyncFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xc4;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x608c);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
                n1++;
            }
            if (writeToDevice(data.getBytes(new String(codes1, 0, n1))) > 0) {
                short key2 = (short) (KeySeed.nextInt() ^ 0xffffec17);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes2[n2] = kind.encode(kind.decode(ch) - (key2 + key2 + n2));
                    n2++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes2, 0, n2));
                synchronized (writeLock) {
                    try {
                        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x1f7f);
                        short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x51e4);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int n3 = 0;
                        while (cursor3.hasNext()) {
                            int ch = cursor3.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes3[n3] = kind.encode(kind.decode(ch) - (key3 + n3) - key4);
                            n3++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes3, 0, n3));
                        writeLock.wait(8000L);
                        short key5 = (short) (XorKeyD.getKey() ^ 0x2fee);
                        int[] codes5 = new int["".length()];
                        CharCursor cursor5 = new CharCursor("");
                        int n5 = 0;
                        while (cursor5.hasNext()) {
                            int ch = cursor5.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes5[n5] = kind.encode(kind.decode(ch) - (key5 + n5));
                            n5++;
                        }
                        LogHelper.log(LogLevel.INFO, logTag3, new String(codes5, 0, n5));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void sendAckFrame() {
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xd0;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[0] = 4;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            short key1 = (short) (SeedSource.getSeedInt() ^ 0x4d60);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(kind.decode(ch) - (key1 ^ n1));
                n1++;
            }
            writeToDevice(data.getBytes(new String(codes1, 0, n1)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private int sendStatusFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0xf7;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = 1;
        buffer[0] = 5;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[5] = (char) (chx >> 8 & 0xff);
        buffer[6] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 7);
            String charset = CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x2474));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                short key1 = (short) (KeySeed.nextInt() ^ 0xffff8fb9);
                short key2 = (short) (KeySeed.nextInt() ^ 0xffffeb90);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode((n1 * key2 ^ key1) + kind.decode(ch));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void handleBulkFrame(TextBuffer buffer) {
        sendCheckFrameB();
    }

    public int sendDescriptorFrame() {
        result = -1;
        char[] buffer = new char[257];

        buffer[0] = 0;
        buffer[1] = 0x90;
        buffer[2] = 4;
        buffer[3] = 0;
        buffer[4] = 0;
        buffer[5] = 2;
        buffer[6] = 0;
        buffer[7] = 5;
        buffer[8] = 0;
        buffer[9] = 9;
        buffer[10] = 2;
        buffer[11] = 40;
        buffer[0] = 12;
        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[12] = (char) (chx >> 8 & 0xff);
        buffer[13] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 14);
            String charset = ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x4d0),
                    (short) (RandomSource2.getSeedValue() ^ 0x3598));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithSeed("", (short) (PseudoRandom.getSeed() ^ 0xfffffca1)));
                synchronized (writeLock) {
                    try {
                        LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x2ee4),
                                (short) (XorShiftRandom.getSeedInt() ^ 0x275f)));
                        writeLock.wait(8000L);
                        LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x5683),
                                (short) (RandomSource2.getSeedValue() ^ 0x43e1)));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Result send(PacketBuilder request, Command response, boolean extended) {
        Result outcome = Result.NONE;

        switch (request.getType()) {
            case 1:
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode((short) 1);
                }
                return outcome;

            case 2: {
                byte[] bytes = request.toByteArray();
                short key1 = (short) (KeySeed.nextInt() ^ 0xfffffe87);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int n1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes1[n1] = kind.encode(key1 + n1 + kind.decode(ch));
                    n1++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1) + LogHelper.decodeText(bytes));
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode((short) 2);
                }
                return outcome;
            }

            case 4:
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode((short) 4);
                }
                return outcome;

            case 5:
            case 6:
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode(request.getType());
                }
                return outcome;

            case 32:
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode((short) 32);
                }
                return outcome;

            case 100: {
                byte[] bytes = request.toByteArray();
                LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeWithShift("", (short) (SeedSource.getSeedInt() ^ 0x707c)) + LogHelper.decodeText(bytes));
                if (1 == sendFrameWithTimeout(request.toByteArray(), request.isEnabled(), false, request.getOffset())) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x466a)) + LogHelper.decodeText(response.getBytes()));
                    responseBuffer.reset();
                    response.setCode((short) 100);
                }
                return outcome;
            }

            case 101:
                if (1 == sendFrame(request.toByteArray(), true, false)) {
                    outcome = Result.OK;
                    response.setBytes(responseBuffer.toByteArray());
                    responseBuffer.reset();
                    response.setCode((short) 101);
                }
                return outcome;

            case 2002:
                if (1 == sendSyncFrame()) {
                    break;
                }
                return outcome;
            case 2003:
                if (1 == sendPollFrame()) {
                    break;
                }
                return outcome;
            case 2011:
                if (1 == sendAltFrame()) {
                    break;
                }
                return outcome;
            case 2012:
                if (1 == sendCheckFrame()) {
                    break;
                }
                return outcome;
            case 2013:
                if (1 == sendResetFrame()) {
                    break;
                }
                return outcome;
            case 2014:
                if (1 == sendInitFrame()) {
                    break;
                }
                return outcome;
            case 2020:
                if (1 == sendQueryStatus()) {
                    break;
                }
                return outcome;
            case 3000:
                if (1 == sendStatusFrame()) {
                    break;
                }
                return outcome;
            case 3500:
                if (1 == sendQueryStatusNow()) {
                    break;
                }
                return outcome;

            case 6000: {
                int mode = Integer.parseInt((String) ((Parameter) request.getParameters().get(0)).getValue());
                if (mode >= 42 && 48 >= mode && extended) {
                    switch (mode) {
                        case 42:
                            if (1 == sendCharFrame('\u0001')) {
                                break;
                            }
                            return outcome;
                        case 43:
                            if (1 == sendCharFrameAlt('\u0001')) {
                                break;
                            }
                            return outcome;
                        case 45:
                            if (1 == sendCharFrameAlt('\u0004')) {
                                break;
                            }
                            return outcome;
                        case 46:
                            if (1 == sendCharFrame('\u0004')) {
                                break;
                            }
                            return outcome;
                        case 47:
                            if (1 != sendCharFrameAlt('\u0002')) {
                                return outcome;
                            }
                            break;
                        case 48:
                            if (1 == sendCharFrame('\u0002')) {
                                break;
                            }
                            return outcome;
                        default:
                            return outcome;
                    }
                    break;
                }
                if (mode >= 0 && 26 >= mode && extended) {
                    if (1 == sendCharCheckFrame((char) mode)) {
                        break;
                    }
                    return outcome;
                }
                if (1 == sendEmptyFrame((byte) mode)) {
                    outcome = Result.OK;
                    responseBuffer.reset();
                }
                return outcome;
            }

            default:
                return outcome;
        }
        outcome = Result.OK;
        return outcome;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void onDataReceived(byte[] data, int length) {
        if (length >= 2 && isFrameStart((char) (data[1] & 0xff))) {
            handleRawPacket(data, length);
        } else {
            TextBuffer buffer = null;
            parseState = 0;
            for (int i = 0; i < length; i++) {
                char value = (char) (data[i] & 0xff);
                switch (parseState) {
                    case 0:
                        buffer = new TextBuffer();
                        buffer.setMark(value);
                        if (buffer.getMark() >= 4 && buffer.getMark() <= 255) {
                            buffer.setLength(65536);
                            buffer.setLength(buffer.getLength() - value);
                            parseState = 1;
                            break;
                        }
                        if (buffer.getMark() >= 2) {
                            int next = i + 1;
                            if (length > next && isFrameStart((char) (data[next] & 0xff))) {
                                byte[] packet = Arrays.copyOfRange(data, i, buffer.getMark() + i + 2);
                                handleRawPacket(packet, packet.length);
                                i += buffer.getMark() + 2;
                                parseState = 0;
                                break;
                            }
                        }
                        // parse error: stop on the next pass
                        parseState = 7;
                        i--;
                        break;

                    case 1:
                        buffer.setLimit(value);
                        buffer.setLength(buffer.getLength() - value);
                        parseState = 2;
                        break;

                    case 2:
                        buffer.skipChar(value);
                        parseState = 3;
                        buffer.setLength(buffer.getLength() - value);
                        break;

                    case 3:
                        buffer.setCurrentChar(value);
                        buffer.setLength(buffer.getLength() - value);
                        if (buffer.getMark() == 4) {
                            parseState = 5;
                        } else {
                            parseState = 4;
                        }
                        buffer.setPosition(4);
                        break;

                    case 4:
                        buffer.getBuffer()[buffer.getPosition() - 4] = value;
                        buffer.setPosition(buffer.getPosition() + 1);
                        buffer.setLength(buffer.getLength() - value);
                        if (buffer.getPosition() == buffer.getMark()) {
                            parseState = 5;
                        }
                        break;

                    case 5:
                        buffer.getBuffer()[buffer.getPosition() - 4] = '\0';
                        buffer.setCount(value << 8);
                        parseState = 6;
                        break;

                    case 6:
                        buffer.setCount(value | buffer.getCount());
                        if (buffer.getCount() == buffer.getLength()) {
                            dispatchCommand(buffer);
                        }
                        // next frame is coming in the same read
                        if (length > i + 1) {
                            short key1 = (short) (RandomSource2.getSeedValue() ^ 0x3694);
                            int[] codes1 = new int["".length()];
                            CharCursor cursor1 = new CharCursor("");
                            int n1 = 0;
                            while (cursor1.hasNext()) {
                                int ch = cursor1.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
                                n1++;
                            }
                            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1));
                            parseState = 0;
                        }
                        break;

                    case 7:
                        length = 0;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public void updateDescription() {
        String label = getLabel();
        String name = getName();
        if (label != null && name != null && label.length() > 6) {
            String prefix = label.substring(0, 6);
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x7c0b);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode((key1 ^ n1) + kind.decode(ch));
                n1++;
            }
            setDescription(prefix + new String(codes1, 0, n1) + name);
        }
    }

    public boolean startSession() {
        boolean connected = false;
        try {
            connected = manager.connect(context);
        } catch (Exception e) {
        }

        if (connected) {
            receiver = new IntentReceiver(this);
            LogHelper.log(LogLevel.INFO, logTag3,
                    ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x45d), (short) (XorKeyD.getKey() ^ 0x10bd)) + receiver.hashCode());
            context.registerReceiver(receiver,
                    new IntentFilter(ScannerHelpers.decodeWithMask("", (short) (PseudoRandom.getSeed() ^ 0xffffbdf9))));
        }

        return connected;
    }

    public int getPort() {
        return port;
    }

    public int sendCountFrame(int count) {
        char[] buffer = new char[257];

        buffer[0] = 4;
        buffer[1] = 't';
        buffer[2] = 0;
        buffer[3] = (char) (count > 255 ? count % 256 : count);

        int sum = 0;
        for (int i = 0; i < buffer[0]; i++) {
            sum += buffer[i];
        }
        int chx = -sum;
        buffer[4] = (char) (chx >> 8 & 0xff);
        buffer[5] = (char) (chx & 0xff);

        try {
            String data = String.valueOf(buffer, 0, 6);
            String charset = Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xfffff0e2));
            if (writeToDevice(data.getBytes(charset)) > 0) {
                result = 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public Result sendBytes(byte[] data, boolean extended) {
        return null;
    }

    public boolean connect(DeviceManager handler) {
        setBusy(true);
        boolean opened = findAndOpenDevice();
        if (opened) {
            updateDescription();
            setSessionId(Mixer.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x89a)));
            Session3.setHandler(handler);
        }
        setBusy(false);
        return opened;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setLabel2(String label) {
        label3 = label;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public synchronized void close() {
        LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.invokeIntMethod("", (short) (XorShiftRandom.getSeedInt() ^ 0x3769),
                (short) (XorShiftRandom.getSeedInt() ^ 0x5ecb)));

        UsbDeviceSession session = manager;
        if (session != null) {
            session.disconnect();
        }

        IntentReceiver current = receiver;
        if (current != null) {
            context.unregisterReceiver(current);
            short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffa3d4);
            short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffbead);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                short[] keys = KeyTable.KEYS;
                codes1[n1] = kind.encode(kind.decode(ch) - (keys[n1 % keys.length] ^ n1 * key2 + key1));
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, new String(codes1, 0, n1) + receiver.hashCode());
        }
    }

    @Override
    public void onOpen() {
    }

    public int getIndex() {
        return index;
    }

    public UsbDevice getDevice2() {
        return device;
    }

    public void setDevice(UsbDevice device) {
        this.device = device;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean findAndOpenDevice() {
        boolean opened = false;
        UsbDeviceConnection opening;

        try {
            LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffef3c),
                    (short) (PseudoRandom.getSeed() ^ 0xffffe6db)) + device.getDeviceName());
            int interfaceCount = device.getInterfaceCount();

            String summary = ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffe46a), (short) (PseudoRandom.getSeed() ^ 0xfffff664))
                    + device.getDeviceName()
                    + ApkIntegrityChecker.decodeWithSeed("", (short) (RandomSource2.getSeedValue() ^ 0x3dfc))
                    + interfaceCount;
            short key1 = (short) (XorKeyD.getKey() ^ 0x1365);
            short key2 = (short) (XorKeyD.getKey() ^ 0x7215);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int n1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[n1] = kind.encode(key1 + n1 + kind.decode(ch) + key2);
                n1++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, summary + new String(codes1, 0, n1));

            iface = null;
            for (int i = 0; i < interfaceCount; i++) {
                UsbInterface candidate = device.getInterface(i);
                // communications class interface
                if (candidate.getInterfaceClass() == 2) {
                    LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x57fe),
                            (short) (RandomSource2.getSeedValue() ^ 0x2138)));
                    iface = candidate;
                } else {
                    setReady(false);
                }
            }

            if (iface == null) {
                return false;
            }
            LogHelper.log(LogLevel.INFO, logTag3, CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x4674)) + iface.getEndpointCount()
                    + ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x3eed), (short) (SeedSource.getSeedInt() ^ 0x6294)));

            for (int i = 0; i < iface.getEndpointCount(); i++) {
                if (iface.getEndpoint(i).getDirection() == 128) {
                    LogHelper.log(LogLevel.INFO, logTag3, ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x4911))
                            + i + ApkIntegrityChecker.decodeWithShift("", (short) (XorKeyD.getKey() ^ 0x29fb)));
                    iface.getEndpoint(i);
                } else {
                    LogHelper.log(LogLevel.INFO, logTag3, ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xfffffc1e))
                            + i + CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x35c8))
                            + iface.getEndpoint(i).getDirection());
                }
            }

            LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x3e17)) + device.getDeviceName());

            opening = usbManager.openDevice(device);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        try {
            if (opening == null) {
                LogHelper.log(LogLevel.INFO, logTag3, Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x6bd),
                        (short) (ScrambledRandom.getSeedInt() ^ 0x3c99)) + device.getDeviceName());
                return opened;
            }

            String openedText = Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffffa834)) + device.getDeviceName();
            short key3 = (short) (XorShiftRandom.getSeedInt() ^ 0x714e);
            short key4 = (short) (XorShiftRandom.getSeedInt() ^ 0x4b8d);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes3[n3] = kind.encode(kind.decode(ch) - (key3 + n3) - key4);
                n3++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, openedText + new String(codes3, 0, n3));

            // claim exclusive access to the interface
            if (!opening.claimInterface(iface, true)) {
                short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x4f38);
                int[] codes5 = new int["".length()];
                CharCursor cursor5 = new CharCursor("");
                int n5 = 0;
                while (cursor5.hasNext()) {
                    int ch = cursor5.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    short[] keys = KeyTable.KEYS;
                    codes5[n5] = kind.encode((keys[n5 % keys.length] ^ key5 + key5 + n5) + kind.decode(ch));
                    n5++;
                }
                LogHelper.log(LogLevel.INFO, logTag3, new String(codes5, 0, n5) + device.getDeviceName());
                return opened;
            }

            short key6 = (short) (PseudoRandom.getSeed() ^ 0xffffee4b);
            int[] codes6 = new int["".length()];
            CharCursor cursor6 = new CharCursor("");
            int n6 = 0;
            while (cursor6.hasNext()) {
                int ch = cursor6.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes6[n6] = kind.encode(kind.decode(ch) - (key6 + n6));
                n6++;
            }
            String claimed = new String(codes6, 0, n6) + device.getDeviceName();
            short key7 = (short) (XorKeyD.getKey() ^ 0x7130);
            short key8 = (short) (XorKeyD.getKey() ^ 0x3538);
            int[] codes7 = new int["".length()];
            CharCursor cursor7 = new CharCursor("");
            int n7 = 0;
            while (cursor7.hasNext()) {
                int ch = cursor7.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes7[n7] = kind.encode(key7 + n7 + kind.decode(ch) - key8);
                n7++;
            }
            LogHelper.log(LogLevel.INFO, logTag3, claimed + new String(codes7, 0, n7));

            connection = opening;
            setValue(connection.getSerial());
            LogHelper.log(LogLevel.INFO, logTag3, ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffeee1),
                    (short) (PseudoRandom.getSeed() ^ 0xffffe34a)) + getDeviceId());
            return initManager();
        } catch (Exception ex) {
            ex.printStackTrace();
            return opened;
        }
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean checkReady() {
        return false;
    }

    public String getLabel2() {
        return label3;
    }

    public void setUsbManager(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
