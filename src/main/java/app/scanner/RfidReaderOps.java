/*
 * Four entry points that start an RFID reader operation for readerId, each taking a different
 * parameter object. Every method follows one pattern: a non-null parameter is placed in a fresh
 * ServiceHolder and passed to a ReaderFacade start call with events, null and accessControl. Any
 * result other than RFIDResults.sX goes to RfidErrors.throwFailure. A null parameter never reaches
 * the reader and instead throws ReaderException2 with a decoded message and detail text.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidReaderOps {
    /**
     * Public field that defaults to 0; no method here changes it, so it must be set before any
     * call. Each facade call and each throwFailure call receives it unchanged.
     */
    public int readerId;
    public RfidReaderOps() {
    }

    /**
     * Access operation: operStart is stored in operationStart and started through startAccess.
     */
    public void runOperation(OperationStart operStart, ConnectionState3 events, SegmentData accessControl)
            throws ReaderException2, RfidException {
        if (operStart != null) {
            ServiceHolder operParams = new ServiceHolder();
            ScanMode5 mode = ScanMode5.threeMode;
            operParams.operationStart = operStart;

            RFIDResults result = ReaderFacade.startAccess(readerId, operParams, events, null, accessControl);
            // sX is the only result treated as success. throwFailure receives the reader id, a
            // decoded context text, the result and true.
            if (RFIDResults.sX != result) {
                RfidErrors.throwFailure(readerId, ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffe315)), result, true);
            }
        }
        else {
            // With a null operStart, the message comes from decodeSubtract and the detail from the
            // loop below, and both go into ReaderException2.
            String message = ApkIntegrityChecker.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffff9627));
            short s1 = (short) (PseudoRandom.getSeed() ^ 0xffff9887);
            String md;
            {
                int[] iArr = new int["".length()];
                CodePointReader o = new CodePointReader("");
                int i2 = 0;
                while (o.hasNext()) {
                    int next = o.nextChar();
                    CharKind msdk = CharKind.kindOf(next);
                    short[] keys = KeyTable.keys;
                    // Because + binds tighter than ^, each code point is lowered by keys[i2 %
                    // keys.length] ^ (s1 + i2). With an eight-entry table, position 9 uses keys[1]
                    // ^ (s1 + 9).
                    iArr[i2] = msdk.encode(msdk.decode(next) - (keys[i2 % keys.length] ^ s1 + i2));
                    i2++;
                }
                md = new String(iArr, 0, i2);
            }
            throw new ReaderException2(message, md);
        }
    }

    /**
     * Read operation: the BarcodeInfo is stored in operParams.barcodeInfo and started through
     * startRead.
     */
    public void runFilterOperation(BarcodeInfo accessParams, ConnectionState3 events, SegmentData accessControl)
            throws ReaderException2, RfidException {
        if (accessParams != null) {
            ServiceHolder operParams = new ServiceHolder();
            ScanMode5 mode = ScanMode5.zeroMode;
            operParams.barcodeInfo = accessParams;

            RFIDResults result = ReaderFacade.startRead(readerId, operParams, events, null, accessControl);
            if (RFIDResults.sX != result) {
                RfidErrors.throwFailure(readerId, ApkIntegrityChecker.decodeShifted("", (short) (SeedSource.getSeedInt() ^ 0x7494), (short) (SeedSource.getSeedInt() ^ 0x4e97)), result, true);
            }
        }
        else {
            String message = CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x772));
            short s1 = (short) (MersenneTwister.nextInt() ^ 0xffffbe71);
            short s2 = (short) (MersenneTwister.nextInt() ^ 0xffff8c96);
            String md;
            {
                int[] iArr = new int["".length()];
                CodePointReader o = new CodePointReader("");
                int i2 = 0;
                while (o.hasNext()) {
                    int next = o.nextChar();
                    CharKind msdk = CharKind.kindOf(next);
                    // The shift added to each code point is (i2 * s2) ^ s1. It reduces to s1 at i2
                    // = 0 and is (3*s2) ^ s1 at i2 = 3.
                    iArr[i2] = msdk.encode((i2 * s2 ^ s1) + msdk.decode(next));
                    i2++;
                }
                md = new String(iArr, 0, i2);
            }
            throw new ReaderException2(message, md);
        }
    }
    /**
     * Batch operation: KillParams travel in operParams.killParams to startBatch.
     */
    public void runAccessOperation(KillParams accessParams, ConnectionState3 events, SegmentData accessControl)
            throws ReaderException2, RfidException {
        if (accessParams != null) {
            ServiceHolder operParams = new ServiceHolder();
            ScanMode5 mode = ScanMode5.oneMode;
            operParams.killParams = accessParams;

            RFIDResults result = ReaderFacade.startBatch(readerId, operParams, events, null, accessControl);
            if (RFIDResults.sX != result) {
                RfidErrors.throwFailure(readerId, ScanUtils.decodeReverseOffset("", (short) (KeySeedB.getSeedInt() ^ 0x4d18), (short) (KeySeedB.getSeedInt() ^ 0x2091)), result, true);
            }
        }
        else {
            // Both exception texts come from ScannerHelpers routines with separate seeds.
            throw new ReaderException2(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x3bc3)), ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x5857), (short) (SeedSource.getSeedInt() ^ 0x337)));
        }
    }

    /**
     * Setting operation: the IntRange is stored in operParams.intRange and started through
     * startAccessRead. Here the failure context text is built inline.
     */
    public void runSettingOperation(IntRange setupParams, ConnectionState3 events, SegmentData accessControl)
            throws ReaderException2, RfidException {
        if (setupParams != null) {
            ServiceHolder operParams = new ServiceHolder();
            ScanMode5 mode = ScanMode5.twoMode;
            operParams.intRange = setupParams;

            RFIDResults result = ReaderFacade.startAccessRead(readerId, operParams, events, null, accessControl);
            if (RFIDResults.sX != result) {
                short s = (short) (PcgRandom.getSalt() ^ 0x60d9);
                String md;
                {
                    int[] iArr = new int["".length()];
                    CodePointReader o = new CodePointReader("");
                    int i2 = 0;
                    while (o.hasNext()) {
                        int next = o.nextChar();
                        CharKind msdk = CharKind.kindOf(next);
                        // Raises each code point by s + i2, so the first rises by s and the fifth
                        // by s + 4.
                        iArr[i2] = msdk.encode(s + i2 + msdk.decode(next));
                        i2++;
                    }
                    md = new String(iArr, 0, i2);
                }
                RfidErrors.throwFailure(readerId, md, result, true);
            }
        }
        else {
            short s = (short) (MersenneTwister.nextInt() ^ 0xffffef03);
            String message;
            {
                int[] iArr = new int["".length()];
                CodePointReader o = new CodePointReader("");
                int i2 = 0;
                while (o.hasNext()) {
                    int next = o.nextChar();
                    CharKind msdk = CharKind.kindOf(next);
                    // The message raises each code point by 2*s + i2. The detail text below lowers
                    // each code point by 2*s2 + i2 instead.
                    iArr[i2] = msdk.encode(s + s + i2 + msdk.decode(next));
                    i2++;
                }
                message = new String(iArr, 0, i2);
            }
            short s2 = (short) (PcgRandom.getSalt() ^ 0x5e68);
            String md;
            {
                int[] iArr = new int["".length()];
                CodePointReader o = new CodePointReader("");
                int i2 = 0;
                while (o.hasNext()) {
                    int next = o.nextChar();
                    CharKind msdk = CharKind.kindOf(next);
                    iArr[i2] = msdk.encode(msdk.decode(next) - (s2 + s2 + i2));
                    i2++;
                }
                md = new String(iArr, 0, i2);
            }
            throw new ReaderException2(message, md);
        }
    }
}
