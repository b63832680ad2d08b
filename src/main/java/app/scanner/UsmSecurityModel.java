/*
 * Checks and unpacks incoming messages of a user-based security model. A message is a sequence: a
 * version, a header sequence (max size at index 1, flag octets at 2, security model at 3), a
 * security-parameters octet string and a scoped PDU. parseMessage only checks version and model.
 * processIncoming decodes the security parameters and runs the engine and user checks against the
 * shared CacheStore. It decrypts or unwraps the scoped PDU, then checks the auth flag and the
 * digest, the time window and the privacy flag before returning the binding node. Errors from
 * reading the PDU wait until those checks pass.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * User-based security model: parses incoming messages, checks their security
 * parameters and decrypts the scoped PDU.
 */
public class UsmSecurityModel extends ResultExtractor implements SecurityModel {
    /**
     * Set once in the static block when the class loads, and not changed after that.
     */
    public static final String MODEL_LABEL;

    static {
        // The value comes from a keyed decode whose key mixes the shared SeedSource key with a
        // fixed constant. Nothing else in this class reads it.
        MODEL_LABEL = CryptoUtil.decode("",
                (short) (SeedSource.getKey() ^ (0xdf9920 ^ 0xdfd56f)));
    }

    /**
     * Reads the header sequence and returns its element at index 1 as the maximum message size.
     * Any other element type there becomes a ScanError whose text ends with that element's
     * description.
     */
    @Override
    public int getMaxSize(ContainerBox root) throws ScanError {
        ContainerBox body = readSequence(root);
        int maxSizeField = 1;
        TlvElement element = body.childAt(maxSizeField);
        if (!(element instanceof IntValue)) {
            throw new ScanError(TextCipher.decodePair("", (short) (KeyState.getKey() ^ 0x3c96),
                    (short) (KeyState.getKey() ^ 0x5210)) + element.describe());
        }
        return ((IntValue) element).getValue();
    }
    /**
     * Reads one whole message from the stream and rejects it unless the version is 3 and the
     * security model in the header is 3. It returns the parsed message itself, so processIncoming
     * can use it unchanged.
     */
    @Override
    public ContainerBox parseMessage(InputStream input) throws IOException, ScanError {
        ContainerBox message = readResponse(input);
        int version = readVersion(message);
        // On a wrong version, the error text is built one character at a time from keyed codes,
        // and the readable version label from describeVersion is put at its end.
        if (version != 3) {
            String label = FileWriter2.describeVersion(version);
            short key = (short) (SaltSource.getKey() ^ 0x2756);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(key + n + kind.decode(c));
                n++;
            }
            throw new ScanError(new String(codes, 0, n) + label);
        }

