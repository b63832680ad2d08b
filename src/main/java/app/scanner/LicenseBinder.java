/*
 * Binds one of two services on the Rhodes activity, depending on the license check, and writes a
 * trace log about the outcome. When the check fails, the component comes from a package and a
 * class name decoded character by character and is bound with the license's bind connection.
 * Otherwise a different decoded component is bound with the framework connection. Every log tag
 * and message is also decoded at runtime by per-character key arithmetic. Any exception on either
 * path is caught and logged with its message, so it never leaves the runnable.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.Intent;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.EBLicense;

/**
 * Binds the license service that matches the license state and logs the outcome.
 */
public class LicenseBinder implements Runnable {
    /**
     * Its validity picks the branch, and it supplies the service connection handed to bindService.
     */
    public final EBLicense license;

    public LicenseBinder(EBLicense license) {
        this.license = license;
    }

    @Override
    public void run() {
        try {
            // This branch runs when isLicenseValid returns false. A true result takes the
            // framework branch below.
            if (true != EBLicense.isLicenseValid(license)) {
                Intent intent = new Intent();
                short packageKey = (short) (PcgRandom.getSalt() ^ 0x6DFB);
                // The buffer is sized by the string's char count. Code points never outnumber
                // chars, so the write index stays in bounds.
                int[] packageChars = new int["".length()];
                CodePointReader packageReader = new CodePointReader("");
                int packageLength = 0;
                while (packageReader.hasNext()) {
                    int codePoint = packageReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Each code point is lowered by three times the key plus its position, so the
                    // same input character decodes differently at different positions. The key
                    // comes from the salt getter, so the result depends on what that getter
                    // returns at this call.
                    packageChars[packageLength] = mapper.fromValue(mapper.toValue(codePoint) - (packageKey + packageKey + packageKey + packageLength));
                    packageLength++;
                }
                String packageName = new String(packageChars, 0, packageLength);
                short classShift = (short) (ScrambledRandom.getSeedInt() ^ 0x4310);
                short classOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x5C7B);
                int[] classChars = new int["".length()];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Each code point is raised by both keys plus its own position.
                    classChars[classLength] = mapper.fromValue(classShift + classLength + mapper.toValue(codePoint) + classOffset);
                    classLength++;
                }
                String className = new String(classChars, 0, classLength);
                intent.setComponent(new ComponentName(packageName, className));
                // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
                // already running. The connection object receives the bind callbacks.
                RhodesActivity.getInstance().bindService(
                        intent,
                        EBLicense.getBindConnection(license),
                        1);
                short tagKey = (short) (XorKeyD.getKey() ^ 0x2B25);
                short tagStep = (short) (XorKeyD.getKey() ^ 0x6A0A);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Java gives + higher precedence than ^. So the table key at position modulo
                    // the table length is XORed with the whole sum of twice tagKey plus position
                    // times tagStep.
                    tagChars[tagLength] = mapper.fromValue((keys[tagLength % keys.length] ^ tagKey + tagKey + tagLength * tagStep) + value);
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                short messageKey = (short) (PseudoRandom.getSeed() ^ 0xFFFF8D5D);
                int[] messageChars = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    messageChars[messageLength] = mapper.fromValue((messageKey ^ messageLength) + mapper.toValue(codePoint));
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                Logger.T(tag, message);
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(ScanUtils.decodeKeyed("", (short) (ElRandomSource.getSeedValue() ^ 0x3E78), (short) (ElRandomSource.getSeedValue() ^ 0x7128)), Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x274A))));
                RhodesActivity.getInstance().bindService(
                        intent,
                        EBLicense.getFrameworkConnection(license),
                        1);
                short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7557);
                short tagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x6E9C);
                int[] tagChars = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts position times step XORed with the key. The multiplication binds
                    // first, then the XOR.
                    tagChars[tagLength] = mapper.fromValue(mapper.toValue(codePoint) - (tagLength * tagStep ^ tagKey));
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                Logger.T(tag, ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x4BE6), (short) (XorKeyD.getKey() ^ 0x72A1)));
            }
        } catch (Exception e) {
            short tagKey = (short) (SeedSource.getSeedInt() ^ 0x44CE);
            short tagStep = (short) (SeedSource.getSeedInt() ^ 0x6EB7);
            int[] tagChars = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Same per-position mixing as the framework-branch tag, but added instead of
                // subtracted.
                tagChars[tagLength] = mapper.fromValue((tagLength * tagStep ^ tagKey) + mapper.toValue(codePoint));
                tagLength++;
            }
            // The exception message is appended to a decoded prefix. A null message appends the
            // text null.
            Logger.T(new String(tagChars, 0, tagLength), ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x3DB9)) + e.getMessage());
        }
    }
}
