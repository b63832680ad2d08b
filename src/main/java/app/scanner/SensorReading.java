/*
 * Turns the first tagged value's payload into a sensor type, a time in seconds and a label chosen
 * by a flag byte.
 */
package app.scanner;

import java.util.ArrayList;

public class SensorReading {

	public String label;
	public int type;
	public double seconds;

	public SensorReading(ArrayList<TaggedValue> sensorEvents) {

		// Only the first element is read; it must exist and hold at least six Bytes, or the reads
		// below throw. Example: bytes 2..5 = 00 00 03 E8 give 1000 ms, so seconds = 1.0; a top
		// byte of 0x80 or more makes it negative.
		ArrayList<Byte> sensorData = (ArrayList<Byte>) sensorEvents.get(0).getPayload();
		
		// bytes 2..5 hold a big-endian millisecond count
		seconds = (((sensorData.get(2) << 24) | (sensorData.get(3) & 0xFF) << 16 | (sensorData.get(4) & 0xFF) << 8 | (sensorData.get(5) & 0xFF)))/1000.0; 

		// Byte 1 is masked to 0..255, and only the value 1 picks this label; here the label is
		// built by subtracting (position*key2) XOR key1 from each code point.
		if ((char)(((int) sensorData.get(1)) & 0xFF)  == '\001') {
			short key1 = (short)(KeyDelta.get() ^ 0x3770);
			short key2 = (short)(KeyDelta.get() ^ 0x77aa);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[length] = codec.fromCode(codec.toCode(codePoint) - (length * key2 ^ key1));
				length++;
			}
			label = new String(codes, 0, length);
		} else {
			short key1 = (short)(KeyDelta.get() ^ 0x6298);
			short key2 = (short)(KeyDelta.get() ^ 0xcf4);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[length] = codec.fromCode(codec.toCode(codePoint) - (key1 + length) + key2);
				length++;
			}
			label = new String(codes, 0, length);
		}
				
		// Byte 0 is masked, so type is an unsigned value from 0 to 255.
		type = (sensorData.get(0)) & 0xFF;

	}

	public int getType() { return type; }

	public String getLabel() { return label; }

	public double getSeconds() { return seconds; }
}
