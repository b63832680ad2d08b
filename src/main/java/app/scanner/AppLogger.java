/*
 * Keeps one shared logger object with on/off flags and a string settings map, and writes messages
 * to the Android debug log under tags it computes at run time. logLeveled sends INFO messages only
 * while infoEnabled is set, and sends WARNING messages always. logException and logDebug each
 * write two log lines. The remote option and flag calls go to the reader of the static
 * remoteLogger, so setRemoteLogger must run before them.
 */
package app.scanner;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.MemoryHandler;

public class AppLogger {
	/**
	 * Static, so every AppLogger shares it; it stays null until setRemoteLogger assigns it.
	 */
	public static LogFactory remoteLogger = null;
	public static AppLogger instance = null;
	public boolean verbose = false;
	public boolean traceEnabled = false;
	public Map<String, String> settings = new HashMap<String, String>();
	public boolean infoEnabled = false;
	
	/**
	 * Creates the instance on the first call and returns that same object after that; the name
	 * argument is not read.
	 */
	public static AppLogger getInstance(String name) {
		if(instance == null) {
			instance = new AppLogger();
		}
		return instance;
	}

	public void setLevel(Level level) {
	}

	public void setMemoryHandler(MemoryHandler mem) {		
	}
	
	public void setInfoEnabled(boolean b) {
		if(b) {
			infoEnabled = true;
		} else {
			infoEnabled = false;
		}
	}
	
	/**
	 * Stores one of two fixed strings chosen by the boolean, computed at call time from seed
	 * values. Returns true even when settings is null and nothing is stored.
	 */
	public boolean putSetting(String key, boolean value) {
		if(settings != null) {
			String v = value ? Mixer.decodeStringTwoKeys("",	(short) (0x53f3 ^ RandomSource2.getSeedValue()), (short) (0x1efc ^ RandomSource2.getSeedValue())) : ScanUtils.decodeOffset("",(short) (0x1b38 ^ XorKeyD.getKey()), (short) (0x233e ^ XorKeyD.getKey()));
			settings.put(key, v);
		}
		return true;
	}
	
	/**
	 * If the key is present, returns the stored value, which can be null if null was stored.
	 * Otherwise returns a fallback string built by shifting each code point by a seed-derived key
	 * plus its index.
	 */
	public String getSetting(String key) {
		String value;
		if(settings != null && settings.containsKey(key)) {
			value = settings.get(key);
		} else {
			short key1 = (short) (PcgRandom.getSalt() ^ 0x4332);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMap map = CharMap.forCode(codePoint);
				chars[i] = map.encode(key1 + key1 + i + map.decode(codePoint));
				i++;
			}
			value = new String(chars, 0, i);
		}
		
		return value;
	}
	
	public void setRemoteLogger(LogFactory rl) {
		remoteLogger = rl;
	}
	
	/**
	 * Dereferences remoteLogger, so calling this before setRemoteLogger throws
	 * NullPointerException; reader exceptions reach the caller.
	 */
	public void setRemoteOption(String key, boolean bool) throws ReaderException2, RfidException {
		remoteLogger.reader.setOption(key, bool);
	}
	
	public void setRemoteFlag(String key, boolean bool) throws ReaderException2, RfidException {
		remoteLogger.reader.setFilter(key, bool);
	}
	
	/**
	 * Only INFO and WARNING produce output; any other level is silently dropped. Each branch
	 * builds its own tag from a different key.
	 */
	public void logLeveled(Level level, String msg) {
    	if(infoEnabled && level == Level.INFO) {
			short key = (short) (XorKeyD.getKey() ^ 0x274c);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMap map = CharMap.forCode(codePoint);
				chars[i] = map.encode(map.decode(codePoint) - (key + key + i));
				i++;
			}
			Log.d(new String(chars, 0, i), msg);
    	}
    	if(level == Level.WARNING) {
			short key1 = (short) (PseudoRandom.getSeed() ^ 0xffff8a82);
			short key2 = (short) (PseudoRandom.getSeed() ^ 0xfffff145);
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMap map = CharMap.forCode(codePoint);
				chars[i] = map.encode(map.decode(codePoint) - (key1 + i) - key2);
				i++;
			}
			Log.d(new String(chars, 0, i), msg);
    	}
	}
	
	/**
	 * The level is not read. The message is logged first and then e.toString(), so a null
	 * exception still writes the first line before the NullPointerException.
	 */
	public void logException(Level level, String msg, Exception e) {
		Log.d(ShortKeyDecoder.decodeWithKey("", (short) (PseudoRandom.getSeed() ^ 0xffffecc9)), msg);
		String text = e.toString();
		short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x786c);
		short key2 = (short) (XorShiftRandom.getSeedInt() ^ 7);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMap map = CharMap.forCode(codePoint);
			chars[i] = map.encode(key1 + i + map.decode(codePoint) - key2);
			i++;
		}
		Log.d(new String(chars, 0, i), text);
	}
	
    /**
     * The level is not read. The TAG argument is logged as a message under one computed tag, and
     * msg is logged under a second one.
     */
    public void logDebug(Level level, String TAG, String msg) {
        Log.d(ScanUtils.decodeMixed("", (short) (0x6297 ^ XorShiftRandom.getSeedInt()), (short) (0x78c8 ^ XorShiftRandom.getSeedInt())), TAG);
        short key = (short) (PcgRandom.getSalt() ^ 0x2dc9);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCode(codePoint);
            int offset = map.decode(codePoint);
            short[] table = KeyTable.VALUES;
            chars[i] = map.encode((table[i % table.length] ^ key + key + i) + offset);
            i++;
        }
        Log.d(new String(chars, 0, i), msg);
    }

}
