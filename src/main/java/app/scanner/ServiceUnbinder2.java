/*
 * Once the service API is available, updates a flag word on it according to the bound service's
 * name and profile, then unbinds the service connection. The flags are read once with XmX. Each
 * block whose decoded name matches sets or clears certain bits, depending on whether the profile
 * matches a decoded profile name. It then logs the result and writes it back with SxX. flags is
 * one local variable, so a later block sees the bits an earlier one changed. One name instead
 * hands the API to the license object. Any exception is logged, and unbinding is then skipped.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

public class ServiceUnbinder2 implements Runnable {
    /**
     * Final and set once by the constructor. All reads go through the static accessors of
     * ZebraServiceConnection.
     */
    public final ZebraServiceConnection binding;

    public ServiceUnbinder2(ZebraServiceConnection connection) {
        binding = connection;
    }

    @Override
    public void run() {
        try {
            // Returns without unbinding when no API is available yet.
            if (ZebraServiceConnection.apiOf(binding) == null) {
                return;
            }
            // Read once. Every later block edits this local copy and writes it back.
            int flags = ZebraServiceConnection.apiOf(binding).XmX();
            // The compared names, profiles and log texts are decoded in place.
            short key;
            short offset;
            short step;
            int[] codes;
            CodePointReader reader;
            int length;
            // The name is lowercased and compared with compareTo, so a match needs the decoded
            // text to equal the lowercased name exactly, while the profile checks ignore case.
            if (ZebraServiceConnection.nameOf(binding).toLowerCase().compareTo(
                    StringCodec.decodeShift("",
                            (short) (BootSeed.getSeedValue() ^ 0x6356))) == 0) {
                key = (short) (RollSeed.getSeedValue() ^ 0x449a);
                offset = (short) (RollSeed.getSeedValue() ^ 0x30c8);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // Each code point is shifted down by the key plus its index, then by offset.
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
                    length++;
                }
                if (ZebraServiceConnection.profileOf(binding).equalsIgnoreCase(
                        new String(codes, 0, length))) {
                    // Sets bits 0x200000, 0x400000 and 0x1000000 together. The else mask clears
                    // the same three bits, since 0xFEFFFFFF is ~0x1000000.
                    flags |= (0x400000 | 0x200000 | 0x1000000);
                } else {
                    flags &= (~0x400000 & ~0x200000 & 0xFEFFFFFF);
                }

                Logger.T(
                        TextCodec.decode("", (short) (MixSeed.getSeedValue() ^ 0x3b62)),
                        new StringBuilder()
                                .append(
                                        TextCodec.decodeTwoKeys("",
                                                (short) (HashSeed.getSeedValue() ^ 0xffffccd9),
                                                (short) (HashSeed.getSeedValue() ^ 0xffffed74)))
                                .append(flags)
                                .toString());
                // Writes the word immediately, so the API sees this value even if a later block
                // fails.
                ZebraServiceConnection.apiOf(binding).SxX(flags);
            }
            key = (short) (SaltSeed.getSeedValue() ^ 0xffffe8c3);
            step = (short) (SaltSeed.getSeedValue() ^ 0xffffc534);
            codes = new int["".length()];
            reader = new CodePointReader("");
            length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                // Precedence makes the amount KEYS[length % n] ^ (length * step + key). For
                // example, at index 2 it is KEYS[2 % n] ^ (2 * step + key).
                codes[length] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ length * step + key));
                length++;
            }
            if (ZebraServiceConnection.nameOf(binding).toLowerCase().compareTo(
                    new String(codes, 0, length)) == 0) {
                if (ZebraServiceConnection.profileOf(binding)
                        .equalsIgnoreCase(
                                StringCodec.decodeMask(
                                        "", (short) (RandomSource2.getSeedValue() ^ 0x1468)))) {
                    // 65536 is bit 16 (0x10000); it is not touched by the other blocks.
                    flags |= 65536;
                } else {
                    flags &= ~65536;
                }
                key = (short) (MixSeed.getSeedValue() ^ 0x4bd3);
                offset = (short) (MixSeed.getSeedValue() ^ 0x3ed9);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // The key plus the index is subtracted, then offset is added back.
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) + offset);
                    length++;
                }
                Logger.T(
                        StringCodec.decodeTwoKeys("",
                                (short) (StirSeed.getSeedValue() ^ 0xb83),
                                (short) (StirSeed.getSeedValue() ^ 0x4605)),
                        new StringBuilder()
                                .append(new String(codes, 0, length)).append(flags)
                                .toString());
                ZebraServiceConnection.apiOf(binding).SxX(flags);
            }
            key = (short) (RollSeed.getSeedValue() ^ 0x349f);
            codes = new int["".length()];
            reader = new CodePointReader("");
            length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                // The shift is three times the key plus the index.
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            if (ZebraServiceConnection.nameOf(binding).toLowerCase().compareTo(
                    new String(codes, 0, length)) == 0) {
                key = (short) (MixSeed.getSeedValue() ^ 0x6f6e);
                offset = (short) (MixSeed.getSeedValue() ^ 0x2e9b);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) + offset);
                    length++;
                }
                if (ZebraServiceConnection.profileOf(binding).equalsIgnoreCase(
                        new String(codes, 0, length))) {
                    // Only bit 21 changes here, one of the three bits the first block sets or
                    // clears.
                    flags |= 0x00200000;
                } else {
                    flags &= ~0x00200000;
                }

                Logger.T(
                        KeyCodec.decodeTwoKeys("",
                                (short) (StirSeed.getSeedValue() ^ 0x5803),
                                (short) (StirSeed.getSeedValue() ^ 0x3422)),
                        new StringBuilder()
                                .append(
                                        SymbolCodec.decodeOffset("",
                                                (short) (StirSeed.getSeedValue() ^ 0x3cce)))
                                .append(flags).toString());
                ZebraServiceConnection.apiOf(binding).SxX(flags);
            }

            // This block toggles bit 24 (16777216, that is 0x1000000), also among the first
            // block's three bits.
            if (ZebraServiceConnection.nameOf(binding).toLowerCase().compareTo(
                    TextCodec.decodePaired("",
                            (short) (BootSeed.getSeedValue() ^ 0x72ac),
                            (short) (BootSeed.getSeedValue() ^ 0x6148))) == 0) {
                key = (short) (RandomSource2.getSeedValue() ^ 0x63f9);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
                    length++;
                }
                if (ZebraServiceConnection.profileOf(binding).equalsIgnoreCase(
                        new String(codes, 0, length))) {
                    flags |= 16777216;
                } else {
                    flags &= ~16777216;
                }
                key = (short) (StirSeed.getSeedValue() ^ 0x17ad);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    // The log tag is built by adding three times the key plus the index to each
                    // code point.
                    codes[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                    length++;
                }
                String tag = new String(codes, 0, length);
                StringBuilder tagBuilder = new StringBuilder();
                key = (short) (RollSeed.getSeedValue() ^ 0x208b);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[length] = mapper.fromValue(mapper.toValue(codePoint)
                            - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
                    length++;
                }
                // The message is a decoded prefix followed by the decimal flags value.
                tagBuilder.append(new String(codes, 0, length));
                tagBuilder.append(flags);

                Logger.T(tag, tagBuilder.toString());
                ZebraServiceConnection.apiOf(binding).SxX(flags);
            }

            // For this name no flag is written. The license object receives the API through
            // reportToZebraApi when the profile matches, and through applySipDisable otherwise.
            if (ZebraServiceConnection.nameOf(binding).toLowerCase().compareTo(
                    SymbolCodec.decode("",
                            (short) (MixSeed.getSeedValue() ^ 0x3795))) == 0) {
                key = (short) (SaltSeed.getSeedValue() ^ 0xffffc4f5);
                codes = new int["".length()];
                reader = new CodePointReader("");
                length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[length] = mapper.fromValue(key + key + length + mapper.toValue(codePoint));
                    length++;
                }
                if (ZebraServiceConnection.profileOf(binding).equalsIgnoreCase(
                        new String(codes, 0, length))) {
                    ZebraServiceConnection.licenseOf(binding)
                            .reportToZebraApi(ZebraServiceConnection.apiOf(binding));
                } else {
                    ZebraServiceConnection.licenseOf(binding)
                            .applySipDisable(ZebraServiceConnection.apiOf(binding));
                }
            }
            // Reached only when nothing above threw, so an exception leaves the service bound.
            RhodesActivity.getInstance().unbindService(
                    ZebraServiceConnection.connectionOf(binding));
        } catch (Exception e) {
            // The log tag is shifted down by twice the key plus the index.
            short key = (short) (SaltSeed.getSeedValue() ^ 0xffffd79f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
                length++;
            }
            // A null exception message is concatenated as the text null.
            Logger.E(
                    new String(codes, 0, length),
                    MaskCodec.decodeTwoKeys("",
                            (short) (BootSeed.getSeedValue() ^ 0x1565),
                            (short) (BootSeed.getSeedValue() ^ 0x1172))
                            + e.getMessage());
        }
    }
}
