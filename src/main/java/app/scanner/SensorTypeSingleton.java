/*
 * Answers the Rhodes sensor API. It reports and changes a proximity sensor type kept in a static
 * field, lists a fixed set of sensor names, and maps a requested type name to one of those names
 * when the device has the matching Android sensor. The constructor sets the static type from the
 * device model and API level, so each new instance overwrites any value set earlier.
 * makeSensorByType and enumerate both go through getSensorNames, and the availability checks use
 * the SensorManager fetched when the object is built. Every text it logs or compares is rebuilt at
 * run time from keyed literals.
 */
package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.velmelia.sensor.ISensorSingleton;
import com.velmelia.sensor.SensorSingletonBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.rho.sensor.SensorFactory;

import java.util.LinkedList;
import java.util.List;

public class SensorTypeSingleton extends SensorSingletonBase implements
		ISensorSingleton {

	/**
	 * A decoded prefix followed by the class's simple name, computed for each instance.
	 */
	public String tag = StringDecoderB2.decodeStringTable("", (short)(KeySeed.get() ^ 0xffffe7f3)) + SensorTypeSingleton.class
			.getSimpleName();
	/**
	 * This is static, so all instances share it. The constructor writes it, and
	 * getProximitySensorType and the proximity branch of makeSensorByType read it.
	 */
	public static int sensorType = 8;
	/**
	 * These are the two values the constructor picks between for a matching model; 0x00010002
	 * equals 65538.
	 */
	public static int legacySensorType = 22, modernSensorType = 0x00010002;
	/**
	 * There is no range check, so any int is stored and later passed to getDefaultSensor.
	 */
	public static void setSensorType(int sensor) {
		sensorType = sensor;
	}
	public static int getSensorType() {
		return sensorType;
	}
	
	/**
	 * Field initializers run before the constructor body, so the manager is looked up through the
	 * current RhodesActivity as each instance is created.
	 */
	public SensorManager sensorManager = (SensorManager) RhodesActivity
			.safeGetInstance().getSystemService(
					StringDecoderB2.decodeStringTwoKeys("", (short)(KeyBase.get() ^ 0x1791), (short)(KeyBase.get() ^ 0x4f11)));

	// Picks the proximity sensor type from the device model and API level
	public SensorTypeSingleton(SensorFactory factory) {
		// Each decode loop sizes its array by the literal's UTF-16 length, which is never below
		// its code point count, and builds the String from only the filled part.
		int sDKInt = Build.VERSION.SDK_INT;
		short modelKey1 = (short)(KeyBase.get() ^ 0x1bf0);
		short modelKey2 = (short)(KeyBase.get() ^ 0x13ae);
		int[] modelCodes = new int["".length()];
		CodePointReader modelReader = new CodePointReader("");
		int modelLength = 0;
		while (modelReader.hasNext()) {
			int codePoint = modelReader.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Each code point is shifted by key2 minus (key1 + position).
			modelCodes[modelLength] = codec.fromCode(codec.toCode(codePoint) - (modelKey1 + modelLength) + modelKey2);
			modelLength++;
		}
		// Substring match on Build.MODEL. Example: a matching model at API 21 or later gets 65538,
		// below 21 gets 22, and any other model gets 8.
		if (Build.MODEL.contains(new String(modelCodes, 0, modelLength))) {
			if (sDKInt >= 21) setSensorType(modernSensorType);
			else setSensorType(legacySensorType);
		}
		
		else setSensorType(8);
	}
	
	// Sensor callback methods
	@Override
	public void getProximitySensorType(IMethodResult result) {
		Logger.D(tag, TextDecoder.decodeShifted("", (short)(KeyOffset.get() ^ 0x2bd2)));
		// Answers as a decimal string, e.g. "22" after the legacy choice.
		result.set(Integer.toString(sensorType));
	}

	@Override
	public void setProximitySensorType(int PROXIMITYSensorType,
			IMethodResult result) {
		// Only the static value changes; result receives nothing.
		setSensorType(PROXIMITYSensorType);
	}
	/**
	 * Rebuilds all seventeen names on every call in a fixed order. makeSensorByType picks names by
	 * index, so inserting or reordering entries changes which name each type returns.
	 */
	public List<Object> getSensorNames() {
		Logger.D(tag, TextDecoder.decodeShifted("", (short)(KeyMask.get() ^ 0x50d7)));
		List<Object> names = new LinkedList<Object>();
		
		short key1 = (short)(KeyShift.get() ^ 0x6018);
		short key2 = (short)(KeyShift.get() ^ 0x7078);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int length1 = 0;
		while (reader1.hasNext()) {
			int codePoint = reader1.next();
			CharCodec codec = CharCodec.of(codePoint);
			// Both keys and the position are added to each code point; this becomes index 0.
			codes1[length1] = codec.fromCode(key1 + length1 + codec.toCode(codePoint) + key2);
			length1++;
		}
		names.add(new String(codes1, 0, length1));
		
		short key3 = (short)(KeyShift.get() ^ 0x35f5);
		short key4 = (short)(KeyShift.get() ^ 0x47e3);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int length2 = 0;
		while (reader2.hasNext()) {
			int codePoint = reader2.next();
			CharCodec codec = CharCodec.of(codePoint);
			int code = codec.toCode(codePoint);
			short[] table = KeyTable.VALUES;
			// Precedence groups this as table entry XOR (2*key3 + position*key4), then adds the
			// code point; the table index wraps with modulo. This is index 1.
			codes2[length2] = codec.fromCode((table[length2 % table.length] ^ key3 + key3 + length2 * key4) + code);
			length2++;
		}
		names.add(new String(codes2, 0, length2));
		
		short key5 = (short)(KeySeed.get() ^ 0xffff9160);
		int[] codes3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int length3 = 0;
		while (reader3.hasNext()) {
			int codePoint = reader3.next();
			CharCodec codec = CharCodec.of(codePoint);
			// The position is XORed with key5 before being added.
			codes3[length3] = codec.fromCode((key5 ^ length3) + codec.toCode(codePoint));
			length3++;
		}
		names.add(new String(codes3, 0, length3));
		
		names.add(StringUnmasker.decodeAsymXor("", (short)(KeySeed.get() ^ 0xffffa452), (short)(KeySeed.get() ^ 0xffff879a)));
		
		names.add(StringUnmasker.decodeNegated("", (short)(KeyBase.get() ^ 0x6c3a)));
		
		// Index 5, returned for the magnetic-field match.
		names.add(TextDecoder.decodeRotated("", (short)(KeyMask.get() ^ 0x305a)));
		
		// Index 6, returned for the gyroscope match; subtracts table entry XOR (key6 + position).
		short key6 = (short)(KeyPad.get() ^ 0x4b5c);
		int[] codes4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int length4 = 0;
		while (reader4.hasNext()) {
			int codePoint = reader4.next();
			CharCodec codec = CharCodec.of(codePoint);
			int code = codec.toCode(codePoint);
			short[] table = KeyTable.VALUES;
			codes4[length4] = codec.fromCode(code - (table[length4 % table.length] ^ key6 + length4));
			length4++;
		}
		names.add(new String(codes4, 0, length4));
		
		// Index 7, returned for the light match.
		names.add(CharDecoder.decodeXorString("", (short)(KeyShift.get() ^ 0x586)));
		
		// Index 8, returned for the proximity match; adds twice key7 plus the position.
		short key7 = (short)(KeyBias.get() ^ 0xffff8c29);
		int[] codes5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int length5 = 0;
		while (reader5.hasNext()) {
			int codePoint = reader5.next();
			CharCodec codec = CharCodec.of(codePoint);
			codes5[length5] = codec.fromCode(key7 + key7 + length5 + codec.toCode(codePoint));
			length5++;
		}
		names.add(new String(codes5, 0, length5));
		
		names.add(StringDecoderB2.decodeStringInterleave("", (short)(KeyBias.get() ^ 0xffff9e8d)));
		
		// Index 10, returned for the pressure match.
		names.add(MixedDecoder.decodeSumModulo("", (short)(KeyBias.get() ^ 0xffff8215), (short)(KeyBias.get() ^ 0xfffface0)));
		
		// Index 11, returned for the temperature match.
		names.add(StringUnmasker.decodeXor("", (short)(KeySeed.get() ^ 0xffffc161)));
		
		names.add(StringUnmasker.decodeTwoShift("", (short)(KeyOffset.get() ^ 0x7e), (short)(KeyOffset.get() ^ 0x7a34)));
		
		// Index 13, returned for the gravity match.
		names.add(MixedDecoder.decodeMixed("", (short)(KeyPad.get() ^ 0x600e), (short)(KeyPad.get() ^ 0x5987)));
		
		// Index 14, returned for the linear-acceleration match; adds table entry XOR (2*key8 +
		// position).
		short key8 = (short)(KeyBase.get() ^ 0x5750);
		int[] codes6 = new int["".length()];
		CodePointReader reader6 = new CodePointReader("");
		int length6 = 0;
		while (reader6.hasNext()) {
			int codePoint = reader6.next();
			CharCodec codec = CharCodec.of(codePoint);
			int code = codec.toCode(codePoint);
			short[] table = KeyTable.VALUES;
			codes6[length6] = codec.fromCode((table[length6 % table.length] ^ key8 + key8 + length6) + code);
			length6++;
		}
		names.add(new String(codes6, 0, length6));
		
		// Index 15, returned for the rotation-vector match.
		names.add(StringDecoderB2.decodeStringTwoKeys("", (short)(KeyDelta.get() ^ 0x1b1c), (short)(KeyDelta.get() ^ 0x4300)));
		
		// Index 16, the last entry, returned for the orientation match.
		short key9 = (short)(KeyShift.get() ^ 0x37ca);
		short key10 = (short)(KeyShift.get() ^ 0x6b63);
		int[] codes7 = new int["".length()];
		CodePointReader reader7 = new CodePointReader("");
		int length7 = 0;
		while (reader7.hasNext()) {
			int codePoint = reader7.next();
			CharCodec codec = CharCodec.of(codePoint);
			codes7[length7] = codec.fromCode(codec.toCode(codePoint) - (key9 + length7) + key10);
			length7++;
		}
		names.add(new String(codes7, 0, length7));
		
		// A LinkedList, so each get(index) in makeSensorByType walks the list from an end.
		return names;
	}

	@Override
	public void makeSensorByType(String type, IMethodResult result) {
		// Logs and prints the requested type after decoded prefixes. It then tests the type,
		// ignoring case, against decoded names in a fixed order, and the first name that matches
		// and whose Android sensor exists sets result to a name from getSensorNames. A null type
		// passes the logging but throws NullPointerException at the first comparison.
		short key1 = (short)(KeyDelta.get() ^ 0x4ad6);
		short key2 = (short)(KeyDelta.get() ^ 0x4117);
		int[] codes1 = new int["".length()];
		CodePointReader reader1 = new CodePointReader("");
		int length1 = 0;
		while (reader1.hasNext()) {
			int codePoint = reader1.next();
			CharCodec codec = CharCodec.of(codePoint);
			codes1[length1] = codec.fromCode(key1 + length1 + codec.toCode(codePoint) + key2);
			length1++;
		}
		Logger.D(tag, new String(codes1, 0, length1) + type);
		short key3 = (short)(KeyDelta.get() ^ 0xa93);
		short key4 = (short)(KeyDelta.get() ^ 0x5aa);
		int[] codes2 = new int["".length()];
		CodePointReader reader2 = new CodePointReader("");
		int length2 = 0;
		while (reader2.hasNext()) {
			int codePoint = reader2.next();
			CharCodec codec = CharCodec.of(codePoint);
			int code = codec.toCode(codePoint);
			short[] table = KeyTable.VALUES;
			codes2[length2] = codec.fromCode((table[length2 % table.length] ^ key3 + key3 + length2 * key4) + code);
			length2++;
		}
		// Also written to standard output, separately from Logger.
		System.out.println(new String(codes2, 0, length2) + type);
		// Each of the first two names requires only an accelerometer to be present. Each
		// successful match rebuilds the whole name list.
		if (type.equalsIgnoreCase(CharDecoder.decodeInterleaved("", (short)(KeyBase.get() ^ 0x64e)))
				&& sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
			result.set((String) getSensorNames().get(0));
		else if (type.equalsIgnoreCase(StringUnmasker.decodeAsymXor("", (short)(KeyOffset.get() ^ 0x3180), (short)(KeyOffset.get() ^ 0x3676)))
				&& sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
			result.set((String) getSensorNames().get(1));
		else {
			// Later names are decoded only when earlier tests fail; here key5 XOR position is
			// subtracted from each code point.
			short key5 = (short)(KeyOffset.get() ^ 0x6969);
			int[] codes3 = new int["".length()];
			CodePointReader reader3 = new CodePointReader("");
			int length3 = 0;
			while (reader3.hasNext()) {
				int codePoint = reader3.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes3[length3] = codec.fromCode(codec.toCode(codePoint) - (key5 ^ length3));
				length3++;
			}
			if (type.equalsIgnoreCase(new String(codes3, 0, length3))
					&& sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
				result.set((String) getSensorNames().get(5));
			else if (type.equalsIgnoreCase(TextDecoder.decodeRotated("", (short)(KeyOffset.get() ^ 0x4bcd)))
					&& sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null)
				result.set((String) getSensorNames().get(6));
			else if (type.equalsIgnoreCase(TextDecoder.decodeOffset("", (short)(KeyShift.get() ^ 0x64df)))
					&& sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null)
				result.set((String) getSensorNames().get(7));
			else {
				short key6 = (short)(KeyShift.get() ^ 0x75ad);
				int[] codes4 = new int["".length()];
				CodePointReader reader4 = new CodePointReader("");
				int length4 = 0;
				while (reader4.hasNext()) {
					int codePoint = reader4.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Adds key6 and the position to each code point.
					codes4[length4] = codec.fromCode(key6 + length4 + codec.toCode(codePoint));
					length4++;
				}
				// This check uses the static sensorType, so it depends on the constructor's choice
				// or a later setProximitySensorType call.
				if (type.equalsIgnoreCase(new String(codes4, 0, length4))
						&& sensorManager.getDefaultSensor(sensorType) != null)
					result.set((String) getSensorNames().get(8));
				else {
					short key7 = (short)(KeyDelta.get() ^ 0x3727);
					int[] codes5 = new int["".length()];
					CodePointReader reader5 = new CodePointReader("");
					int length5 = 0;
					while (reader5.hasNext()) {
						int codePoint = reader5.next();
						CharCodec codec = CharCodec.of(codePoint);
						codes5[length5] = codec.fromCode(key7 + key7 + length5 + codec.toCode(codePoint));
						length5++;
					}
					if (type.equalsIgnoreCase(new String(codes5, 0, length5))
							&& sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null)
						result.set((String) getSensorNames().get(10));
					else {
						short key8 = (short)(KeyPad.get() ^ 0x6cfa);
						int[] codes6 = new int["".length()];
						CodePointReader reader6 = new CodePointReader("");
						int length6 = 0;
						while (reader6.hasNext()) {
							int codePoint = reader6.next();
							CharCodec codec = CharCodec.of(codePoint);
							// Subtracts twice key8 plus the position from each code point.
							codes6[length6] = codec.fromCode(codec.toCode(codePoint) - (key8 + key8 + length6));
							length6++;
						}
						if (type.equalsIgnoreCase(new String(codes6, 0, length6))
								&& sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE) != null)
							result.set((String) getSensorNames().get(11));
						else if (type.equalsIgnoreCase(MixedDecoder.decodeSumModulo("", (short)(KeyBias.get() ^ 0xffffbd41), (short)(KeyBias.get() ^ 0xffffc544)))
								&& sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null)
							result.set((String) getSensorNames().get(13));
						else if (type.equalsIgnoreCase(StringUnmasker.decodeXor("", (short)(KeyMask.get() ^ 0x25be)))
								&& sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null)
							result.set((String) getSensorNames().get(14));
						else {
							short key9 = (short)(KeySeed.get() ^ 0xfffff1cb);
							short key10 = (short)(KeySeed.get() ^ 0xffffd4ea);
							int[] codes7 = new int["".length()];
							CodePointReader reader7 = new CodePointReader("");
							int length7 = 0;
							while (reader7.hasNext()) {
								int codePoint = reader7.next();
								CharCodec codec = CharCodec.of(codePoint);
								// Adds key9 and the position, then subtracts key10.
								codes7[length7] = codec.fromCode(key9 + length7 + codec.toCode(codePoint) - key10);
								length7++;
							}
							if (type.equalsIgnoreCase(new String(codes7, 0, length7))
									&& sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null)
								result.set((String) getSensorNames().get(15));
							else {
								short key11 = (short)(KeySeed.get() ^ 0xffff8aba);
								short key12 = (short)(KeySeed.get() ^ 0xffffd946);
								int[] codes8 = new int["".length()];
								CodePointReader reader8 = new CodePointReader("");
								int length8 = 0;
								while (reader8.hasNext()) {
									int codePoint = reader8.next();
									CharCodec codec = CharCodec.of(codePoint);
									int code = codec.toCode(codePoint);
									short[] table = KeyTable.VALUES;
									// Groups as table entry XOR (position*key12 + key11), which is
									// subtracted from the code point.
									codes8[length8] = codec.fromCode(code - (table[length8 % table.length] ^ length8 * key12 + key11));
									length8++;
								}
								if (type.equalsIgnoreCase(new String(codes8, 0, length8))
										&& sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null)
									result.set((String) getSensorNames().get(16));
								else {
									short key13 = (short)(KeyOffset.get() ^ 0x1ad3);
									int[] codes9 = new int["".length()];
									CodePointReader reader9 = new CodePointReader("");
									int length9 = 0;
									while (reader9.hasNext()) {
										int codePoint = reader9.next();
										CharCodec codec = CharCodec.of(codePoint);
										int code = codec.toCode(codePoint);
										short[] table = KeyTable.VALUES;
										codes9[length9] = codec.fromCode((table[length9 % table.length] ^ key13 + key13 + length9) + code);
										length9++;
									}
									// When no name matches, or the matching sensor is absent,
									// result is never set; only an error with the type between two
									// decoded strings is logged.
									Logger.E(tag, new String(codes9, 0, length9)
											+ type + StringDecoderB2.decodeStringTwoKeys("", (short)(KeyShift.get() ^ 0x226f), (short)(KeyShift.get() ^ 0x3fba)));
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void enumerate(IMethodResult result) {
		// Hands the whole seventeen-entry list to the caller.
		result.set(getSensorNames());
	}
}