        // The security model sits at index 3 of the header sequence. It must be an IntValue before
        // its value is compared.
        ContainerBox body = readSequence(message);
        TlvElement secElement = body.childAt(3);
        if (!(secElement instanceof IntValue)) {
            throw new ScanError(TextMask.decode("", (short) (SeedSource.getKey() ^ 0x2961)) + secElement.describe());
        }
        int model = ((IntValue) secElement).getValue();
        if (model != 3) {
            short key = (short) (SaltSource.getKey() ^ 0x7e50);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(key + key + n + kind.decode(c));
                n++;
            }
            throw new ScanError(new String(codes, 0, n) + model);
        }
        return message;
    }
    /**
     * Runs every check on a parsed message in a fixed order and returns the binding node that
     * follows the scoped PDU header, or null. The order is: engine and user cache checks, then the
     * user/context name check, then reading the scoped PDU, then auth flag, digest, time window,
     * cache update and privacy flag. backupBuf must hold the raw message bytes, because the digest
     * is checked against it. initialProbe chooses between the discovery path and the normal path.
     */
    @Override
    public BindingNode processIncoming(SecurityContext ctx, ContainerBox msg,
            byte[] backupBuf, boolean initialProbe) throws IOException, ScanError {
        BindingNode result = null;
        // Taken before anything else is read. The auth-flag, digest and privacy checks run only
        // for complete messages, and the returned node gets the same completeness at the end.
        boolean wasComplete = msg.complete;
        ContainerBox body = readSequence(msg);
        StringValue flagField = (StringValue) body.childAt(2);
        byte[] flagBytes = flagField.getBytes();
        // Only the first flag byte is looked at. For example, a byte of 0x03 gives authReceived
        // and encReceived both true, and 0x01 gives auth only.
        boolean authReceived = isAuthenticated(flagBytes[0]);
        boolean encReceived = isPrivate(flagBytes[0]);

        // Index 2 of the outer message is an octet string. decodeSecurityParams parses it into the
        // nested parameters sequence.
        StringValue secPartField = (StringValue) msg.childAt(2);
        ContainerBox secParams = decodeSecurityParams(secPartField);
        // Parameter positions are fixed: 0 engine ID, 1 boots, 2 time, 3 user name, 4 digest, 5
        // privacy parameters. A different element type at any of them throws ClassCastException.
        String engineId = FileWriter2.hostFromBytes(((StringValue) secParams.childAt(0)).getBytes());
        int boots = ((IntValue) secParams.childAt(1)).getValue();
        int time = ((IntValue) secParams.childAt(2)).getValue();
        String callerUser = ((StringValue) secParams.childAt(3)).getText();
        StringValue digestField = (StringValue) secParams.childAt(4);
        byte[] digestBytes = digestField.getBytes();
        byte[] encParams = ((StringValue) secParams.childAt(5)).getBytes();

        CacheStore cache = CacheStore.getInstance();

        // On the normal path, a non-empty engine ID must already be cached for this agent host and
        // port. An empty engine ID skips that check.
        if (!initialProbe) {
            if (engineId.length() > 0 &&
                    !cache.hasEngine(ctx.getAgentHost(), ctx.getAgentPort(), engineId)) {
                String prefix = TextShift.decode("", (short) (MaskSource.getKey() ^ 11811)) + engineId
                        + TextShift.decodePair("", (short) (KeyState.getKey() ^ 31959),
                        (short) (KeyState.getKey() ^ 0x42cb));
                short key = (short) (KeyState.getKey() ^ 0x48a6);
                short step = (short) (KeyState.getKey() ^ 7128);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    int mask = KeyTable.keys[n % KeyTable.keys.length] ^ (n * step + key);
                    codes[n] = kind.encode(kind.decode(c) - mask);
                    n++;
                }
                throw new ScanError(prefix + new String(codes, 0, n));
            }
            String userName = ctx.getUserName();
            String destHost = ctx.getAgentHost();
            // When the user name differs from the agent host, a cached key is made sure for that
            // user and port. storeKey runs only if lookupKey returns null, so an entry that
            // already exists is kept.
            if (!userName.equals(destHost)) {
                int lookupPort = ctx.getAgentPort();
                String cached = cache.lookupKey(userName, lookupPort);
                if (cached == null) {
                    int storePort = ctx.getAgentPort();
                    short key = (short) (PadSource.getKey() ^ -30603);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        int mask = KeyTable.keys[n % KeyTable.keys.length] ^ (key + key + n);
                        codes[n] = kind.encode(mask + kind.decode(c));
                        n++;
                    }
                    cache.storeKey(userName, storePort, new String(codes, 0, n));
                }
            }
        } else if (engineId.length() > 0) {
            ctx.resetSession();
            short key = (short) (OffsetSource.getKey() ^ 26329);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (key + key + key + n));
                n++;
            }
            if (!cache.hasEngine(new String(codes, 0, n), ctx.getAgentPort(), engineId)) {
                short headKey = (short) (KeyState.getKey() ^ 0x1567);
                short headStep = (short) (KeyState.getKey() ^ 5326);
                int[] headCodes = new int["".length()];
                CharCursor headCursor = new CharCursor("");
                int h = 0;
                while (headCursor.hasNext()) {
                    int c = headCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    codes[0] = codes.length > 0 ? codes[0] : 0;
                    headCodes[h] = kind.encode(headKey + h + kind.decode(c) + headStep);
                    h++;
                }
                String prefix = new String(headCodes, 0, h) + engineId
                        + TextScramble.decodePair("", (short) (PadSource.getKey() ^ -3135),
                        (short) (PadSource.getKey() ^ 0xffff810d));
                short tailKey = (short) (ShiftSource.getKey() ^ 30018);
                int[] tailCodes = new int["".length()];
                CharCursor tailCursor = new CharCursor("");
                int t = 0;
                while (tailCursor.hasNext()) {
                    int c = tailCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    tailCodes[t] = kind.encode((tailKey ^ t) + kind.decode(c));
                    t++;
                }
                throw new ScanError(prefix + new String(tailCodes, 0, t));
            }
        }

        // Applies on both paths. The user name from the security parameters must equal the context
        // name, and if not, the error text has that received name inside it.
        if (!callerUser.equals(ctx.getContextName())) {
            short key = (short) (SeedSource.getKey() ^ 0x7d79);
            short step = (short) (SeedSource.getKey() ^ 20951);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (n * step ^ key));
                n++;
            }
            String prefix = new String(codes, 0, n) + callerUser;
            short tailKey = (short) (SeedSource.getKey() ^ 0x7a58);
            short tailStep = (short) (SeedSource.getKey() ^ 19112);
            int[] tailCodes = new int["".length()];
            CharCursor tailCursor = new CharCursor("");
            int t = 0;
            while (tailCursor.hasNext()) {
                int c = tailCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                tailCodes[t] = kind.encode(kind.decode(c) - (tailKey + t) + tailStep);
                t++;
            }
            throw new ScanError(prefix + new String(tailCodes, 0, t));
        }

        // errors while reading the scoped PDU are reported only after the security checks below
        ScanError deferredError = null;
        // Only ScanError and IOException are held back. A ClassCastException from an unexpected
        // element type still leaves the method at once.
        IOException deferredIo = null;
        try {
            ContainerBox pduMsg;
            TlvElement scopedPdu = msg.childAt(3);
            // A message without the privacy flag carries the scoped PDU as a plain sequence. With
            // the flag, it is an octet string of ciphertext.
            if (!encReceived) {
                pduMsg = (ContainerBox) scopedPdu;
            } else {
                byte[] privKey;
                // The privacy key is derived according to the authentication protocol, not the
                // privacy protocol. MD5 uses deriveKey with getPrivKey, and any other value uses
                // deriveKeyAlt with getPrivKeyAlt, each localized with the engine ID.
                if (ctx.getAuthenticationProtocol() == ClientBase.MD5) {
                    privKey = FileWriter2.deriveKey(ctx.getPrivKey(), engineId);
                } else {
                    privKey = FileWriter2.deriveKeyAlt(ctx.getPrivKeyAlt(), engineId);
                }
                byte[] ciphered = ((StringValue) scopedPdu).getBytes();
                int privacyProtocol = ctx.getPrivacyProtocol();
                byte[] decrypted;
                // AES decryption also needs boots and time along with the privacy parameters. The
                // other cipher gets only the parameters and the key.
                if (privacyProtocol == ClientBase.AES) {
                    decrypted = FileWriter2.decryptData(ciphered, privKey, boots, time, encParams);
                } else {
                    decrypted = FileWriter2.decryptAltData(ciphered, encParams, privKey);
                }
                // Above debug level 10, two lines are printed, and the second names the privacy
                // protocol by using it as an index into SecurityModel.NAMES.
                if (TlvElement.debugLevel > 10) {
                    System.out.println(TextShift.decodeOffsetPair("", (short) (ShiftSource.getKey() ^ 17526),
                            (short) (ShiftSource.getKey() ^ 0x6bfa)));
                    short key = (short) (SeedSource.getKey() ^ 0xb04);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        codes[n] = kind.encode(kind.decode(c) - (key ^ n));
                        n++;
                    }
                    System.out.println(new String(codes, 0, n) +
                        SecurityModel.NAMES[privacyProtocol]);
                }
                // The decrypted bytes are parsed by the same readResponse that reads wire
                // messages, so a wrong key or ciphertext shows up here as a ScanError or
                // IOException.
                ByteArrayInputStream in = new ByteArrayInputStream(decrypted);
                pduMsg = readResponse(in);
            }
            // Inside the scoped PDU, index 0 is the context engine ID and index 1 the context
            // name. The PDU proper is the element chained after them through getNext.
            byte[] contextEngineId = ((StringValue) pduMsg.childAt(0)).getBytes();
            String contextName = ((StringValue) pduMsg.childAt(1)).getText();
            BindingNode tail = (BindingNode) pduMsg.getNext();
            result = tail;
        } catch (ScanError e) {
            deferredError = e;
        } catch (IOException e) {
            deferredIo = e;
        }

        // When the reply has an empty engine ID, the returned node is marked enabled.
        if (result != null && engineId.length() == 0) {
            result.setEnabled(true);
        }

        boolean wantsAuth = ctx.isAuthRequested();
        // A complete message whose auth flag differs from what the context asked for is rejected.
        // This comes before any digest check, and the report adds extra text if auth was not
        // requested.
        if (wasComplete && authReceived != wantsAuth) {
            String prefix = TextScramble.decode("", (short) (OffsetSource.getKey() ^ 0x3109)) + callerUser;
            short key = (short) (MaskSource.getKey() ^ 0x4d0b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                int mask = KeyTable.keys[n % KeyTable.keys.length] ^ (key + n);
                codes[n] = kind.encode(kind.decode(c) - mask);
                n++;
            }
            String report = prefix + new String(codes, 0, n);
            if (!wantsAuth) {
                report += CryptoUtil.decodeKeyed("", (short) (PadSource.getKey() ^ 0xffff8fa6));
            }
            report += TextMask.decodeShifted("", (short) (MaskSource.getKey() ^ 0x7ae2));
            if (authReceived) {
                report += TextMask.decode("", (short) (MaskSource.getKey() ^ 0x69ae));
            } else {
                report += TextCipher.decodePair("", (short) (NonceSource.getKey() ^ 0xffffc16b),
                        (short) (NonceSource.getKey() ^ 0xffffc725));
                // If the agent answered without authentication, the report adds a description of
                // the first variable binding from buildReportString.
                report += buildReportString(result);
            }
            throw new ScanError(report);
        }
        boolean timelyResult = false;
        // Digest verification happens only for complete messages that claim authentication. Any
        // other message reaches cache.update with timelyResult false.
        if (wasComplete && authReceived == true) {
            // This offset comes from the nested parse that was given the octet string's own
            // offset, so it is treated as a position in backupBuf.
            int digestOffset = digestField.getOffset();

            // Above debug level 10, the digest's offset, its raw length and its bytes are logged.
            if (TlvElement.debugLevel > 10) {
                int rawLen = digestField.getLength();
                short key = (short) (SaltSource.getKey() ^ 0x14f6);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    codes[n] = kind.encode(kind.decode(c) - (key + n));
                    n++;
                }
                short lenKey = (short) (PadSource.getKey() ^ 0xffff80a2);
                short lenStep = (short) (PadSource.getKey() ^ -6192);
                FileWriter2.logFingerPrint(new String(codes, 0, n) + digestOffset
                        + TextShift.decodePair("", lenKey, lenStep) + rawLen,
                        digestBytes);
            }

            // overwrite the received digest with the padding before recomputing the MAC
            System.arraycopy(MacConstants.PADDING, 0, backupBuf, digestOffset, digestBytes.length);
            // The MAC is computed over the whole buffer with the digest bytes already replaced.
            // Its key is the auth key localized with the engine ID, by the MD5 routine or the
            // alternative one.
            byte[] calcMac = (ctx.getAuthenticationProtocol() == ClientBase.MD5)
                    ? FileWriter2.computeMac(FileWriter2.deriveKey(ctx.getAuthKey(), engineId), backupBuf)
                    : FileWriter2.computeMacAlt(FileWriter2.deriveKeyAlt(ctx.getAuthKeyAlt(), engineId), backupBuf);
            // A digest mismatch throws before the time-window check and before cache.update, so a
            // message that fails here does not change the cached boots and time.
            if (!FileWriter2.verifyMac(digestBytes, calcMac)) {
                short key = (short) (OffsetSource.getKey() ^ 0x5dfe);
                short step = (short) (OffsetSource.getKey() ^ 0x27df);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    int mask = KeyTable.keys[n % KeyTable.keys.length] ^ (n * step + key);
                    codes[n] = kind.encode(kind.decode(c) - mask);
                    n++;
                }
                throw new ScanError(new String(codes, 0, n));
            }
            if (result != null) {
                // A verified message with boots and time both 0 marks the result enabled.
                if (boots == 0 && time == 0) {
                    result.setEnabled(true);
                }
            }
            // The window check uses the cached state for this engine ID. When the values are
            // outside the window it throws before the cache is updated.
            if (cache.isOutOfWindow(engineId, boots, time)) {
                short key = (short) (OffsetSource.getKey() ^ 0x44b);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    int mask = KeyTable.keys[n % KeyTable.keys.length] ^ (key + key + n);
                    codes[n] = kind.encode(mask + kind.decode(c));
                    n++;
                }
                throw new ScanError(new String(codes, 0, n));
            }
            // Becomes true only after the digest matched and the boots and time passed the window
            // check.
            timelyResult = true;
        }
        // Reached by every message that got past the checks above, whether authenticated or not,
        // with the timely flag deciding how the cache treats the reported boots and time.
        cache.update(engineId, boots, time, timelyResult);
        boolean wantsPriv = ctx.isPrivRequested();
        // The privacy-flag check comes after the cache update, so a message rejected here has
        // already updated the cache.
        if (wasComplete && encReceived != wantsPriv) {
            short key = (short) (PadSource.getKey() ^ 0xffffd44e);
            short step = (short) (PadSource.getKey() ^ 0xffffd817);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (n * step ^ key));
                n++;
            }
            String prefix = new String(codes, 0, n) + callerUser;
            short tailKey = (short) (SaltSource.getKey() ^ 0xee6);
            short tailStep = (short) (SaltSource.getKey() ^ 0x22c4);
            int[] tailCodes = new int["".length()];
            CharCursor tailCursor = new CharCursor("");
            int t = 0;
            while (tailCursor.hasNext()) {
                int c = tailCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                tailCodes[t] = kind.encode(kind.decode(c) - (tailKey + t) + tailStep);
                t++;
            }
            // The report shows the received user name. Extra text is added when privacy was not
            // requested, and a binding description is added when the reply came unencrypted.
            String report = prefix + new String(tailCodes, 0, t);
            if (!wantsPriv) {
                report += TextScramble.decodeKeyed("", (short) (SaltSource.getKey() ^ 0x15d2));
            }
            report += CryptoUtil.decodePair("", (short) (SeedSource.getKey() ^ 0x25bc),
                    (short) (SeedSource.getKey() ^ 0x7d62));
            if (encReceived) {
                short noteKey = (short) (SaltSource.getKey() ^ 0x354e);
                short noteStep = (short) (SaltSource.getKey() ^ 0x3de6);
                int[] noteCodes = new int["".length()];
                CharCursor noteCursor = new CharCursor("");
                int k = 0;
                while (noteCursor.hasNext()) {
                    int c = noteCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    int mask = KeyTable.keys[k % KeyTable.keys.length] ^ (noteKey + noteKey + k * noteStep);
                    noteCodes[k] = kind.encode(mask + kind.decode(c));
                    k++;
                }
                report += new String(noteCodes, 0, k);
            } else {
                short noteKey = (short) (OffsetSource.getKey() ^ 0x5b69);
                int[] noteCodes = new int["".length()];
                CharCursor noteCursor = new CharCursor("");
                int k = 0;
                while (noteCursor.hasNext()) {
                    int c = noteCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    noteCodes[k] = kind.encode((noteKey ^ k) + kind.decode(c));
                    k++;
                }
                report += new String(noteCodes, 0, k);
                report += buildReportString(result);
            }
            throw new ScanError(report);
        }

        // Held-back read errors are thrown only once every flag and digest check has passed. A
        // ScanError is thrown before an IOException, though at most one of them is set.
        if (deferredError != null) {
            throw deferredError;
        }
        if (deferredIo != null) {
            throw deferredIo;
        }

        // When the incoming message was incomplete, the returned node is flagged incomplete too,
        // so callers can tell it is partial.
        if (result != null && !wasComplete) {
            result.complete = false;
        }
        return result;
    }
    /**
     * Bit 0 of the flag byte: for example, 0x01 or 0x03 give true and 0x02 gives false.
     */
    private boolean isAuthenticated(byte flags) {
        return (flags & 1) > 0;
    }
    /**
     * Bit 1 of the flag byte: for example, 0x02 or 0x03 give true and 0x01 gives false.
     */
    private boolean isPrivate(byte flags) {
        return (flags & 2) > 0;
    }
    /**
     * Parses the octet string's bytes as a container, passing the field's own offset as its base.
     * Offsets of the nested elements, such as the digest, then refer to positions in the whole
     * message. The first child of that container is the parameters sequence.
     */
    private ContainerBox decodeSecurityParams(StringValue field) throws IOException {
        byte[] encoded = field.getBytes();
        // Above debug level 10, the raw encoded parameters are logged with a label.
        if (TlvElement.debugLevel > 10) {
            FileWriter2.logFingerPrint(TextShift.decodeOffsetPair("", (short) (ShiftSource.getKey() ^ 0x3439),
                    (short) (ShiftSource.getKey() ^ 0x595a)), encoded);
        }
        ByteArrayInputStream in = new ByteArrayInputStream(encoded);
        return (ContainerBox) new ContainerBox(in, encoded.length, field.getOffset()).childAt(0);
    }
    /**
     * Describes the first variable binding of the PDU at index 3 of the node. It returns an empty
     * string when the binding list is empty.
     */
    private String buildReportString(BindingNode pdu) {
        String report = "";
        ContainerBox bindingSeq = (ContainerBox) pdu.childAt(3);
        if (bindingSeq.childCount() > 0) {
            ContainerBox binding = (ContainerBox) bindingSeq.childAt(0);
            // The binding is wrapped as a key/value pair. Its OID is compared in order with each
            // entry of SecurityModel.OIDS until the first match.
            DataValue pair = new DataValue(binding);
            ObjectId oid = pair.getKey();
            boolean matched = false;
            int matchIdx;
            // the index is advanced once more after a match, hence matchIdx - 1 below
            for (matchIdx = 0; matchIdx < SecurityModel.OIDS.length && !matched; matchIdx++) {
                matched = (oid.matches(new ObjectId(SecurityModel.OIDS[matchIdx])));
            }
            // For example, a match at index 2 leaves matchIdx at 3 when the loop ends, so the
            // label comes from LABELS[2]. That label, some fixed text and the binding's value make
            // up the report.
            if (matched) {
                String label = TextShift.decodeKeyed("", (short) (OffsetSource.getKey() ^ 0x6527))
                        + SecurityModel.LABELS[matchIdx - 1];
                short key = (short) (OffsetSource.getKey() ^ 0x1c27);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    codes[n] = kind.encode(key + key + key + n + kind.decode(c));
                    n++;
                }
                report += label + new String(codes, 0, n) + pair.getValue();
            } else {
                // With no known OID, the whole pair's string form follows the fixed text.
                report += TextScramble.decodeShifted("", (short) (SaltSource.getKey() ^ 0x348)) + pair;
            }
        }
        return report;
    }
}
