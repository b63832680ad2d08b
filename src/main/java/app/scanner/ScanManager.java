/*
 * Wraps one process-wide DeviceManager and turns its status codes into exceptions. getInstance
 * creates that manager once, suspended, and every instance method reads the static field directly,
 * throwing with a message built at run time when it is still null. The two listing methods send a
 * fixed series of BluetoothState events, take the merged node list from collectResults and map
 * each node to a result bean. The Result of each device listing, selection and deselection goes
 * through throwFor, which returns quietly for unlisted codes and throws ScanException for each
 * failure code it names. The constructor sets nothing up, so callers must reach getInstance before
 * any instance method.
 */
package app.scanner;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScanManager
{
    /**
     * Shared singleton, null until getInstance first runs; instance methods read it without
     * locking and without creating it.
     */
    public static DeviceManager instance;

    /**
     * The context is ignored, so building a ScanManager neither creates nor checks the
     * DeviceManager.
     */
    public ScanManager(Context context)
    {
    }

    /**
     * The lock stops two threads that both see null from each creating a manager. Only the first
     * call's context is used; later calls return the same object and ignore their argument.
     */
    public static synchronized DeviceManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DeviceManager(context);
            // A new manager starts suspended; nothing in this class clears that state.
            instance.setSuspended(true);
        }
        return instance;
    }

    /**
     * Returns the singleton without creating it, or throws AssertionError when getInstance has not
     * yet run.
     */
    public static DeviceManager requireInstance()
    {
        if (instance != null)
        {
            return instance;
        }
        else
        {
            // The key is a run-time seed XORed with a constant and cut to its low 16 bits.
            short k0 = (short)(ScrambledRandom.getSeedInt() ^ 0x633a);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kind = CharKind.kindOf(c);
                // Each character is decoded by its own kind, shifted down by k0 plus its position
                // and re-encoded, so two equal input characters at different positions give
                // different outputs.
                codes[i] = kind.encode(kind.decode(c) - (k0 + i));
                i++;
            }
            // Only the first i slots are used, i being the count of characters the cursor yielded.
            String s = new String(codes, 0, i);
            throw new AssertionError(s);
        }
    }

    /**
     * Builds one SCAN-category bean per device node, or throws ScanException if either device
     * listing fails.
     */
    public ArrayList<ScannerDevice> getScanResults()
            throws ScanException
    {
        if (ScanManager.instance == null)
        {
            String s0 = ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x4f8c), (short) (XorKeyD.getKey() ^ 0x6dec));
            throw new NullPointerException(s0);
        }
        else
        {
            // The three events go out in this order before listing, and their return values are
            // not checked.
            ScanManager.instance.handleEvent(BluetoothState.NORMAL);
            ScanManager.instance.handleEvent(BluetoothState.SCAN);
            ScanManager.instance.handleEvent(BluetoothState.DISCOVER);
            ArrayList<ScannerDevice> results = new ArrayList<ScannerDevice>();
            Iterator<TreeNode3> iterator = collectResults().iterator();

            TreeNode3 bean0;
            Descriptor2 bean;
            while (iterator.hasNext())
            {
                bean0 = (TreeNode3) iterator.next();
                bean = new Descriptor2();
                // Node value becomes the label, description the name and level the count; for
                // example a node with level 2 gives a bean with count 2.
                bean.setLabel(bean0.getValue());
                bean.setName(bean0.getDescription());
                bean.setCount(bean0.getLevel());
                bean.setCategory(Host.SCAN);
                results.add(bean);
            }
            return results;
        }
    }

    /**
     * Like getScanResults but sends only NORMAL and DECODE, with no DISCOVER step, and maps nodes
     * to NamedNode beans whose level is stored as priority and whose owner is DECODE.
     */
    public ArrayList<ScannerDevice> getDecodedResults()
            throws ScanException
    {
        if (ScanManager.instance == null)
        {
            String s0 = ScannerHelpers.decodeKeyPair("", (short) (ScrambledRandom.getSeedInt() ^ 0x32ba), (short) (ScrambledRandom.getSeedInt() ^ 0x26b6));
            throw new NullPointerException(s0);
        }
        else
        {
            ScanManager.instance.handleEvent(BluetoothState.NORMAL);
            ScanManager.instance.handleEvent(BluetoothState.DECODE);
            ArrayList<ScannerDevice> results = new ArrayList<ScannerDevice>();
            Iterator<TreeNode3> iterator = collectResults().iterator();

            TreeNode3 bean0;
            NamedNode bean;
            while (iterator.hasNext())
            {
                bean0 = (TreeNode3) iterator.next();
                bean = new NamedNode();
                bean.setLabel(bean0.getValue());
                bean.setName(bean0.getDescription());
                bean.setPriority(bean0.getLevel());
                bean.setOwner(Host.DECODE);
                results.add(bean);
            }
            return results;
        }
    }

    /**
     * Returns the level of the first listed node whose value matches name, or -1 when none does.
     * The result is the node's level, not its position: with nodes valued "a" at level 3 and "b"
     * at level 7, findIndex("b") gives 7.
     */
    public int findIndex(String name)
            throws ScanException
    {
        int searchIndex = -1;
        TreeNode3 currentdevice;
        try
        {
            ArrayList<TreeNode3> deviceList = new ArrayList<TreeNode3>();
            Iterator<TreeNode3> it = collectResults().iterator();
            // Runs like a plain while over the iterator: it stops on exhaustion or on the first
            // match, so later nodes with the same value are never seen.
            do
            {
                if (!it.hasNext())
                    break;

                currentdevice = it.next();
                String value = ApkIntegrityChecker.internString(currentdevice.getValue());
                name = (ApkIntegrityChecker.internString(name));
                // both strings are interned, so identity comparison is intended
                if (value == name)
                {
                    searchIndex = currentdevice.getLevel();
                    break;
                }
            } while (true);
        }
        catch (Exception e)
        {
            throw e;
        }
        return searchIndex;
    }

    /**
     * Returns the singleton's app version string, or throws NullPointerException when there is no
     * singleton.
     */
    public String getDeviceInfo()
    {
        if (ScanManager.instance != null)
        {
            return ScanManager.instance.getAppVersion();
        }
        else
        {
            short k0 = (short) (PcgRandom.getSalt() ^ 0x20f0);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n2 = 0;
            while (cursor.hasNext())
            {
                int el0 = cursor.next();
                CharKind kind = CharKind.kindOf(el0);
                int l1o = kind.decode(el0);
                short[] keys = KeyTable.keys;
                // Java binds + tighter than ^, so each key entry is XORed with the sum 2*k0+n2;
                // the keys table is reused cyclically, so with four keys position 5 uses keys[1].
                codes[n2] = kind.encode((keys[n2 % keys.length] ^ k0 + k0 + n2) + l1o);
                n2++;
            }
            String s = new String(codes, 0, n2);
            throw new NullPointerException(s);
        }
    }

    /**
     * Selects the given device and turns a failure Result into a ScanException through throwFor.
     */
    public void connectScanner(int scannerId)
            throws ScanException
    {
        if (ScanManager.instance != null)
        {
            throwFor(ScanManager.instance.selectDevice(scannerId));
        }
        else
        {
            short k0 = (short) (RandomSource2.getSeedValue() ^ 0x4c00);
            short k1 = (short) (RandomSource2.getSeedValue() ^ 0x376c);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0 = 0;
            while (cursor.hasNext())
            {
                int el0 = cursor.next();
                CharKind kind = CharKind.kindOf(el0);
                int l1o = kind.decode(el0);
                short[] keys = KeyTable.keys;
                // Here the key entry is XORed with l0*k1+k0, and that value is subtracted from the
                // decoded character.
                codes[l0] = kind.encode(l1o - (keys[l0 % keys.length] ^ l0 * k1 + k0));
                l0++;
            }
            String s = new String(codes, 0, l0);
            throw new NullPointerException(s);
        }
    }

    public void disconnectScanner(int scannerId)
            throws ScanException
    {
        // Same null guard as connectScanner, followed by deselecting through the singleton.
        if (ScanManager.instance == null)
        {
            String s = Mixer.decodeStringTwoKeys("", (short) (XorKeyD.getKey() ^ 0x123e), (short) (XorKeyD.getKey() ^ 0x7eb7));
            throw new NullPointerException(s);
        }
        throwFor(ScanManager.instance.deselectDevice(scannerId));
    }

    /**
     * Merges available devices first, then active ones, keeping any node that appears in both
     * lists. It reads the singleton without a null check, and a failure in either listing throws
     * before anything is returned.
     */
    private List<TreeNode3> collectResults()
            throws ScanException
    {
        List results = new ArrayList<TreeNode3>();
        // The available-device call fills results in place; only its status Result is passed to
        // throwFor.
        throwFor(ScanManager.instance.listAvailableDevices(results));
        ArrayList<TreeNode3> devices = new ArrayList<TreeNode3>();
        throwFor(ScanManager.instance.listActiveDevices(devices));
        // Active devices are appended after available ones, so searches such as findIndex see
        // available devices first.
        results.addAll(devices);
        return results;
    }

    /**
     * Central status check: every Result not named below, including success, returns silently, and
     * each named failure throws ScanException with its own run-time message.
     */
    private void throwFor(Result result)
            throws ScanException
    {
        switch (result)
        {
        default:
            return;

        case NO_SESSION:
        {
            short k0 = (short) (RandomSource2.getSeedValue() ^ 0x1146);
            short k1 = (short) (RandomSource2.getSeedValue() ^ 0x984);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0 = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kind = CharKind.kindOf(c);
                int decoded = kind.decode(c);
                short[] keys = KeyTable.keys;
                // As in getDeviceInfo, the key entry is XORed with the whole sum 2*k0 + l0*k1
                // before being added to the decoded value.
                codes[l0] = kind.encode((keys[l0 % keys.length] ^ k0 + k0 + l0 * k1) + decoded);
                l0++;
            }
            String s = new String(codes, 0, l0);
            throw new ScanException(s);
        }

        case INVALID_PARAMS:
        {
            // The int constant is XORed with the seed and the result cut to its low 16 bits by the
            // short cast, as in the other cases.
            short k0i = (short) (MersenneTwister.nextInt() ^ 0xffff8937);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0i = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kindk = CharKind.kindOf(c);
                // Subtracts twice the key plus the character position from each decoded value.
                int encoded = kindk.decode(c) - (k0i + k0i + l0i);
                codes[l0i] = kindk.encode(encoded);
                l0i++;
            }
            String s2i = new String(codes, 0, l0i);
            throw new ScanException(s2i);
        }

        case NOT_SUPPORTED:
        {
            // Several cases hand the same kind of decoding to helper methods, passing one or two
            // run-time keys.
            String sG = Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x3afa));
            throw new ScanException(sG);
        }

        case ALREADY_ACTIVE:
        {
            short k0Y = (short) (SeedSource.getSeedInt() ^ 0x53f3);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0Y = 0;
            while (cursor.hasNext())
            {
                int el0 = cursor.next();
                CharKind kindY = CharKind.kindOf(el0);
                // Adds three times the key plus the position to each decoded value.
                codes[l0Y] = kindY.encode(k0Y + k0Y + k0Y + l0Y + kindY.decode(el0));
                l0Y++;
            }
            String sY = new String(codes, 0, l0Y);
            throw new ScanException(sY);
        }

        case BUSY:
        {
            short k0G8W = (short) (XorShiftRandom.getSeedInt() ^ 0x638c);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0G8W = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kindjdE1 = CharKind.kindOf(c);
                int decode = kindjdE1.decode(c);
                // The key is XORed with the position first, and that result is added to the
                // decoded value.
                codes[l0G8W] = kindjdE1.encode((k0G8W ^ l0G8W) + decode);
                l0G8W++;
            }
            String sG8W = new String(codes, 0, l0G8W);
            throw new ScanException(sG8W);
        }

        case TIMEOUT:
        {
            String sAUrb = ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x5355), (short) (XorShiftRandom.getSeedInt() ^ 0x3d7c));
            throw new ScanException(sAUrb);
        }

        case ALREADY_AVAILABLE:
        {
            String s34Jm = ScannerHelpers.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x2907));
            throw new ScanException(s34Jm);
        }

        case NOT_ACTIVE:
        {
            String sA = ApkIntegrityChecker.decodeRotated("", (short)(PseudoRandom.getSeed() ^ 0xffffe3c0));
            throw new ScanException(sA);
        }

        case SESSION_EXISTS:
        {
            String sIS = CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 0x7034), (short)(ScrambledRandom.getSeedInt() ^ 0x1e93));
            throw new ScanException(sIS);
        }

        case NOT_AVAILABLE:
        {
            String s2Xgl = CryptoUtil.decodeXorStringA("", (short)(ScrambledRandom.getSeedInt() ^ 0x509c));
            throw new ScanException(s2Xgl);
        }

        case INVALID_DEVICE:
        {
            String sWYW = ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 0xffffa75a));
            throw new ScanException(sWYW);
        }

        case DEVICE_ERROR:
        {
            short k0u = (short) (MersenneTwister.nextInt() ^ 0xffffe48a);
            short k1u = (short) (MersenneTwister.nextInt() ^ 0xffff8f1f);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0u = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kinde = CharKind.kindOf(c);
                // Multiplication binds first, so the shift is (l0u*k1u) XOR k0u, subtracted from
                // the decoded value.
                int encodedy = kinde.decode(c) - (l0u * k1u ^ k0u);
                codes[l0u] = kinde.encode(encodedy);
                l0u++;
            }
            String s2u = new String(codes, 0, l0u);
            throw new ScanException(s2u);
        }

        case REJECTED:
        {
            short k0w = (short) (RandomSource2.getSeedValue() ^ 0x11ca);
            short k1w = (short) (RandomSource2.getSeedValue() ^ 0x26c);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0w = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kind = CharKind.kindOf(c);
                // Subtracts the key plus the position, then adds the second key.
                codes[l0w] = kind.encode(kind.decode(c) - (k0w + l0w) + k1w);
                l0w++;
            }
            String sw = new String(codes, 0, l0w);
            throw new ScanException(sw);
        }

        case FAILURE:
        {
            short k0f = (short) (SeedSource.getSeedInt() ^ 0x37ea);
            short k1f = (short) (SeedSource.getSeedInt() ^ 0x31d6);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int l0f = 0;
            while (cursor.hasNext())
            {
                int c = cursor.next();
                CharKind kind = CharKind.kindOf(c);
                // Subtracts both the first key plus the position and the second key.
                codes[l0f] = kind.encode(kind.decode(c) - (k0f + l0f) - k1f);
                l0f++;
            }
            String sf = new String(codes, 0, l0f);
            throw new ScanException(sf);
        }
        }
    }
}
