package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerConfig.AutoCharacterSetPreference;

import java.util.ArrayList;
import java.util.List;

public class CharacterSetConfig {

    public static final String PACKAGE_KEY;
    public static final String SIGNATURE_KEY;

    static {
        short k = (short) (KeyProviderB.getSeedInt() ^ (0x48d815ad ^ 0x48d84003));
        short k2 = (short) (KeyProviderB.getSeedInt() ^ (0x3e9c900a ^ 0x617bf3b0 ^ 0x5fe7486f));
        int[] buf = new int["".length()];
        CodePointReader r = new CodePointReader("");
        int n = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            CharDecoder f = CharDecoder.kindOf(c);
            int v = f.decode(c) - (k + n) - k2;
            buf[n] = f.encode(v);
            n++;
        }
        PACKAGE_KEY = new String(buf, 0, n);
        SIGNATURE_KEY = StringDecoderB.decodeConstant("", (short) (KeySeedA.getSeedInt() ^ (0x4e66ad9a ^ 0x4e6686a7)));
    }

    public static boolean setCharacterSetOrder(ScannerConfig scannerConfig, List<String> characterSets) {
        AutoCharacterSetPreference[] preferredOrder = new AutoCharacterSetPreference[characterSets.size()];
        for (int i = 0; i < characterSets.size(); i++) {
            if (characterSets.get(i).equalsIgnoreCase(StringDecoderB2.decodeLiteral("", (short) (KeySourceB.nextInt() ^ 0xfffff100)))) {
                preferredOrder[i] = AutoCharacterSetPreference.UTF_8;
            } else if (characterSets.get(i).equalsIgnoreCase(StringDecoderB2.decodeLiteralPair("", (short) (BundleKeyProvider.getSeed() ^ 0xffffff22), (short) (BundleKeyProvider.getSeed() ^ 0xffffde7e)))) {
                preferredOrder[i] = AutoCharacterSetPreference.GB2312;
            } else {
                return false;
            }
        }
        scannerConfig.readerParams.readerSpecific.imagerSpecific.autoCharacterSetPreferredOrder = preferredOrder;

        return true;
    }

    public static ArrayList<String> getCharacterSetOrder(ScannerConfig scannerConfig) {
        ArrayList<String> preferredOrder = new ArrayList<>();
        AutoCharacterSetPreference[] selectedCharacterSets = scannerConfig.readerParams.readerSpecific.imagerSpecific.autoCharacterSetPreferredOrder;
        for (int i = 0; i < selectedCharacterSets.length; i++) {
            if (selectedCharacterSets[i] == AutoCharacterSetPreference.GB2312) {
                short k = (short) (SeedSource.getSeedInt() ^ 0x6775);
                short k2 = (short) (SeedSource.getSeedInt() ^ 0x569a);
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = k + n + f.decode(c) - k2;
                    buf[n] = f.encode(v);
                    n++;
                }
                preferredOrder.add(new String(buf, 0, n));
            } else if (selectedCharacterSets[i] == AutoCharacterSetPreference.UTF_8) {
                short k = (short) (BundleKeyProvider.getSeed() ^ 0xffffe135);
                short k2 = (short) (BundleKeyProvider.getSeed() ^ 0xffffcf76);
                int[] buf = new int["".length()];
                CodePointReader r = new CodePointReader("");
                int n = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    CharDecoder f = CharDecoder.kindOf(c);
                    int v = f.decode(c) - (KeyTable.keys[n % KeyTable.keys.length] ^ n * k2 + k);
                    buf[n] = f.encode(v);
                    n++;
                }
                preferredOrder.add(new String(buf, 0, n));
            }
        }

        return preferredOrder;
    }
}
