/*
 * Extends a JSON stream writer to track nesting depth and write indentation. Each writeStart
 * method lets the parent write the opening first and then raises depth. writeEnd writes a
 * separator, lowers depth, writes indentation and only then lets the parent close the structure.
 * beforeValue writes a decoded prefix and then one indentation unit per open level. Every text
 * written is decoded at run time from a literal and seed values, and a failed write inside the
 * private helpers is rethrown as an unchecked AppRuntimeException.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;

public class NestingWriter extends JsonStreamWriter {

	/**
	 * Computed once by the static block below, from the KeyTable values and a salt mixed with the
	 * key seed.
	 */
	public static final String CONSTANT_TEXT;

	static {
		// The key seed, XORed with a constant, is mixed into the salt, so both seeds affect every
		// decoded code point.
		int key = KeySeed.getSeedInt() ^ 0x7435ed6e;
		short s = (short) (SaltSeed.getSeedInt() ^ key);
		int[] is = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CharCodec codec = CharCodec.of(codePoint);
			int value = codec.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			// Java's + binds tighter than ^, so the table entry is XORed with (s + s + i), and the
			// code point value is added afterwards.
			is[i] = codec.fromValue((table[i % table.length] ^ s + s + i) + value);
			i++;
		}
		CONSTANT_TEXT = new String(is, 0, i);
	}

	public NestingWriter(Writer out) {
		super(out);
		
	}
	

	public NestingWriter(OutputStream out) {
		super(out);
	
	}

	public NestingWriter(OutputStream out, Charset charset){

		super(out, charset);
	}


	/**
	 * Count of open objects and arrays, starting at zero; each writeStart method adds one and
	 * writeEnd subtracts one, and writeIndentation writes one unit per level.
	 */
	public int depth;

	@Override
	public JsonWriter2 writeStartObject() {
		super.writeStartObject();
		// Depth rises only after the parent call returns, so an exception there leaves the count
		// unchanged.
		depth++;
		return this;
	}
	
	@Override
	public JsonWriter2 writeStartObject(String name) {
		super.writeStartObject(name);
		depth++;
		return this;
	}
	
	@Override
	public JsonWriter2 writeStartArray() {
		super.writeStartArray();
		depth++;
		return this;
	}
	
	@Override
	public JsonWriter2 writeStartArray(String value) {
		super.writeStartArray(value);
		depth++;
		return this;
	}

	@Override
	public JsonWriter2 writeEnd() {
		// The separator is written before depth drops and the indentation after it, so the closer
		// gets one unit less than the members; with two levels open, members get two units and the
		// closer gets one.
		writeSeparator();
		depth--;
		writeIndentation();
		
		super.writeEnd();
		return this;
	}
	

	/**
	 * Writes the decoded unit once per level of depth; a depth of zero or less writes nothing.
	 */
	private void writeIndentation() {

		for(int i = 0; i < depth; i++) {
			try {
				short s = (short) (PseudoRandom.getSeedInt() ^ 0x1127);
				short s1 = (short) (PseudoRandom.getSeedInt() ^ 0x6d2);
				int[] is = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int j = 0;
				while (reader.hasNext()) {
					int codePoint = reader.nextCodePoint();
					CharCodec codec = CharCodec.of(codePoint);
					// * binds before ^, so the offset subtracted is (j * s1) ^ s.
					is[j] = codec.fromValue(codec.toValue(codePoint) - (j * s1 ^ s));
					j++;
				}
				out.write(new String(is, 0, j));
			} catch (IOException e) {
				short s = (short) (MaskSeed.getSeedInt() ^ 0x78ab);
				short s1 = (short) (MaskSeed.getSeedInt() ^ 0x306e);
				int[] is = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int j = 0;
				while (reader.hasNext()) {
					int codePoint = reader.nextCodePoint();
					CharCodec codec = CharCodec.of(codePoint);
					is[j] = codec.fromValue(codec.toValue(codePoint) - (s + j) + s1);
					j++;
				}
				throw new AppRuntimeException(new String(is, 0, j), e);
			}
		}
	}
	

	@Override
	public void beforeValue() throws IOException {
		super.beforeValue();
		short s = (short) (OffsetSeed.getSeedInt() ^ 0xffffeacb);
		short s1 = (short) (OffsetSeed.getSeedInt() ^ 0xffffa8ba);
		int[] is = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CharCodec codec = CharCodec.of(codePoint);
			int value = codec.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			// As in the static block, the table entry is XORed with s + s + i * s1 before the code
			// point value is added.
			is[i] = codec.fromValue((table[i % table.length] ^ s + s + i * s1) + value);
			i++;
		}
		out.write(new String(is, 0, i));
		writeIndentation();		
	}
	
	/**
	 * Writes a decoded separator string, turning an IOException into AppRuntimeException with a
	 * message from StringDecoder.
	 */
	private void writeSeparator() {
		try {
			short s = (short) (StackVerifier.getSeedInt() ^ 0xefd);
			int[] is = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				CharCodec codec = CharCodec.of(codePoint);
				is[i] = codec.fromValue(codec.toValue(codePoint) - (s + s + s + i));
				i++;
			}
			out.write(new String(is, 0, i));
		} catch (IOException e) {
			throw new AppRuntimeException(StringDecoder.decode("", (short) (StackVerifier.getSeedInt() ^ 0xa27), (short) (StackVerifier.getSeedInt() ^ 0x3109)), e);
		}
	}
	

}
