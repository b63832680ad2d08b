/*
 * Provides serial-port enumeration for the framework's serial communication singleton through the
 * EMDK. The constructor polls EmdkScannerExtension for an EMDKManager up to three times, 100 ms
 * apart. It then asks that manager for the SERIALCOMM_EX feature and stores it in the static
 * manager field. enumerate() reads the supported ports, fills the static position-to-name map and
 * the instance label list, and returns the labels through the IMethodResult. getPortName and
 * getInitialDefaultID only see data after an enumerate that found ports.
 */
package app.scanner;

import android.util.Log;

import com.velmelia.serialcomm.ISerialCommSingleton;
import com.velmelia.serialcomm.SerialCommFactory;
import com.velmelia.serialcomm.SerialCommSingletonBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.serialcomm.SerialComm;
import com.symbol.emdk.serialcomm.SerialCommManager;
import com.symbol.emdk.serialcomm.SerialPortInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SymbolSerialComm extends SerialCommSingletonBase implements ISerialCommSingleton {

	public final String tag = ScanUtils.decodeKeyed("", (short)(KeySeedA.getSeedInt() ^ 0x15ae), (short)(KeySeedA.getSeedInt() ^ 0x88c));
    /**
     * Upper bound on attempts to obtain the EMDKManager in the constructor.
     */
    public final int maxRetries = 3;

    public EmdkScannerExtension emdkProvider = null;
    public EMDKManager emdkManager = null;
    public SerialComm serialComm = null;
    /**
     * Rebuilt on each enumerate that finds ports; keyed by friendly name, so ports sharing a name
     * keep only the last SerialPortInfo.
     */
    public HashMap<String, SerialPortInfo> portInfoByName = null;

    /**
     * Static, so shared by all instances and overwritten by each constructor's initSerialManager;
     * keeps its previous value if the lookup throws.
     */
    public static SerialCommManager manager = null;
    /**
     * Static map from zero-based enumeration position to port friendly name, read by getPortName.
     */
    public static HashMap<Integer, String> portNames = new HashMap<Integer, String>();
    /**
     * Per-instance labels in enumeration order; the element at index i labels the port stored
     * under key i in portNames.
     */
    public List<Object> portLabels = new LinkedList<Object>();

    public SymbolSerialComm(SerialCommFactory factory) {
        super(factory);
        String startTag = Mixer.decodeStringTable("", (short)(FieldKeyProvider.getSeedInt() ^ 0x4ff4));
        short startKey = (short)(RandomSource2.getSeedValue() ^ 0x6949);
        short startStep = (short)(RandomSource2.getSeedValue() ^ 0x2a2);
        int[] startCodes = new int["".length()];
        CharReader startReader = new CharReader("");
        int startLength = 0;
        // The log text is built character by character, subtracting (startLength·startStep) XOR
        // startKey from each code so every position gets its own offset.
        while (startReader.hasNext()) {
            int c = startReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            startCodes[startLength] = mapper.fromCode(mapper.toCode(c) - (startLength * startStep ^ startKey));
            startLength++;
        }
        Logger.T(startTag, new String(startCodes, 0, startLength));
        this.emdkProvider = new EmdkScannerExtension();
        // retryCount starts at 1 for the first attempt, so with maxRetries 3 the loop makes
        // attempts 1, 2 and 3, sleeping 100 ms after each miss, about 300 ms when all fail.
        int retryCount = 0;
        if(emdkProvider != null) {
            retryCount = retryCount + 1;
            while (retryCount <= maxRetries) {
                String retryTag = ScanUtils.decodeOffset("", (short)(KeySeedA.getSeedInt() ^ 0x3948), (short)(KeySeedA.getSeedInt() ^ 0x57f7));
                StringBuilder retryMessage = new StringBuilder();
                short retryKey = (short)(XorKeyD.getSeedInt() ^ 0x57af);
                int[] retryCodes = new int["".length()];
                CharReader retryReader = new CharReader("");
                int retryLength = 0;
                while (retryReader.hasNext()) {
                    int c = retryReader.nextChar();
                    CharMapper mapper = CharMapper.forChar(c);
                    retryCodes[retryLength] = mapper.fromCode(mapper.toCode(c) - (retryKey + retryKey + retryKey + retryLength));
                    retryLength++;
                }
                Logger.T(retryTag, retryMessage.append(new String(retryCodes, 0, retryLength)).append(retryCount).toString());
                // Polling stops as soon as a non-null manager comes back.
                emdkManager = emdkProvider.getEmdkManager();
                if (emdkManager != null) {
                    break;
                }
                // An interruption is only printed; the loop goes on to the next attempt.
                try { Thread.currentThread(); Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
                retryCount = retryCount + 1;
            }
        }
        // Called even when every attempt failed; emdkManager is then null and getInstance throws
        // NullPointerException, which initSerialManager catches and logs.
        initSerialManager();
    }

    /**
     * Fetches the serial-communication feature from emdkManager into the static manager field; any
     * exception, including a null emdkManager, is logged with its message and not rethrown.
     */
    private void initSerialManager() {
        short tagKey = (short)(RandomSource2.getSeedValue() ^ 0x6fed);
        short tagOffset = (short)(RandomSource2.getSeedValue() ^ 0x2bd6);
        int[] tagCodes = new int["".length()];
        CharReader tagReader = new CharReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int c = tagReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            // Offset per character is tagKey + tagOffset + position, added to the character's
            // code.
            tagCodes[tagLength] = mapper.fromCode(tagKey + tagLength + mapper.toCode(c) + tagOffset);
            tagLength++;
        }
        Logger.T(new String(tagCodes, 0, tagLength), (ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getSeedInt() ^ 0x601b), (short)(XorKeyD.getSeedInt() ^ 0x5793))));
        try {
            manager = (SerialCommManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.SERIALCOMM_EX);
        } catch (Exception e) {
            short errorKey = (short)(MersenneTwister.nextInt() ^ 0xffffb3fe);
            int[] errorCodes = new int["".length()];
            CharReader errorReader = new CharReader("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int c = errorReader.nextChar();
                CharMapper mapper = CharMapper.forChar(c);
                errorCodes[errorLength] = mapper.fromCode((errorKey ^ errorLength) + mapper.toCode(c));
                errorLength++;
            }
            Logger.E(new String(errorCodes, 0, errorLength), (ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x558b), (short)(PcgRandom.getSalt() ^ 0x2512))) + e.getMessage());
        }
    }

    /**
     * May return null, or a manager stored by an earlier instance if this instance's lookup
     * failed.
     */
    public static SerialCommManager getSerialManager() {
        return manager;
    }

    /**
     * Returns null for any position not filled by the last enumerate that found ports.
     */
    public static String getPortName(int pos) {
        return portNames.get(pos);
    }

    public List<Object> getPortLabels() {
        return portLabels;
    }

    @Override
    public String getInitialDefaultID() {
        // Throws IndexOutOfBoundsException when the label list is empty, i.e. before any enumerate
        // that found ports.
        return (String)getPortLabels().get(0);
    }

    /**
     * Refreshes the port lists when a manager is present and then always passes the label list to
     * result. With no manager, or no ports, the earlier contents are returned unchanged. If an
     * exception is thrown after the lists were cleared, result gets only the labels added before
     * it.
     */
    @Override
    public void enumerate(IMethodResult result) {
        short enumKey = (short)(FieldKeyProvider.getSeedInt() ^ 0x1193);
        int[] enumCodes = new int["".length()];
        CharReader enumReader = new CharReader("");
        int enumLength = 0;
        while (enumReader.hasNext()) {
            int c = enumReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            // Subtracts enumKey XOR position from each character's code.
            enumCodes[enumLength] = mapper.fromCode(mapper.toCode(c) - (enumKey ^ enumLength));
            enumLength++;
        }
        String enumTag = new String(enumCodes, 0, enumLength);
        short enumMessageKey = (short)(KeySeedA.getSeedInt() ^ 0x7e2f);
        int[] enumMessageCodes = new int["".length()];
        CharReader enumMessageReader = new CharReader("");
        int enumMessageLength = 0;
        while (enumMessageReader.hasNext()) {
            int c = enumMessageReader.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            // Adds 3·enumMessageKey + position to each character's code.
            enumMessageCodes[enumMessageLength] = mapper.fromCode(enumMessageKey + enumMessageKey + enumMessageKey + enumMessageLength + mapper.toCode(c));
            enumMessageLength++;
        }
        Logger.T(enumTag, new String(enumMessageCodes, 0, enumMessageLength));

        try {
            if (manager != null) {
                short portsTagKey = (short)(KeySeedA.getSeedInt() ^ 0x727b);
                int[] portsTagCodes = new int["".length()];
                CharReader portsTagReader = new CharReader("");
                int portsTagLength = 0;
                while (portsTagReader.hasNext()) {
                    int c = portsTagReader.nextChar();
                    CharMapper mapper = CharMapper.forChar(c);
                    int code = mapper.toCode(c);
                    short[] keys = KeyTable.KEYS;
                    // Because + binds tighter than ^, the subtracted offset is the KeyTable entry
                    // at index modulo the table length XOR (portsTagKey + position).
                    portsTagCodes[portsTagLength] = mapper.fromCode(code - (keys[portsTagLength % keys.length] ^ portsTagKey + portsTagLength));
                    portsTagLength++;
                }
                String portsTag = new String(portsTagCodes, 0, portsTagLength);
                short portsMessageKey = (short)(FieldKeyProvider.getSeedInt() ^ 0x4894);
                int[] portsMessageCodes = new int["".length()];
                CharReader portsMessageReader = new CharReader("");
                int portsMessageLength = 0;
                while (portsMessageReader.hasNext()) {
                    int c = portsMessageReader.nextChar();
                    CharMapper mapper = CharMapper.forChar(c);
                    portsMessageCodes[portsMessageLength] = mapper.fromCode(portsMessageKey + portsMessageLength + mapper.toCode(c));
                    portsMessageLength++;
                }
                Logger.T(portsTag, new String(portsMessageCodes, 0, portsMessageLength));
                List<SerialPortInfo> listPortInfo = manager.getSupportedPorts();
                // The lists are cleared only when at least one port is reported, so an empty
                // result leaves the previous entries in place.
                if(listPortInfo.size() > 0){
                    portNames.clear();
                    portLabels.clear();
                    short countKey = (short)(KeySeedA.getSeedInt() ^ 0x50eb);
                    int[] countCodes = new int["".length()];
                    CharReader countReader = new CharReader("");
                    int countLength = 0;
                    while (countReader.hasNext()) {
                        int c = countReader.nextChar();
                        CharMapper mapper = CharMapper.forChar(c);
                        countCodes[countLength] = mapper.fromCode(countKey + countKey + countLength + mapper.toCode(c));
                        countLength++;
                    }
                    String countTag = new String(countCodes, 0, countLength);
                    Logger.T(countTag, (new StringBuilder()).append(Mixer.decodeStringKey("", (short)(KeySeedA.getSeedInt() ^ 0x17fc))).append(listPortInfo.size()).toString());
                    portInfoByName = new HashMap<String, SerialPortInfo>();
                    String[] items = new String[listPortInfo.size()];
                    int i = 0;
                    for (SerialPortInfo info : listPortInfo) {
                        // Friendly names serve as keys for the lookup map, the label list and
                        // portNames alike.
                        portInfoByName.put(info.getFriendlyName(), info);
                        items[i] = info.getFriendlyName();
                        StringBuilder nameBuilder = new StringBuilder();
                        short labelKey = (short)(RandomSource2.getSeedValue() ^ 0x2221);
                        short labelOffset = (short)(RandomSource2.getSeedValue() ^ 0x1f34);
                        int[] labelCodes = new int["".length()];
                        CharReader labelReader = new CharReader("");
                        int labelLength = 0;
                        while (labelReader.hasNext()) {
                            int c = labelReader.nextChar();
                            CharMapper mapper = CharMapper.forChar(c);
                            labelCodes[labelLength] = mapper.fromCode(mapper.toCode(c) - (labelKey + labelLength) - labelOffset);
                            labelLength++;
                        }
                        // Each label is a fixed built prefix followed by the one-based position,
                        // e.g. the third port gets suffix 3 while its portNames key is 2.
                        String name = nameBuilder.append(new String(labelCodes, 0, labelLength)).append(String.valueOf(i+1)).toString();
                        portLabels.add(name);
                        Logger.I((ScannerHelpers.decodeSingleKey("", (short)(FieldKeyProvider.getSeedInt() ^ 0x6be7))), (ScannerHelpers.decodeAddDifference("", (short)(KeySeedA.getSeedInt() ^ 0x1608), (short)(KeySeedA.getSeedInt() ^ 0xbe1))) + name);
                        // Zero-based key, matching the label's index in portLabels; i is advanced
                        // only after both are stored.
                        portNames.put(i, info.getFriendlyName());
                        i = i+1;
                        String portTag = ScanUtils.decodeKeyed("", (short)(XorKeyD.getSeedInt() ^ 0x7db3), (short)(XorKeyD.getSeedInt() ^ 0x6ec1));
                        short portKey = (short)(FieldKeyProvider.getSeedInt() ^ 0x2080);
                        int[] portCodes = new int["".length()];
                        CharReader portReader = new CharReader("");
                        int portLength = 0;
                        while (portReader.hasNext()) {
                            int c = portReader.nextChar();
                            CharMapper mapper = CharMapper.forChar(c);
                            int code = mapper.toCode(c);
                            short[] keys = KeyTable.KEYS;
                            // Offset is the KeyTable entry XOR (2·portKey + position), added to
                            // the character's code.
                            portCodes[portLength] = mapper.fromCode((keys[portLength % keys.length] ^ portKey + portKey + portLength) + code);
                            portLength++;
                        }
                        Logger.I(portTag, new String(portCodes, 0, portLength) + info.getFriendlyName());
                    }
                }
            }

        } catch (Exception e) {
            // Any failure is logged at debug level and swallowed, so result.set below still runs.
            Log.d("",e.getMessage());
        }

        result.set(getPortLabels());
    }
}
