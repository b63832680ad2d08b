package app.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.velmelia.service.InjectionService;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.injections.IDataListener;

import java.util.Timer;

import org.json.JSONArray;

// Every CharCursor loop below decodes an obfuscated string with keys taken from the seed sources.
public class InjectionCallback extends DataInjectionStub {

    public final InjectionService service;

    public InjectionCallback(InjectionService service) {
        this.service = service;
    }

    @Override
    public boolean isConnected() throws RemoteException {

        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7494);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] table = KeyTable.keys;
            codes[count] = kind.encode((table[count % table.length] ^ key + key + count) + decoded);
            count++;
        }
        boolean connected;
        InjectionService.logMessage(service, new String(codes, 0, count));
        if (!InjectionService.isServiceRunning()) {
            connected = InjectionService.isSessionTokenValid(service) && InjectionService.isFrameworkKeyValid(service);
        } else {
            short key1 = (short) (PcgRandom.getSalt() ^ 0x712b);
            short key2 = (short) (PcgRandom.getSalt() ^ 0x3a45);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[count1] = kind.encode(kind.decode(ch) - (count1 * key2 ^ key1));
                count1++;
            }
            InjectionService.logMessage(service, new String(codes1, 0, count1) + InjectionService.isServiceRunning());
            connected = ServiceGuard.isCallerTrusted(InjectionService.getServiceKey(), InjectionService.getSessionToken(), InjectionService.getAppContext(service));
        }
        return connected;

    }

    @Override
    public void unregisterListener(IDataListener iDataListener) throws RemoteException {

        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x54c);
        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x2ea4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[count] = kind.encode((count * key1 ^ key) + kind.decode(ch));
            count++;
        }
        InjectionService.logMessage(service, new String(codes, 0, count));
        if (!InjectionService.isServiceRunning()) {
            short key2 = (short) (MersenneTwister.nextInt() ^ 0xffffedbd);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes1[count1] = kind.encode(kind.decode(ch) - (key2 ^ count1));
                count1++;
            }
            InjectionService.logMessage(service, new String(codes1, 0, count1));
            return;
        }
        InjectionService.setCallback(service, iDataListener);
        try {
            if (InjectionService.getCallback(service) != null && InjectionService.getLastBundle(service) != null) {
                InjectionService.getCallback(service).onDataReceived(InjectionService.getLastBundle(service));
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }

    }

    @Override
    public void registerListener(IDataListener iDataListener) throws RemoteException {

        InjectionService.logMessage(service, ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x60c9)));
        if (!InjectionService.isServiceRunning()) {
            short key = (short) (MersenneTwister.nextInt() ^ 0xffffc9fa);
            short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffd0dd);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[count] = kind.encode(key + count + kind.decode(ch) + key1);
                count++;
            }
            InjectionService.logMessage(service, new String(codes, 0, count));
            return;
        }
        InjectionService.setPendingListener(service, iDataListener);

    }

    @Override
    public void removeListener(IDataListener iDataListener) throws RemoteException {

        InjectionService.logMessage(service, ApkIntegrityChecker.decodeMixed("",
                (short) (XorShiftRandom.getSeedInt() ^ 0x6729), (short) (XorShiftRandom.getSeedInt() ^ 0xfff)));
        if (!InjectionService.isServiceRunning()) {
            short key = (short) (MersenneTwister.nextInt() ^ 0xffff96a4);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[count] = kind.encode((key ^ count) + kind.decode(ch));
                count++;
            }
            InjectionService.logMessage(service, new String(codes, 0, count));
            return;
        }
        InjectionService.setDataListener(service, iDataListener);

    }

    @Override
    public void updateConfig(final Bundle bundle) throws RemoteException {

        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5801);
        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x1a0e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[count] = kind.encode(kind.decode(ch) - (key + count) - key1);
            count++;
        }
        InjectionService.logMessage(service, new String(codes, 0, count));
        if (!InjectionService.isServiceRunning()) {
            return;
        }
        RhodesActivity.safeGetInstance().runOnUiThread(new UpdateConfigTask(this, bundle));

    }

    @Override
    public void setConfig(final Bundle bundle) throws RemoteException {

        InjectionService.logMessage(service, Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x811)));
        if(!InjectionService.isServiceRunning()){
            short key = (short) (SeedSource.getSeedInt() ^ 0x334a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[count] = kind.encode(kind.decode(ch) - (key + key + count));
                count++;
            }
            InjectionService.logMessage(service, new String(codes, 0, count));
        } else {
            RhodesActivity.safeGetInstance().runOnUiThread(new InjectionLoadTask(this, bundle) );
        }


    }

    @Override
    public void sendBundle(final Bundle bundle) throws RemoteException {

        short key = (short) (SeedSource.getSeedInt() ^ 0x55ee);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[count] = kind.encode(key + key + key + count + kind.decode(ch));
            count++;
        }
        InjectionService.logMessage(service, new String(codes, 0, count));
        if (!InjectionService.isServiceRunning()) {
            short key1 = (short) (LfsrRandom.getState() ^ 0x523e);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int count1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int decoded = kind.decode(ch);
                short[] table = KeyTable.keys;
                codes1[count1] = kind.encode(decoded - (table[count1 % table.length] ^ key1 + count1));
                count1++;
            }
            InjectionService.logMessage(service, new String(codes1, 0, count1));
        } else {
            try {
                RhodesActivity.safeGetInstance().runOnUiThread(new LoadUrlTask2(this, bundle));
            } catch (Exception e) {
                InjectionService.logMessage(service, CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x71a4)));
            }
        }

    }

    @Override
    public synchronized Bundle injectData(final Bundle bundle) throws RemoteException {

        StringBuilder builder = new StringBuilder();
        short key = (short) (PcgRandom.getSalt() ^ 0x3d83);
        short key1 = (short) (PcgRandom.getSalt() ^ 0x995);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[count] = kind.encode(kind.decode(ch) - (key + count) + key1);
            count++;
        }
        StringBuilder builder1 = builder.append(new String(codes, 0, count));
        short key2 = (short) (XorKey.getKey() ^ 0x4e0a);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes1[count1] = kind.encode(kind.decode(ch) - (key2 + key2 + key2 + count1));
            count1++;
        }
        InjectionService.logMessage(service, builder1.append(bundle.getString(new String(codes1, 0, count1))).toString());
        Bundle result;
        if (!InjectionService.isServiceRunning()) {
            short key3 = (short) (XorShiftRandom.getSeedInt() ^ 0x6a9e);
            short key4 = (short) (XorShiftRandom.getSeedInt() ^ 0x648);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int count2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes2[count2] = kind.encode(key3 + count2 + kind.decode(ch) + key4);
                count2++;
            }
            InjectionService.logMessage(service, new String(codes2, 0, count2));
            result = null;
        } else {
            InjectionService.setExtrasBundle(service, new Bundle());
            try {
                String lastUrl = InjectionService.getLastUrl(service);
                short key4 = (short) (LfsrRandom.getState() ^ 0x6667);
                short key5 = (short) (LfsrRandom.getState() ^ 0x7f7a);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int count2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int decoded = kind.decode(ch);
                    short[] table = KeyTable.keys;
                    codes2[count2] = kind.encode((table[count2 % table.length] ^ key4 + key4 + count2 * key5) + decoded);
                    count2++;
                }
                if (lastUrl.equals(bundle.getString(new String(codes2, 0, count2)))) {
                    short key6 = (short) (MersenneTwister.nextInt() ^ 0xfffffe03);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int count3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        codes3[count3] = kind.encode((key6 ^ count3) + kind.decode(ch));
                        count3++;
                    }
                    InjectionService.logMessage(service, new String(codes3, 0, count3));
                    int size = InjectionService.getPageDocument(service).getRoot()
                            .select(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x1575), (short) (PcgRandom.getSalt() ^ 0x2d36))).size();
                    int inputSize = (short) (LfsrRandom.getState() ^ 0x3f69);
                    int[] codes4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int count4 = 0;
                    while (cursor4.hasNext()) {
                        int ch = cursor4.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        codes4[count4] = kind.encode(kind.decode(ch) - (inputSize ^ count4));
                        count4++;
                    }
                    if (bundle.getString(new String(codes4, 0, count4)) != null
                            && ApkIntegrityChecker.internString(bundle.getString(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x33c6))))
                            != ApkIntegrityChecker.internString("")) {
                        short key7 = (short) (PcgRandom.getSalt() ^ 0x5e93);
                        int[] codes5 = new int["".length()];
                        CharCursor cursor5 = new CharCursor("");
                        int count5 = 0;
                        while (cursor5.hasNext()) {
                            int ch = cursor5.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            int decoded = kind.decode(ch);
                            short[] table = KeyTable.keys;
                            codes5[count5] = kind.encode(decoded - (table[count5 % table.length] ^ key7 + count5));
                            count5++;
                        }
                        InjectionService.logMessage(service, new String(codes5, 0, count5));
                        DomNode root = InjectionService.getPageDocument(service).getRoot();
                        short key8 = (short) (MersenneTwister.nextInt() ^ 0xffff875e);
                        int[] codes6 = new int["".length()];
                        CharCursor cursor6 = new CharCursor("");
                        int count6 = 0;
                        while (cursor6.hasNext()) {
                            int ch = cursor6.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes6[count6] = kind.encode(key8 + count6 + kind.decode(ch));
                            count6++;
                        }
                        int size1 = root.select(new String(codes6, 0, count6)).size();
                        DomNode root1 = InjectionService.getPageDocument(service).getRoot();
                        int arrInputSize = (short) (PcgRandom.getSalt() ^ 0x4e32);
                        inputSize = root1.select(Mixer.decodeStringSum("", (short) arrInputSize)).size();
                        int row = 0;
                        while (row < size1) {
                            DomNode root2 = InjectionService.getPageDocument(service).getRoot();
                            short key9 = (short) (ScrambledRandom.getSeedInt() ^ 0x75be);
                            int[] codes7 = new int["".length()];
                            CharCursor cursor7 = new CharCursor("");
                            int count7 = 0;
                            while (cursor7.hasNext()) {
                                int ch = cursor7.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes7[count7] = kind.encode(kind.decode(ch) - (key9 + key9 + count7));
                                count7++;
                            }
                            DomNode rowNode = root2.select(new String(codes7, 0, count7)).get(row);
                            short key10 = (short) (KeySource.getKey() ^ 0xffffcc8d);
                            short key11 = (short) (KeySource.getKey() ^ 0xffffb04b);
                            String rowValue = rowNode.getAttribute(ScanUtils.decodeShifted("", key10, key11));
                            if (!rowValue.equals(bundle.getString(ScannerHelpers.decodeSubtract("", (short) (LfsrRandom.getState() ^ 0x41cd))))) {
                                row++;
                                continue;
                            }
                            short key12 = (short) (MersenneTwister.nextInt() ^ 0xffffd6ef);
                            short key13 = (short) (MersenneTwister.nextInt() ^ 0xffffb990);
                            InjectionService.logMessage(service, ScannerHelpers.decodeAddDifference("", key12, key13));
                            StringBuilder builder2 = new StringBuilder();
                            short key14 = (short) (XorKey.getKey() ^ 0xcbb);
                            short key15 = (short) (XorKey.getKey() ^ 0x267c);
                            int[] codes8 = new int["".length()];
                            CharCursor cursor8 = new CharCursor("");
                            int count8 = 0;
                            while (cursor8.hasNext()) {
                                int ch = cursor8.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                int decoded = kind.decode(ch);
                                short[] table = KeyTable.keys;
                                codes8[count8] = kind.encode(decoded - (table[count8 % table.length] ^ count8 * key15 + key14));
                                count8++;
                            }
                            StringBuilder builder3 = builder2.append(new String(codes8, 0, count8))
                                    .append(bundle.getString(Mixer.decodeStringTable("", (short) (KeySource.getKey() ^ 0xffffc0fc))));
                            short key16 = (short) (XorShiftRandom.getSeedInt() ^ 0x5c11);
                            short key17 = (short) (XorShiftRandom.getSeedInt() ^ 0x26a2);
                            int[] codes9 = new int["".length()];
                            CharCursor cursor9 = new CharCursor("");
                            int count9 = 0;
                            while (cursor9.hasNext()) {
                                int ch = cursor9.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes9[count9] = kind.encode(kind.decode(ch) - (count9 * key17 ^ key16));
                                count9++;
                            }
                            String payload = builder3.append(new String(codes9, 0, count9)).toString();
                            RhodesActivity.safeGetInstance().runOnUiThread(new ScriptInjectUiTask(this, payload));
                            Bundle extras = InjectionService.getExtrasBundle(service);
                            short key18 = (short) (LfsrRandom.getState() ^ 0x7c72);
                            short key19 = (short) (LfsrRandom.getState() ^ 0x5ad9);
                            int[] codes10 = new int["".length()];
                            CharCursor cursor10 = new CharCursor("");
                            int count10 = 0;
                            while (cursor10.hasNext()) {
                                int ch = cursor10.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes10[count10] = kind.encode(kind.decode(ch) - (key18 + count10) + key19);
                                count10++;
                            }
                            extras.putString(new String(codes10, 0, count10), InjectionService.getLastUrl(service));
                            Bundle extras1 = InjectionService.getExtrasBundle(service);
                            short key20 = (short) (LfsrRandom.getState() ^ 0xac7);
                            int[] codes11 = new int["".length()];
                            CharCursor cursor11 = new CharCursor("");
                            int count11 = 0;
                            while (cursor11.hasNext()) {
                                int ch = cursor11.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes11[count11] = kind.encode(kind.decode(ch) - (key20 + key20 + key20 + count11));
                                count11++;
                            }
                            extras1.putString(new String(codes11, 0, count11),
                                    InjectionService.getPageDocument(service).getRoot()
                                    .select(CryptoUtil.decodeXorStringC("", (short) (XorKey.getKey() ^ 0x3264), (short) (XorKey.getKey() ^ 0x6491)))
                                    .get(row)
                                    .getAttribute(ApkIntegrityChecker.decodeMixed("", (short) (KeySource.getKey() ^ 0xffffd499),
                                    (short) (KeySource.getKey() ^ 0xffffe2f1))));
                            Bundle extras2 = InjectionService.getExtrasBundle(service);
                            short key21 = (short) (XorShiftRandom.getSeedInt() ^ 0x349c);
                            int[] codes12 = new int["".length()];
                            CharCursor cursor12 = new CharCursor("");
                            int count12 = 0;
                            while (cursor12.hasNext()) {
                                int ch = cursor12.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes12[count12] = kind.encode((key21 ^ count12) + kind.decode(ch));
                                count12++;
                            }
                            extras2.putString(new String(codes12, 0, count12),
                                    String.valueOf(InjectionService.getPageDocument(service).getRoot()
                                    .select(ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffffb12d),
                                    (short) (MersenneTwister.nextInt() ^ 0xffffaf90))).get(row).getText().toString()
                                    .contains(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x30c7)))));
                            Bundle extras3 = InjectionService.getExtrasBundle(service);
                            String name = ApkIntegrityChecker.decodeOffset("", (short) (XorKey.getKey() ^ 0x1018));
                            DomNode node = InjectionService.getPageDocument(service).getRoot()
                                    .select(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x40a3))).get(row);
                            short key22 = (short) (XorKey.getKey() ^ 0x2d6);
                            int[] codes13 = new int["".length()];
                            CharCursor cursor13 = new CharCursor("");
                            int count13 = 0;
                            while (cursor13.hasNext()) {
                                int ch = cursor13.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes13[count13] = kind.encode(key22 + count13 + kind.decode(ch));
                                count13++;
                            }
                            extras3.putString(name, node.getAttribute(new String(codes13, 0, count13)));
                            Bundle extras4 = InjectionService.getExtrasBundle(service);
                            String name1 = Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x607));
                            DomNode node1 = InjectionService.getPageDocument(service).getRoot()
                                    .select(Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x5268))).get(row);
                            short key23 = (short) (PcgRandom.getSalt() ^ 0x60d9);
                            short key24 = (short) (PcgRandom.getSalt() ^ 0x1bd8);
                            int[] codes14 = new int["".length()];
                            CharCursor cursor14 = new CharCursor("");
                            int count14 = 0;
                            while (cursor14.hasNext()) {
                                int ch = cursor14.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes14[count14] = kind.encode(kind.decode(ch) - (key23 + count14) - key24);
                                count14++;
                            }
                            extras4.putString(name1, node1.getAttribute(new String(codes14, 0, count14)));
                            InjectionService.getExtrasBundle(service)
                                    .putString(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x2ccd)),
                                    String.valueOf(row));
                            break;
                        }
                        for (int item = 0; item < inputSize; item++) {
                            short key9 = (short) (XorKey.getKey() ^ 0x74fc);
                            short key10 = (short) (XorKey.getKey() ^ 0x11d7);
                            int[] codes7 = new int["".length()];
                            CharCursor cursor7 = new CharCursor("");
                            int count7 = 0;
                            while (cursor7.hasNext()) {
                                int ch = cursor7.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes7[count7] = kind.encode(key9 + count7 + kind.decode(ch) - key10);
                                count7++;
                            }
                            InjectionService.logMessage(service, new String(codes7, 0, count7));
                            DomNode root2 = InjectionService.getPageDocument(service).getRoot();
                            short key11 = (short) (LfsrRandom.getState() ^ 0x6903);
                            short key12 = (short) (LfsrRandom.getState() ^ 0x42b1);
                            int[] codes8 = new int["".length()];
                            CharCursor cursor8 = new CharCursor("");
                            int count8 = 0;
                            while (cursor8.hasNext()) {
                                int ch = cursor8.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                int decoded = kind.decode(ch);
                                short[] table = KeyTable.keys;
                                codes8[count8] = kind.encode(decoded - (table[count8 % table.length] ^ count8 * key12 + key11));
                                count8++;
                            }
                            String itemValue = root2.select(new String(codes8, 0, count8)).get(item)
                                    .getAttribute(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x35b5)));
                            short key13 = (short) (XorKey.getKey() ^ 0x42da);
                            short key14 = (short) (XorKey.getKey() ^ 0x27da);
                            int[] codes9 = new int["".length()];
                            CharCursor cursor9 = new CharCursor("");
                            int count9 = 0;
                            while (cursor9.hasNext()) {
                                int ch = cursor9.nextChar();
                                CharKind kind = CharKind.kindOf(ch);
                                codes9[count9] = kind.encode(kind.decode(ch) - (count9 * key14 ^ key13));
                                count9++;
                            }
                            if (itemValue.equals(bundle.getString(new String(codes9, 0, count9)))) {
                                short key15 = (short) (XorKey.getKey() ^ 0x74b1);
                                short key16 = (short) (XorKey.getKey() ^ 0x3b1d);
                                int[] codes10 = new int["".length()];
                                CharCursor cursor10 = new CharCursor("");
                                int count10 = 0;
                                while (cursor10.hasNext()) {
                                    int ch = cursor10.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    int decoded = kind.decode(ch);
                                    codes10[count10] = kind.encode(decoded - (key15 + count10) + key16);
                                    count10++;
                                }
                                InjectionService.logMessage(service, new String(codes10, 0, count10));
                                new Bundle();
                                JSONArray optionArray = new JSONArray();
                                int optionIndex = 0;
                                int j;
                                String tempOptionVal;
                                while (true) {
                                    DomNode root3 = InjectionService.getPageDocument(service).getRoot();
                                    short key17 = (short) (LfsrRandom.getState() ^ 0x5181);
                                    int[] codes11 = new int["".length()];
                                    CharCursor cursor11 = new CharCursor("");
                                    j = 0;
                                    while (cursor11.hasNext()) {
                                        int ch = cursor11.nextChar();
                                        CharKind kind = CharKind.kindOf(ch);
                                        int decoded = kind.decode(ch);
                                        codes11[j] = kind.encode(decoded - (key17 + key17 + key17 + j));
                                        j++;
                                    }
                                    DomNode itemNode = root3.select(new String(codes11, 0, j)).get(item);
                                    String encoded = "";
                                    short key18 = (short) (LfsrRandom.getState() ^ 0x4e4e);
                                    short key19 = (short) (LfsrRandom.getState() ^ 0x709);
                                    int[] codes12 = new int[encoded.length()];
                                    CharCursor cursor12 = new CharCursor(encoded);
                                    j = 0;
                                    while (cursor12.hasNext()) {
                                        int ch = cursor12.nextChar();
                                        CharKind kind = CharKind.kindOf(ch);
                                        codes12[j] = kind.encode(key18 + j + kind.decode(ch) + key19);
                                        j++;
                                    }
                                    int optionCount = itemNode.select(new String(codes12, 0, j)).size();
                                    if (optionIndex >= optionCount) {
                                        break;
                                    }
                                    DomNode root4 = InjectionService.getPageDocument(service).getRoot();
                                    short key20 = (short) (SeedSource.getSeedInt() ^ 0x7e18);
                                    short key21 = (short) (SeedSource.getSeedInt() ^ 0x7f6b);
                                    DomNode itemNode1 = root4.select(ApkIntegrityChecker.decodeMixed("", key20, key21)).get(item);
                                    DomNode optionNode = itemNode1.select(CryptoUtil.decodeXorStringB("", (short) (XorKey.getKey() ^ 0x7cc0))).get(optionIndex);
                                    String encoded1 = "";
                                    short key22 = (short) (LfsrRandom.getState() ^ 0x428b);
                                    short key23 = (short) (LfsrRandom.getState() ^ 0x3d84);
                                    int[] codes13 = new int[encoded1.length()];
                                    CharCursor cursor13 = new CharCursor(encoded1);
                                    j = 0;
                                    while (cursor13.hasNext()) {
                                        int ch = cursor13.nextChar();
                                        CharKind kind = CharKind.kindOf(ch);
                                        codes13[j] = kind.encode((j * key23 ^ key22) + kind.decode(ch));
                                        j++;
                                    }
                                    tempOptionVal = optionNode.getAttribute(new String(codes13, 0, j));
                                    optionArray.put(tempOptionVal);
                                    optionIndex++;
                                }
                                StringBuilder builder2 = new StringBuilder();
                                tempOptionVal = ScannerHelpers.decodeXorIndex("", (short) (XorKey.getKey() ^ 0xd72));
                                StringBuilder builder3 = builder2.append(tempOptionVal);
                                short key24 = (short) (ScrambledRandom.getSeedInt() ^ 0x65ab);
                                int[] codes14 = new int["".length()];
                                CharCursor cursor14 = new CharCursor("");
                                j = 0;
                                while (cursor14.hasNext()) {
                                    int ch = cursor14.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes14[j] = kind.encode(key24 + key24 + key24 + j + kind.decode(ch));
                                    j++;
                                }
                                tempOptionVal = bundle.getString(new String(codes14, 0, j));
                                StringBuilder builder4 = builder3.append(tempOptionVal);
                                short key25 = (short) (MersenneTwister.nextInt() ^ 0xffffd603);
                                int[] codes15 = new int["".length()];
                                CharCursor cursor15 = new CharCursor("");
                                j = 0;
                                while (cursor15.hasNext()) {
                                    int ch = cursor15.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    int decoded = kind.decode(ch);
                                    short[] table = KeyTable.keys;
                                    codes15[j] = kind.encode(decoded - (table[j % table.length] ^ key25 + j));
                                    j++;
                                }
                                String payload = builder4.append(new String(codes15, 0, j)).toString();
                                RhodesActivity.safeGetInstance().runOnUiThread(new ScriptInjectUiTask(this, payload));
                                Bundle extras = InjectionService.getExtrasBundle(service);
                                short key26 = (short) (PcgRandom.getSalt() ^ 0x430b);
                                int[] codes16 = new int["".length()];
                                CharCursor cursor16 = new CharCursor("");
                                j = 0;
                                while (cursor16.hasNext()) {
                                    int ch = cursor16.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes16[j] = kind.encode(key26 + j + kind.decode(ch));
                                    j++;
                                }
                                String name = new String(codes16, 0, j);
                                tempOptionVal = optionArray.toString();
                                extras.putString(name, tempOptionVal);
                                Bundle extras1 = InjectionService.getExtrasBundle(service);
                                short key27 = (short) (KeySource.getKey() ^ 0xffffab26);
                                int[] codes17 = new int["".length()];
                                CharCursor cursor17 = new CharCursor("");
                                j = 0;
                                while (cursor17.hasNext()) {
                                    int ch = cursor17.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes17[j] = kind.encode(key27 + key27 + j + kind.decode(ch));
                                    j++;
                                }
                                String name1 = new String(codes17, 0, j);
                                short key28 = (short) (PcgRandom.getSalt() ^ 0x7065);
                                int[] codes18 = new int["".length()];
                                CharCursor cursor18 = new CharCursor("");
                                j = 0;
                                while (cursor18.hasNext()) {
                                    int ch = cursor18.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes18[j] = kind.encode(kind.decode(ch) - (key28 + key28 + j));
                                    j++;
                                }
                                extras1.putString(name1, new String(codes18, 0, j));
                                Bundle extras2 = InjectionService.getExtrasBundle(service);
                                String encoded2 = "";
                                short key29 = (short) (XorKey.getKey() ^ 0x4792);
                                inputSize = (short) (XorKey.getKey() ^ 0x620f);
                                int[] codes19 = new int[encoded2.length()];
                                CharCursor cursor19 = new CharCursor(encoded2);
                                j = 0;
                                while (cursor19.hasNext()) {
                                    int ch = cursor19.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes19[j] = kind.encode(kind.decode(ch) - (key29 + j) - inputSize);
                                    j++;
                                }
                                String name2 = new String(codes19, 0, j);
                                DomNode root5 = InjectionService.getPageDocument(service).getRoot();
                                short key30 = (short) (ScrambledRandom.getSeedInt() ^ 0x7648);
                                int[] codes20 = new int["".length()];
                                CharCursor cursor20 = new CharCursor("");
                                j = 0;
                                while (cursor20.hasNext()) {
                                    int ch = cursor20.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes20[j] = kind.encode(kind.decode(ch) - (key30 + j));
                                    j++;
                                }
                                String itemText = root5.select(new String(codes20, 0, j)).get(item).getText().toString();
                                String encoded3 = "";
                                short key31 = (short) (LfsrRandom.getState() ^ 0x3bf5);
                                short key32 = (short) (LfsrRandom.getState() ^ 0x6899);
                                int[] codes21 = new int[encoded3.length()];
                                CharCursor cursor21 = new CharCursor(encoded3);
                                j = 0;
                                while (cursor21.hasNext()) {
                                    int ch = cursor21.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    codes21[j] = kind.encode(key31 + j + kind.decode(ch) - key32);
                                    j++;
                                }
                                tempOptionVal = String.valueOf(itemText.contains(new String(codes21, 0, j)));
                                extras2.putString(name2, tempOptionVal);
                                Bundle extras3 = InjectionService.getExtrasBundle(service);
                                String name3 = ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffffbe6f),
                                        (short) (MersenneTwister.nextInt() ^ 0xffffc334));
                                DomNode root6 = InjectionService.getPageDocument(service).getRoot();
                                short key33 = (short) (XorKey.getKey() ^ 0x35c2);
                                int[] codes22 = new int["".length()];
                                CharCursor cursor22 = new CharCursor("");
                                int count22 = 0;
                                while (cursor22.hasNext()) {
                                    int ch = cursor22.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    int decoded = kind.decode(ch);
                                    short[] table = KeyTable.keys;
                                    codes22[count22] = kind.encode((table[count22 % table.length] ^ key33 + key33 + count22) + decoded);
                                    count22++;
                                }
                                DomNode itemNode2 = root6.select(new String(codes22, 0, count22)).get(item);
                                tempOptionVal = Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x5076), (short) (XorShiftRandom.getSeedInt() ^ 0x55a3));
                                tempOptionVal = itemNode2.getAttribute(tempOptionVal);
                                extras3.putString(name3, tempOptionVal);
                                Bundle extras4 = InjectionService.getExtrasBundle(service);
                                String name4 = ScanUtils.decodeOffset("", (short) (LfsrRandom.getState() ^ 0x602),
                                        (short) (LfsrRandom.getState() ^ 0x2682));
                                DomNode root7 = InjectionService.getPageDocument(service).getRoot();
                                tempOptionVal = ApkIntegrityChecker.decodeCipher("", (short) (LfsrRandom.getState() ^ 0x1113));
                                DomNode itemNode3 = root7.select(tempOptionVal).get(item);
                                tempOptionVal = CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x5e0c), (short) (ScrambledRandom.getSeedInt() ^ 0x63a6));
                                tempOptionVal = itemNode3.getAttribute(tempOptionVal);
                                extras4.putString(name4, tempOptionVal);
                                Bundle extras5 = InjectionService.getExtrasBundle(service);
                                String name5 = ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0xef3),
                                        (short) (ScrambledRandom.getSeedInt() ^ 0x4ae5));
                                tempOptionVal = String.valueOf(size1 + item);
                                extras5.putString(name5, tempOptionVal);
                                Bundle extras6 = InjectionService.getExtrasBundle(service);
                                String name6 = CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffff9d46));
                                tempOptionVal = InjectionService.getLastUrl(service);
                                extras6.putString(name6, tempOptionVal);
                                tempOptionVal = ScannerHelpers.decodeIndexXor("", (short) (LfsrRandom.getState() ^ 0x2ba8),
                                        (short) (LfsrRandom.getState() ^ 0x2dfc)) + item + ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x8c6))
                                        + InjectionService.getExtrasBundle(service);
                                InjectionService.logMessage(service, tempOptionVal);
                                break;
                            }
                        }
                    } else {
                        String scriptToInject;
                        if (bundle.getString(CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0x5a5a))) != null
                                && ApkIntegrityChecker.internString(bundle.getString(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x4f99)))) != ApkIntegrityChecker.internString("")) {
                            InjectionService.logMessage(service, Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x66f6)));
                            int index;
                            int inputSize1;
                            try {
                                short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x6c3d);
                                index = (short) (ScrambledRandom.getSeedInt() ^ 0x6d34);
                                inputSize1 = Integer.parseInt(bundle.getString(ScanUtils.decodeShifted("", key7,
                                        (short) index)));
                            } catch (NumberFormatException e) {
                                InjectionService.logMessage(service, ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x498e)));
                                return InjectionService.getExtrasBundle(service);
                            }
                            int selectIds;
                            if (inputSize1 >= size) {
                                index = (short) (KeySource.getKey() ^ 0xffffde9d);
                                InjectionService.logMessage(service, ScannerHelpers.decodeSubtract("", (short) index));
                                short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x4c17);
                                index = (short) (ScrambledRandom.getSeedInt() ^ 0x5773);
                                String part = ScannerHelpers.decodeAddDifference("", key7, (short) index);
                                short key8 = (short) (SeedSource.getSeedInt() ^ 0x2715);
                                index = (short) (SeedSource.getSeedInt() ^ 0x348f);
                                String value = bundle.getString(ScanUtils.decodeKeyed("", key8, (short) index));
                                index = (short) (KeySource.getKey() ^ 0xfffff8ec);
                                String part1 = Mixer.decodeStringTable("", (short) index);
                                short key9 = (short) (KeySource.getKey() ^ 0xffffa1f4);
                                index = (short) (KeySource.getKey() ^ 0xfffff525);
                                String value1 = bundle.getString(Mixer.decodeStringTwoKeys("", key9, (short) index));
                                short key10 = (short) (KeySource.getKey() ^ 0xffffbef4);
                                index = (short) (KeySource.getKey() ^ 0xffffbdb7);
                                String payload = part + value + part1 + value1
                                        + ScanUtils.decodeOffset("", key10, (short) index);
                                RhodesActivity.safeGetInstance().runOnUiThread(new ScriptInjectUiTask(this, payload));
                                DomNode root = InjectionService.getPageDocument(service).getRoot();
                                index = (short) (XorKey.getKey() ^ 0xa70);
                                index = root.select(ApkIntegrityChecker.decodeCipher("", (short) index)).size();
                                int rowIndex = inputSize1 - index;
                                JSONArray array = new JSONArray();
                                int choice = 0;
                                while (true) {
                                    DomNode root1 = InjectionService.getPageDocument(service).getRoot();
                                    short key11 = (short) (XorKey.getKey() ^ 0x6614);
                                    selectIds = (short) (XorKey.getKey() ^ 0x69b1);
                                    DomNode rowNode = root1.select(CryptoUtil.decodeXorStringC("", key11, (short) selectIds)).get(rowIndex);
                                    short key12 = (short) (XorShiftRandom.getSeedInt() ^ 0x3660);
                                    selectIds = (short) (XorShiftRandom.getSeedInt() ^ 0x8f0);
                                    selectIds = rowNode.select(ApkIntegrityChecker.decodeMixed("", key12, (short) selectIds)).size();
                                    if (choice >= selectIds) {
                                        break;
                                    }
                                    DomNode root2 = InjectionService.getPageDocument(service).getRoot();
                                    selectIds = (short) (KeySource.getKey() ^ 0xffffb7e6);
                                    DomNode rowNode1 = root2.select(CryptoUtil.decodeXorStringB("", (short) selectIds)).get(rowIndex);
                                    short key13 = (short) (PcgRandom.getSalt() ^ 0x4716);
                                    selectIds = (short) (PcgRandom.getSalt() ^ 0x25a4);
                                    DomNode choiceNode = rowNode1.select(ScannerHelpers.decodeIndexXor("", key13, (short) selectIds)).get(choice);
                                    selectIds = (short) (XorKey.getKey() ^ 0x9f0);
                                    array.put(choiceNode.getAttribute(ScannerHelpers.decodeXorIndex("", (short) selectIds)));
                                    choice++;
                                }
                                Bundle extras = InjectionService.getExtrasBundle(service);
                                selectIds = (short) (LfsrRandom.getState() ^ 0x5531);
                                extras.putString(ApkIntegrityChecker.decodeRotated("", (short) selectIds),
                                        array.toString());
                                Bundle extras1 = InjectionService.getExtrasBundle(service);
                                selectIds = (short) (PcgRandom.getSalt() ^ 0x7a77);
                                String name = CryptoUtil.decodeXorStringA("", (short) selectIds);
                                DomNode root3 = InjectionService.getPageDocument(service).getRoot();
                                selectIds = (short) (LfsrRandom.getState() ^ 0x788f);
                                DomNode rowNode = root3.select(Mixer.decodeStringSum("", (short) selectIds)).get(rowIndex);
                                selectIds = (short) (ScrambledRandom.getSeedInt() ^ 0x2695);
                                extras1.putString(name, rowNode.getAttribute(Mixer.decodeStringKey("", (short) selectIds)));
                                Bundle extras2 = InjectionService.getExtrasBundle(service);
                                short key11 = (short) (PcgRandom.getSalt() ^ 0x7c44);
                                selectIds = (short) (PcgRandom.getSalt() ^ 0x5b4d);
                                scriptToInject = ScanUtils.decodeShifted("", key11, (short) selectIds);
                                DomNode root4 = InjectionService.getPageDocument(service).getRoot();
                                selectIds = (short) (SeedSource.getSeedInt() ^ 0x3517);
                                String rowText = root4.select(ScannerHelpers.decodeSubtract("", (short) selectIds)).get(rowIndex).getText().toString();
                                short key12 = (short) (XorKey.getKey() ^ 0x50f9);
                                selectIds = (short) (XorKey.getKey() ^ 0x9ed);
                                extras2.putString(scriptToInject,
                                        String.valueOf(rowText.contains(ScannerHelpers.decodeAddDifference("", key12, (short) selectIds))));
                                Bundle extras3 = InjectionService.getExtrasBundle(service);
                                short key13 = (short) (XorShiftRandom.getSeedInt() ^ 0x4cc1);
                                selectIds = (short) (XorShiftRandom.getSeedInt() ^ 0x646b);
                                scriptToInject = ScanUtils.decodeKeyed("", key13, (short) selectIds);
                                DomNode root5 = InjectionService.getPageDocument(service).getRoot();
                                selectIds = (short) (LfsrRandom.getState() ^ 0x739b);
                                DomNode rowNode1 = root5.select(Mixer.decodeStringTable("", (short) selectIds)).get(rowIndex);
                                short key14 = (short) (KeySource.getKey() ^ 0xffffa3a5);
                                selectIds = (short) (KeySource.getKey() ^ 0xffffa2e9);
                                extras3.putString(scriptToInject, rowNode1.getAttribute(Mixer.decodeStringTwoKeys("", key14, (short) selectIds)));
                                Bundle extras4 = InjectionService.getExtrasBundle(service);
                                short key15 = (short) (SeedSource.getSeedInt() ^ 0xc69);
                                selectIds = (short) (SeedSource.getSeedInt() ^ 0x4b54);
                                scriptToInject = ScanUtils.decodeOffset("", key15, (short) selectIds);
                                DomNode root6 = InjectionService.getPageDocument(service).getRoot();
                                selectIds = (short) (LfsrRandom.getState() ^ 0x7d6f);
                                DomNode rowNode2 = root6.select(ApkIntegrityChecker.decodeCipher("", (short) selectIds)).get(rowIndex);
                                short key16 = (short) (LfsrRandom.getState() ^ 0x71cb);
                                selectIds = (short) (LfsrRandom.getState() ^ 0xc0a);
                                extras4.putString(scriptToInject, rowNode2.getAttribute(CryptoUtil.decodeXorStringC("", key16, (short) selectIds)));
                                Bundle extras5 = InjectionService.getExtrasBundle(service);
                                short key17 = (short) (PcgRandom.getSalt() ^ 0x6a7e);
                                selectIds = (short) (PcgRandom.getSalt() ^ 0xd1f);
                                String name1 = ApkIntegrityChecker.decodeMixed("", key17, (short) selectIds);
                                selectIds = (short) (ScrambledRandom.getSeedInt() ^ 0x3616);
                                extras5.putString(name1, bundle.getString(CryptoUtil.decodeXorStringB("", (short) selectIds)));
                                Bundle extras6 = InjectionService.getExtrasBundle(service);
                                short key18 = (short) (XorKey.getKey() ^ 0x284e);
                                selectIds = (short) (XorKey.getKey() ^ 0x6c16);
                                extras6.putString(ScannerHelpers.decodeIndexXor("", key18, (short) selectIds), InjectionService.getLastUrl(service));
                            } else if (inputSize1 < size) {
                                selectIds = (short) (LfsrRandom.getState() ^ 0x755d);
                                String part = ApkIntegrityChecker.decodeOffset("",
                                        (short) selectIds);
                                selectIds = (short) (XorKey.getKey() ^ 0x5cf0);
                                String value = bundle.getString(ApkIntegrityChecker.decodeRotated("", (short) selectIds));
                                selectIds = (short) (SeedSource.getSeedInt() ^ 0x6dfa);
                                String part1 = CryptoUtil.decodeXorStringA("",
                                        (short) selectIds);
                                selectIds = (short) (ScrambledRandom.getSeedInt() ^ 0x5c97);
                                String value1 = bundle.getString(Mixer.decodeStringSum("",
                                        (short) selectIds));
                                selectIds = (short) (ScrambledRandom.getSeedInt() ^ 0x1c9f);
                                String payload = part + value + part1 + value1
                                        + Mixer.decodeStringKey("",
                                        (short) selectIds);
                                RhodesActivity.safeGetInstance().runOnUiThread(new UrlLoadTask(this, payload));
                                String scriptFIToInject = ScanUtils.decodeShifted("",
                                        (short) (XorShiftRandom.getSeedInt() ^ 0x3277), (short) (XorShiftRandom.getSeedInt() ^ 0x7064));
                                InjectionService.logMessage(service, scriptFIToInject);
                                Bundle extras = InjectionService.getExtrasBundle(service);
                                scriptToInject = ScannerHelpers.decodeSubtract("", (short) (LfsrRandom.getState() ^ 0x57ac));
                                DomNode root = InjectionService.getPageDocument(service).getRoot();
                                scriptFIToInject = ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x2892),
                                        (short) (XorShiftRandom.getSeedInt() ^ 0x8f6));
                                DomNode node = root.select(scriptFIToInject).get(inputSize1);
                                scriptFIToInject = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x6d1d),
                                        (short) (SeedSource.getSeedInt() ^ 0x2f79));
                                scriptFIToInject = node.getAttribute(scriptFIToInject);
                                extras.putString(scriptToInject, scriptFIToInject);
                                Bundle extras1 = InjectionService.getExtrasBundle(service);
                                scriptToInject = Mixer.decodeStringTable("", (short) (KeySource.getKey() ^ 0xfffffa6e));
                                DomNode root1 = InjectionService.getPageDocument(service).getRoot();
                                scriptFIToInject = Mixer.decodeStringTwoKeys("", (short) (LfsrRandom.getState() ^ 0x4821),
                                        (short) (LfsrRandom.getState() ^ 0x6ddb));
                                String nodeText = root1.select(scriptFIToInject).get(inputSize1).getText().toString();
                                scriptFIToInject = ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0xaec),
                                        (short) (PcgRandom.getSalt() ^ 0x1174));
                                scriptFIToInject = String.valueOf(nodeText.contains(scriptFIToInject));
                                extras1.putString(scriptToInject, scriptFIToInject);
                                Bundle extras2 = InjectionService.getExtrasBundle(service);
                                scriptToInject = ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffff8f08));
                                DomNode root2 = InjectionService.getPageDocument(service).getRoot();
                                scriptFIToInject = CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x30a7),
                                        (short) (SeedSource.getSeedInt() ^ 0x7031));
                                DomNode node1 = root2.select(scriptFIToInject).get(inputSize1);
                                scriptFIToInject = ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x7a4c),
                                        (short) (ScrambledRandom.getSeedInt() ^ 0x6a45));
                                scriptFIToInject = node1.getAttribute(scriptFIToInject);
                                extras2.putString(scriptToInject, scriptFIToInject);
                                Bundle extras3 = InjectionService.getExtrasBundle(service);
                                String name = CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x5b75));
                                DomNode root3 = InjectionService.getPageDocument(service).getRoot();
                                scriptFIToInject = ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x6b78),
                                        (short) (XorShiftRandom.getSeedInt() ^ 0x3388));
                                DomNode node2 = root3.select(scriptFIToInject).get(inputSize1);
                                scriptFIToInject = ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x60de));
                                scriptFIToInject = node2.getAttribute(scriptFIToInject);
                                extras3.putString(name, scriptFIToInject);
                                Bundle extras4 = InjectionService.getExtrasBundle(service);
                                String name1 = ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff9f02));
                                scriptFIToInject = ApkIntegrityChecker.decodeRotated("", (short) (LfsrRandom.getState() ^ 0x65a1));
                                scriptFIToInject = bundle.getString(scriptFIToInject);
                                extras4.putString(name1, scriptFIToInject);
                                Bundle extras5 = InjectionService.getExtrasBundle(service);
                                String name2 = CryptoUtil.decodeXorStringA("", (short) (KeySource.getKey() ^ 0xffffd616));
                                scriptFIToInject = InjectionService.getLastUrl(service);
                                extras5.putString(name2, scriptFIToInject);
                            }
                        } else if (bundle.getString(Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x38a))) != null
                                && ApkIntegrityChecker.internString(bundle.getString(Mixer.decodeStringKey("",
                                (short) (KeySource.getKey() ^ 0xffff98c4)))) != ApkIntegrityChecker.internString("")) {
                            InjectionService.logMessage(service,
                                    ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffbe28),
                                    (short) (MersenneTwister.nextInt() ^ 0xffffd1db)));
                            scriptToInject = ScannerHelpers.decodeSubtract("",
                                    (short) (XorKey.getKey() ^ 0x2b44)) + bundle.getString(ScannerHelpers.decodeAddDifference("",
                                    (short) (KeySource.getKey() ^ 0xfffff8b3), (short) (KeySource.getKey() ^ 0xffff9c2c)))
                                    + ScanUtils.decodeKeyed("",
                                    (short) (KeySource.getKey() ^ 0xffffc8a7), (short) (KeySource.getKey() ^ 0xffffe2c4))
                                    + bundle.getString(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffa830)))
                                    + Mixer.decodeStringTwoKeys("",
                                    (short) (PcgRandom.getSalt() ^ 0xdd9), (short) (PcgRandom.getSalt() ^ 0x4213));
                            InjectionService.logMessage(service,
                                    ScanUtils.decodeOffset("",
                                    (short) (LfsrRandom.getState() ^ 0x2bb1), (short) (LfsrRandom.getState() ^ 0x1f4b)) + scriptToInject);
                            RhodesActivity.safeGetInstance().runOnUiThread(new ScriptInjectUiTask(this, scriptToInject));
                        }
                    }
                }
            } catch (Exception e) {
                InjectionService.logMessage(service,
                        ScannerHelpers.decodeXorIndex("",
                        (short) (PcgRandom.getSalt() ^ 0x6fd8)));
            }
            InjectionService.setBound(service, false);
            Timer timer = new Timer();
            InjectionService.setConnectionCount(service, 0);
            timer.schedule(new InjectionTimerTask(this), 0L, 200L);
            // Spin until the timer task reports the service as bound again.
            while (!InjectionService.isBound(service)) {}
            InjectionService.logMessage(service,
                    ApkIntegrityChecker.decodeOffset("",
                    (short) (XorShiftRandom.getSeedInt() ^ 0x3ad)));
            InjectionService.logMessage(service,
                    ApkIntegrityChecker.decodeRotated("",
                    (short) (LfsrRandom.getState() ^ 0x57e3)) + InjectionService.getExtrasBundle(service));
            result = InjectionService.getExtrasBundle(service);
        }
        return result;

    }

}
