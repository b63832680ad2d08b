/*
 * Wraps one reader handle and a power value and uses them to read and write reader configuration
 * through ReaderFacade. Each read method creates a result object tied to tagContext, passes it to
 * a ReaderFacade call along with handle and power, and treats RFIDResults.sX as success. Any other
 * result goes to RfidErrors.throwFailure with an error text built at that point. Each write method
 * sends its argument the same way, and a null argument goes straight to throwFailure with
 * RFIDResults.CX and false in place of a device result.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidTagHandle {
	
    /**
     * Public and mutable; every ReaderFacade call reads the current value, so changing it affects
     * later calls.
     */
    public short power;
    /**
     * Handed to the constructor of each result object that a read method creates.
     */
    public final CardFile tagContext;
    public int handle;

	public RfidTagHandle(CardFile tagContext, int handle, short power) {
		this.tagContext = tagContext;
		this.power = power;
		this.handle = handle;
	}

	/**
	 * Fetches singulation control into a new DecoderState through getSingulationControl;
	 * writeAccess sends the same kind of object back.
	 */
	public DecoderState readBlock() throws ReaderException2, RfidException {
		DecoderState opts = new DecoderState(tagContext);
		RFIDResults res = ReaderFacade.getSingulationControl(handle, power, opts);
		if (RFIDResults.sX == res) {
			return opts;
		} else {
			// the error text is rebuilt from its encoded form
			short seed = (short)(MersenneTwister.nextInt() ^ 0xffffdbd4);
			// For every error text, only the first n slots are used, and the per-index shift makes
			// each character's offset depend on its position.
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode((seed ^ n) + codec.decode(c));
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
		}
		// This line runs only if throwFailure returns without throwing, and then the caller gets
		// null.
		return null;
	}

	/**
	 * Sets the RF mode through setRfMode; a null argument is rejected before any reader call.
	 */
	public void writeBlock(Size opts) throws ReaderException2, RfidException {
		if (opts == null) {
			RfidErrors.throwFailure(handle, Mixer.decodeStringTable("", (short)(PcgRandom.getSalt() ^ 0x7c0f)), RFIDResults.CX, false);
		}else {
			
			RFIDResults res = ReaderFacade.setRfMode(handle, power, opts);
			if (RFIDResults.sX == res) {
				return;
			} else {
				RfidErrors.throwFailure(handle, ScanUtils.decodeKeyed("", (short)(XorKeyD.getSeedInt() ^ 0x5156), (short)(XorKeyD.getSeedInt() ^ 0x3735)), res, true);
			}
		}
	}

	/**
	 * Reads the RF mode into a new Size, which is the counterpart of writeBlock.
	 */
	public Size readData() throws ReaderException2, RfidException {
		Size opts = new Size(tagContext);
		RFIDResults res = ReaderFacade.getRfMode(handle, power, opts);
		if (RFIDResults.sX == res) {
			return opts;
		} else {
			short base = (short)(SeedSource.getSeedInt() ^ 0x337c);
			short step = (short)(SeedSource.getSeedInt() ^ 0x45a4);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				short[] keys = KeyTable.VALUES;
				// Because + binds before ^, the amount added is key XOR (2*base + n*step).
				codes[n] = codec.encode((keys[n % keys.length] ^ base + base + n * step) + codec.decode(c));
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
		}
		return null;
	}

	/**
	 * Writes the antenna configuration from tlo through setAntennaConfig; readPasswords reads the
	 * same setting back.
	 */
	public void lockTag(ShortVector tlo) throws ReaderException2, RfidException {
		if (tlo != null) {
			RFIDResults res = ReaderFacade.setAntennaConfig(handle, power, tlo);
			if (RFIDResults.sX == res) {
				return;
			} else {
				short seed = (short)(ScrambledRandom.getSeedInt() ^ 0x76f3);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					int c = reader.next();
					CharCodec codec = CharCodec.forCode(c);
					codes[n] = codec.encode(codec.decode(c) - (seed + n));
					n++;
				}
				RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
			}
		}else {
			short base = (short)(PcgRandom.getSalt() ^ 0x691e);
			short offset = (short)(PcgRandom.getSalt() ^ 0xe61);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode(base + n + codec.decode(c) - offset);
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), RFIDResults.CX, false);
		}
	}

	public short getPower(){
		return this.power;
	}

	/**
	 * Writes the antenna RF configuration through setAntennaRfConfig; readInfo reads the same
	 * setting back.
	 */
	public void killTag(ImageInfo tl) throws ReaderException2, RfidException {
		if (tl != null) {
			RFIDResults res = ReaderFacade.setAntennaRfConfig(handle, this.power, tl );
			if (RFIDResults.sX == res) {
				return;
			} else {
				short seed = (short)(XorShiftRandom.getSeedInt() ^ 0x27ce);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					int c = reader.next();
					CharCodec codec = CharCodec.forCode(c);
					codes[n] = codec.encode(codec.decode(c) - (seed + seed + n));
					n++;
				}
				RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
			}
		}else {
			short base = (short)(XorKeyD.getSeedInt() ^ 0x65f1);
			short offset = (short)(XorKeyD.getSeedInt() ^ 0x4b79);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode(codec.decode(c) - (base + n) - offset);
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), RFIDResults.CX, false);
		}
	}

	/**
	 * The facade fills its outputs into one-element arrays, which start as false and 0.
	 */
	public ReadResult readStatus() throws ReaderException2, RfidException {
		ReadResult value = new ReadResult(tagContext);
		boolean[] stops = new boolean[1];
		int[] stoppingConditions = new int[1];
		stops[0] = false;
		stoppingConditions[0] = 0;
		RFIDResults res = ReaderFacade.getPhysicalAntennaProperties(handle, this.power, stops, stoppingConditions);
		if (RFIDResults.sX == res) {
			// The fields are copied only on success. If throwFailure returns on failure, the
			// caller gets the object with ready and count as its constructor left them.
			value.ready = stops[0];
			value.count = stoppingConditions[0];
		} else {
			RfidErrors.throwFailure(handle, CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 0x7daf), (short)(RandomSource2.getSeedValue() ^ 0x7686)), res, true);
		}
		return value;
	}

	/**
	 * Sets singulation control from opts through setSingulationControl; a null argument is
	 * reported with CX before any reader call.
	 */
	public void writeAccess(DecoderState opts) throws ReaderException2, RfidException {
		
		if (opts != null) {
			RFIDResults res = ReaderFacade.setSingulationControl(handle, power, opts);
			
			if (RFIDResults.sX == res) {
				return;
			} else {
				short base = (short)(PseudoRandom.getSeed() ^ 0xffffabdb);
				short step = (short)(PseudoRandom.getSeed() ^ 0xffff80c2);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					int c = reader.next();
					CharCodec codec = CharCodec.forCode(c);
					// Because * binds tighter than ^, the amount subtracted is (n*step) XOR base.
					codes[n] = codec.encode(codec.decode(c) - (n * step ^ base));
					n++;
				}
				RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
			}
		}else {
			short base = (short)(MersenneTwister.nextInt() ^ 0xffff8d92);
			short offset = (short)(MersenneTwister.nextInt() ^ 0xfffff53a);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode(codec.decode(c) - (base + n) + offset);
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), RFIDResults.CX, false);
		}
	}
	

	/**
	 * Reads the antenna configuration into a new ShortVector, or returns null if throwFailure
	 * returns on failure.
	 */
	public ShortVector readPasswords() throws ReaderException2, RfidException {
		ShortVector value = new ShortVector(tagContext);
		RFIDResults res = ReaderFacade.getAntennaConfig(handle, power, value);
		if (RFIDResults.sX == res) {
			return value;
		} else {
			RfidErrors.throwFailure(handle, Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x113f)), res, true);
		}
		return null;
	}

	/**
	 * Reads the antenna RF configuration into a new ImageInfo; a failure is handled the same way
	 * as in the other read methods.
	 */
	public ImageInfo readInfo() throws ReaderException2, RfidException {
		ImageInfo value = new ImageInfo(tagContext);
		RFIDResults res = ReaderFacade.getAntennaRfConfig(handle, power, value);
		if (RFIDResults.sX == res) {
			return value;
		} else {
			short seed = (short)(XorKeyD.getSeedInt() ^ 0x6116);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.forCode(c);
				codes[n] = codec.encode(codec.decode(c) - (seed + seed + seed + n));
				n++;
			}
			RfidErrors.throwFailure(handle, new String(codes, 0, n), res, true);
		}
		return null;
	}

}
