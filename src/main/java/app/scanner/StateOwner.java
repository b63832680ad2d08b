/*
 * Runs tag read, write and stop operations against one reader handle: each method checks its
 * arguments, packs the tag data into a SessionState marked with a SymbologyType, and forwards it
 * to ReaderFacade. Every access reads readerHandle and readerConfig.getValue(), so setReaderConfig
 * must run before any access method; that call also hands the configuration to the RfidReader and
 * OrientationOptions helpers built in the constructor. Failed argument checks throw
 * ReaderException2 with two texts built on the spot. A ReaderFacade result other than
 * RFIDResults.sX goes to RfidErrors.throwFailure together with the handle. readTagData and
 * readTagByFilterInternal also rebuild the shared opParams object, which clearOperationParams and
 * finalize drop.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.s2;

/**
 * Holds the handle, configuration and helper objects that every access method shares. All fields
 * are public, so the helpers that receive this instance in their constructors can read or replace
 * them.
 */
public class StateOwner {
	/**
	 * Built in the constructor with this instance; setReaderConfig passes each new configuration
	 * to it through onEvent.
	 */
	public RfidReader configApplier;
	/**
	 * First argument of every ReaderFacade and RfidErrors call below. No code in this class
	 * assigns it, so it stays 0 unless other code sets it.
	 */
	public int readerHandle;
	/**
	 * Null until setReaderConfig runs. Every access method except killTag and queryTagMask calls
	 * getValue on it, so calling one of them before setReaderConfig throws NullPointerException
	 * before the reader is reached.
	 */
	public IntHolder3 readerConfig;
	/**
	 * Built in the constructor with this instance; setReaderConfig passes each new configuration
	 * to it through configure.
	 */
	public OrientationOptions inventoryManager;
	/**
	 * Rebuilt by each readTagData and readTagByFilterInternal call and left assigned after the
	 * call returns. Every other access method passes null in that argument slot instead.
	 * clearOperationParams drops it.
	 */
	public s2 opParams = null;
	/**
	 * Field initializers run before the constructor body, so this FilterList exists before the
	 * constructor copies secureMode into it. This instance is passed as both constructor
	 * arguments.
	 */
	public FilterList session = new FilterList(this, this);
	/**
	 * Passed to every performTagAccess call, and chooses which holder the s2 object gets in
	 * readTagData and readTagByFilterInternal. No code in this class sets it, so it is false
	 * unless other code assigns it.
	 */
	public boolean secureMode;

	public StateOwner() {
		// secureMode has not been assigned at this point, so this copy, and the two below, receive
		// the boolean default false. Later changes to secureMode are not pushed into these copies
		// by this class.
		session.persistent = secureMode;
		configApplier = new RfidReader(this);
		configApplier.connected = secureMode;
		inventoryManager = new OrientationOptions(this);
		inventoryManager.enabled = secureMode;
	}

	
	//
	// Read Functions
	//
	public void readEpcInto(String accessCredential, TokenRecord offset, SegmentData auth, ScanState retData) throws ReaderException2, RfidException {
		// Delegates to readEpcInternal with snStart and snClean both false, which uses the EPC_TAG
		// channel. By contrast, readEpcDefault sends the same arguments to readEpcData, which uses
		// the EPC channel.
		readEpcInternal(accessCredential, offset, auth, retData, false, false);
	}
	/**
	 * Runs a TAG_PAYLOAD read and returns the ScanState that performTagAccess filled. The
	 * credential must be non-null, non-empty and of even length: "A1B2" (4 characters) passes,
	 * while "A1B" (3 characters) throws. A null region throws ReaderException2. snStart is
	 * forwarded unchanged and snClean is always false.
	 */
	public ScanState readTagData(String accessCredential, ScanRegion2 offset, SegmentData auth, boolean snStart) throws ReaderException2, RfidException {
		// Stays null only on paths that throw. Every path that reaches the return has first
		// assigned a new ScanState.
		ScanState retData = null;
		
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				// The zero-length case never reaches this test, because the enclosing branch only
				// runs for non-empty credentials.
				if(accessCredential.length() % 2 != 0){
					throw new ReaderException2(StringUnscrambler.decodeXor("", (short) (OffsetProvider.get() ^ 0xfa8)), StringUnscrambler.decodeShift("", (short) (SaltProvider.get() ^ 0x5c27)));
				}
				if(offset != null) {
					// A new result holder is created on each call, so data from an earlier read is
					// never handed back again.
					retData = new ScanState();
					SessionState retDataStart = new SessionState();
					retDataStart.channel = SymbologyType.TAG_PAYLOAD;
					retDataStart.cipher = offset;
					// opParams is replaced rather than reused, and stays assigned to the field
					// after this method returns until clearOperationParams runs.
					opParams = new s2();
					opParams.xG = new EmptyHolder5();
					opParams.GX = new EndpointPair();

					// secureMode decides which EndpointPair member is filled. When true, primary
					// gets a FieldPair with start and end TimestampRecords; when false, secondary
					// gets a LongRange. The other member is left unset.
					if(secureMode){
						opParams.GX.primary = new FieldPair();
						opParams.GX.primary.end = new TimestampRecord();
						opParams.GX.primary.start = new TimestampRecord();
					} else{
						opParams.GX.secondary = new LongRange();
					}

					opParams.ZG = new TimestampRecord();
					opParams.HG = new ShortHolder2();
					// The connection slot is null because this path identifies the tag by the
					// credential string. The same new ScanState is both the result target and the
					// holder returned below, and opParams is passed as the parameter block.
					RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, retData, opParams, readerConfig.getValue(), secureMode, snStart, false);
	
					// Check for errors in start read
					if (RFIDResults.sX != retResults) {
						RfidErrors.throwFailure(readerHandle, StringUnmasker.decodeXor("", (short) (MaskProvider.get() ^ 0x3feb)), retResults, true);
					}
				} else {
					// Null region: the loop maps each code point of its source text through
					// CharMapper and subtracts a KeyTable.KEYS entry, chosen by index modulo table
					// length. Because + binds tighter than ^ in Java, the entry is XORed with (key
					// + n).
					short key = (short) (SeedProvider.get() ^ 0x5788);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					// n counts the filled entries, so new String(codes, 0, n) reads only the code
					// points that were produced.
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						int code = mapper.toCode(c);
						short[] table = KeyTable.KEYS;
						codes[n] = mapper.fromCode(code - (table[n % table.length] ^ key + n));
						n++;
					}
					throw new ReaderException2(new String(codes, 0, n), StringRestorer.decodeShift("", (short) (PadProvider.get() ^ 0x202f)));
				}
			}else throw new ReaderException2(StringDeobfuscator.decodeSum("", (short) (NonceProvider.get() ^ 0xfffffded), (short) (NonceProvider.get() ^ 0xffffe1f3)), StringDecoder.decodeShift("", (short) (OffsetProvider.get() ^ 0x65dc)));
		} else {
			// Null credential: the message and the detail text are each built from their own pair
			// of provider-derived keys before ReaderException2 is thrown.
			short key = (short) (NonceProvider.get() ^ 0xffffccd1);
			short key2 = (short) (NonceProvider.get() ^ 0xffffa3c9);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				// Evaluated left to right in int arithmetic before fromCode, so the shift applied
				// to each code point grows by one per position.
				codes[n] = mapper.fromCode(key + n + mapper.toCode(c) - key2);
				n++;
			}
			String message = new String(codes, 0, n);
			short key3 = (short) (OffsetProvider.get() ^ 0x2a08);
			short key4 = (short) (OffsetProvider.get() ^ 0x6869);
			int[] codes2 = new int["".length()];
			CodePointIterator iterator2 = new CodePointIterator("");
			int n2 = 0;
			while (iterator2.hasNext()) {
				int c = iterator2.next();
				CharMapper mapper = CharMapper.forChar(c);
				int code = mapper.toCode(c);
				short[] table = KeyTable.KEYS;
				// Java precedence groups this as the table entry XOR (n2 * key4 + key3), and the
				// result is then subtracted from the code.
				codes2[n2] = mapper.fromCode(code - (table[n2 % table.length] ^ n2 * key4 + key3));
				n2++;
			}
			throw new ReaderException2(message, new String(codes2, 0, n2));
		}

		// Reached only after performTagAccess returned RFIDResults.sX, or after throwFailure
		// returned without throwing; either way retData is the holder created above.
		return retData;
	}
	public ScanState readTagDataDefault(String accessCredential, ScanRegion2 offset, SegmentData auth) throws ReaderException2, RfidException {
		// Fixes snStart to false; the returned holder comes straight from readTagData.
		return readTagData(accessCredential, offset, auth, false);
	}
	
	public void readEpcDefault(String accessCredential, TokenRecord offset, SegmentData auth, ScanState retData) throws ReaderException2, RfidException {
		// Sends both flags as false to readEpcData, which uses the EPC channel, whereas
		// readEpcInto goes through readEpcInternal on EPC_TAG.
		readEpcData(accessCredential, offset, auth, retData, false, false);
	}
	/**
	 * Validates the credential and TokenRecord, then runs an EPC_TAG read into retData, or into a
	 * local ScanState when retData is null. Checks run in this order: null, empty, then odd
	 * credential; null record; null data; zero offset; data shorter than twice the offset;
	 * revision below 1. For example, getOffset() 4 needs getData().length of at least 8, so 6
	 * throws and 8 passes. Nothing is returned, so a caller passing null retData never sees the
	 * results.
	 */
	public void readEpcInternal(String accessCredential, TokenRecord offset, SegmentData auth, ScanState retData, boolean snStart, boolean snClean) throws ReaderException2, RfidException {
		// Holds the target separately, so a null retData can be replaced locally without touching
		// the caller's reference.
		ScanState retDataFixed = retData;
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 != 0){
					throw new ReaderException2(StringUnmasker.decodeShift("", (short) (ShiftProvider.get() ^ 0x3d83)), StringRestorer.decodeSum("", (short) (MaskProvider.get() ^ 0x6b96), (short) (MaskProvider.get() ^ 0x62b1)));
				}
				if(offset != null) {
					if(offset.getData() != null) {
						if(offset.getOffset() != 0) { 
							// Two data entries are required per unit of offset: offset 3 needs a
							// length of 6 or more, and a length of 5 is rejected here.
							if (offset.getData().length < (offset.getOffset() * 2)) { 
								throw new ReaderException2(StringUnscrambler.decodeShift("", (short) (NonceProvider.get() ^ 0xffffe10a)), StringDeobfuscator.decodeSum("", (short) (OffsetProvider.get() ^ 0x1a50), (short) (OffsetProvider.get() ^ 0x7455)));
							}
							// A revision of 0 or below is rejected before any reader call is made.
							if (offset.getRevision() < 1){
								throw new ReaderException2(StringRestorer.decodeShift("", (short) (SaltProvider.get() ^ 0x6817)), StringUnscrambler.decodeXor("", (short) (PadProvider.get() ^ 0x171f)));
							}
							// Created only when the caller passed none. The caller keeps no
							// reference to it, so its contents are lost after the call.
							if(retData == null) { retDataFixed = new ScanState(); }
				
							SessionState retDataStart = new SessionState();
							// Same writer slot as readEpcData, but EPC_TAG instead of EPC.
							retDataStart.channel = SymbologyType.EPC_TAG;
							retDataStart.writer = offset;
							
							// snClean is forwarded here. readTagData, readTagSpecInternal and
							// readTagByFilterInternal always pass false in that position.
							RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, retDataFixed, null, readerConfig.getValue(), secureMode, snStart, snClean);
							
							// Check for errors in start read
							if (RFIDResults.sX != retResults) {
								// On a result other than RFIDResults.sX, the failure text is built
								// from OffsetProvider and KeyTable, then passed with the handle
								// and result to throwFailure.
								short key = (short) (OffsetProvider.get() ^ 0x339e);
								int[] codes = new int["".length()];
								CodePointIterator iterator = new CodePointIterator("");
								int n = 0;
								while (iterator.hasNext()) {
									int c = iterator.next();
									CharMapper mapper = CharMapper.forChar(c);
									int code = mapper.toCode(c);
									short[] table = KeyTable.KEYS;
									codes[n] = mapper.fromCode(code - (table[n % table.length] ^ key + n));
									n++;
								}
								RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
							}
						} else {
							// getOffset() returned 0: each code point is shifted down by key + n
							// before ReaderException2 is thrown.
							short key = (short) (SeedProvider.get() ^ 0x567d);
							int[] codes = new int["".length()];
							CodePointIterator iterator = new CodePointIterator("");
							int n = 0;
							while (iterator.hasNext()) {
								int c = iterator.next();
								CharMapper mapper = CharMapper.forChar(c);
								codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n));
								n++;
							}
							throw new ReaderException2(new String(codes, 0, n), StringDecoder.decodeMixed("", (short) (PadProvider.get() ^ 0xade), (short) (PadProvider.get() ^ 0x33ac)));
						}
					} else {
						// getData() returned null: both exception texts are built from separate
						// keys, one from NonceProvider and one from OffsetProvider.
						short key = (short) (NonceProvider.get() ^ 0xffffc6fa);
						short key2 = (short) (NonceProvider.get() ^ 0xffffbca9);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							int code = mapper.toCode(c);
							short[] table = KeyTable.KEYS;
							codes[n] = mapper.fromCode(code - (table[n % table.length] ^ n * key2 + key));
							n++;
						}
						String message = new String(codes, 0, n);
						short key3 = (short) (OffsetProvider.get() ^ 0x27e6);
						int[] codes2 = new int["".length()];
						CodePointIterator iterator2 = new CodePointIterator("");
						int n2 = 0;
						while (iterator2.hasNext()) {
							int c = iterator2.next();
							CharMapper mapper = CharMapper.forChar(c);
							int code = mapper.toCode(c);
							short[] table = KeyTable.KEYS;
							// Precedence groups this as the table entry XOR (key3 + key3 + n2),
							// and the result is then added to the code.
							codes2[n2] = mapper.fromCode((table[n2 % table.length] ^ key3 + key3 + n2) + code);
							n2++;
						}
						throw new ReaderException2(message, new String(codes2, 0, n2));
					}
				} else {
					// The TokenRecord was null. (n * key2 ^ key) groups as (n * key2) XOR key.
					short key = (short) (BiasProvider.get() ^ 0xffff8409);
					short key2 = (short) (BiasProvider.get() ^ 0xffffc19a);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(mapper.toCode(c) - (n * key2 ^ key));
						n++;
					}
					throw new ReaderException2(new String(codes, 0, n), StringDeobfuscator.decodeXor("", (short) (SeedProvider.get() ^ 0x42f9), (short) (SeedProvider.get() ^ 0x58c1)));
				}
			} else {
				// The credential is empty.
				short key = (short) (BiasProvider.get() ^ 0xffffdef3);
				short key2 = (short) (BiasProvider.get() ^ 0xffff8a93);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					int code = mapper.toCode(c);
					short[] table = KeyTable.KEYS;
					codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n * key2) + code);
					n++;
				}
				throw new ReaderException2(new String(codes, 0, n), StringRestorer.decodeTable("", (short) (SaltProvider.get() ^ 0x4cfd)));
			}
		} else {
			// The credential is null. The message comes from StringDecoder and the detail is built
			// by the loop.
			String message = StringDecoder.decodeSum("", (short) (MaskProvider.get() ^ 0x7dea), (short) (MaskProvider.get() ^ 0x2b3));
			short key = (short) (BiasProvider.get() ^ 0xffffc2e3);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key ^ n));
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}
	/**
	 * Uses the same argument order and call shape as readEpcInternal, but on SymbologyType.EPC.
	 * The range tests are written as positive conditions, so the reader call sits innermost and
	 * each failure throws from its own else branch. Results go into retData, or into a local
	 * ScanState that the caller cannot reach.
	 */
	public void readEpcData(String accessCredential, TokenRecord offset, SegmentData auth, ScanState retData, boolean snStart, boolean snClean) throws ReaderException2, RfidException {
		ScanState retDataFixed = retData;
		
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 != 0){
					throw new ReaderException2(StringDecoder.decodeMixed("", (short) (OffsetProvider.get() ^ 0x639e), (short) (OffsetProvider.get() ^ 0x2fc7)), StringDeobfuscator.decodeMixed("", (short) (MaskProvider.get() ^ 0x216a), (short) (MaskProvider.get() ^ 0x4a2a)));
				}
				if(offset != null) {
					if(offset.getOffset() != 0) { 
						// Data must hold at least twice the offset: offset 5 with length 10
						// passes, while length 9 goes to the else branch that throws.
						if (offset.getData().length >= (offset.getOffset() * 2)) { 
							// Revision 1 or above proceeds; 0 or below falls to the else branch.
							if (offset.getRevision() >= 1){
								if(retData == null) { retDataFixed = new ScanState(); }
				
								SessionState retDataStart = new SessionState();
								// Plain EPC channel, unlike the EPC_TAG channel used by
								// readEpcInternal.
								retDataStart.channel = SymbologyType.EPC;
								retDataStart.writer = offset;
								RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, retDataFixed, null, readerConfig.getValue(), secureMode, snStart, snClean);
								
								//Check for errors in start read
								if (RFIDResults.sX != retResults) {
									short key = (short) (SeedProvider.get() ^ 0x60bd);
									short key2 = (short) (SeedProvider.get() ^ 0x1c15);
									int[] codes = new int["".length()];
									CodePointIterator iterator = new CodePointIterator("");
									int n = 0;
									while (iterator.hasNext()) {
										int c = iterator.next();
										CharMapper mapper = CharMapper.forChar(c);
										// * binds tighter than ^, so the shift is (n * key2) XOR
										// key, added to the code.
										codes[n] = mapper.fromCode((n * key2 ^ key) + mapper.toCode(c));
										n++;
									}
									RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
								}
							} else {
								short key = (short) (MaskProvider.get() ^ 0x4837);
								int[] codes = new int["".length()];
								CodePointIterator iterator = new CodePointIterator("");
								int n = 0;
								while (iterator.hasNext()) {
									int c = iterator.next();
									CharMapper mapper = CharMapper.forChar(c);
									codes[n] = mapper.fromCode(mapper.toCode(c) - (key ^ n));
									n++;
								}
								throw new ReaderException2(new String(codes, 0, n), StringUnmasker.decodeXor("", (short) (OffsetProvider.get() ^ 0x6728)));
							}
						} else {
							// Reached when the data is shorter than twice the offset.
							String message = StringUnmasker.decodeTable("", (short) (ShiftProvider.get() ^ 0x3357));
							short key = (short) (SeedProvider.get() ^ 0x3fa7);
							int[] codes = new int["".length()];
							CodePointIterator iterator = new CodePointIterator("");
							int n = 0;
							while (iterator.hasNext()) {
								int c = iterator.next();
								CharMapper mapper = CharMapper.forChar(c);
								codes[n] = mapper.fromCode(key + n + mapper.toCode(c));
								n++;
							}
							throw new ReaderException2(message, new String(codes, 0, n));
						}
					} else {
						// Reached when getOffset() is 0.
						short key = (short) (SaltProvider.get() ^ 0x76fa);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							codes[n] = mapper.fromCode(key + key + n + mapper.toCode(c));
							n++;
						}
						throw new ReaderException2(new String(codes, 0, n), StringUnscrambler.decodeShift("", (short) (SaltProvider.get() ^ 0x2ba4)));
					}
				} else {
					// Reached when the TokenRecord is null.
					String message = StringDeobfuscator.decodeSum("", (short) (NonceProvider.get() ^ 0xffff8bb6), (short) (NonceProvider.get() ^ 0xfffff86f));
					short key = (short) (NonceProvider.get() ^ 0xffffca58);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n));
						n++;
					}
					throw new ReaderException2(message, new String(codes, 0, n));
				}
			} else {
				// Reached when the credential is empty.
				short key = (short) (SaltProvider.get() ^ 0x6af8);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					int code = mapper.toCode(c);
					short[] table = KeyTable.KEYS;
					codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n) + code);
					n++;
				}
				String message = new String(codes, 0, n);
				short key2 = (short) (BiasProvider.get() ^ 0xffffe297);
				short key3 = (short) (BiasProvider.get() ^ 0xffff81fd);
				int[] codes2 = new int["".length()];
				CodePointIterator iterator2 = new CodePointIterator("");
				int n2 = 0;
				while (iterator2.hasNext()) {
					int c = iterator2.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes2[n2] = mapper.fromCode(mapper.toCode(c) - (n2 * key3 ^ key2));
					n2++;
				}
				throw new ReaderException2(message, new String(codes2, 0, n2));
			}
		} else {
			// Reached when the credential is null.
			String message = StringDeobfuscator.decodeXor("", (short) (ShiftProvider.get() ^ 0x39ad), (short) (ShiftProvider.get() ^ 0x523b));
			short key = (short) (NonceProvider.get() ^ 0xffffc3f2);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key + key + key + n));
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}
	
	public void readTagSpec(String accessCredential, Counter offset, SegmentData auth, ScanState retData) throws ReaderException2, RfidException {
		// Fixes snStart to false. The caller's retData is forwarded, so a non-null holder receives
		// the results.
		readTagSpecInternal(accessCredential, offset, auth, retData, false);
	}
	/**
	 * Runs a TAG_SPEC read with the Counter in the encoder slot. Guard clauses throw in order for
	 * a null, empty or odd-length credential. The reader call runs only for a non-null Counter;
	 * otherwise ReaderException2 is thrown. Results go to retData, or to a local ScanState the
	 * caller cannot reach.
	 */
	public void readTagSpecInternal(String accessCredential, Counter offset, SegmentData auth, ScanState retData, boolean snStart) throws ReaderException2, RfidException {
		ScanState retDataFixed = retData;
		// The null test comes first, so the length calls below never run on a null credential.
		if(accessCredential == null) {
			throw new ReaderException2(StringRestorer.decodeSum("", (short) (ShiftProvider.get() ^ 0x7d4c), (short) (ShiftProvider.get() ^ 0x3250)), StringUnmasker.decodeSum("", (short) (PadProvider.get() ^ 0x70a1), (short) (PadProvider.get() ^ 0x3f43)));
		}
		if(accessCredential.length() == 0) {
			throw new ReaderException2(StringDeobfuscator.decodeXor("", (short) (MaskProvider.get() ^ 0x3cc), (short) (MaskProvider.get() ^ 0x325d)), StringUnmasker.decodeShift("", (short) (ShiftProvider.get() ^ 0x2e5c)));
		}
		if(accessCredential.length() % 2 != 0) {
			throw new ReaderException2(StringUnscrambler.decodeTable("", (short) (SeedProvider.get() ^ 0x2152)), StringUnscrambler.decodeSum("", (short) (SeedProvider.get() ^ 0x1f28), (short) (SeedProvider.get() ^ 0x4e9b)));
		}
		if(offset != null) {				
			// A fresh holder is used only when none was passed.
			if(retData == null) retDataFixed = new ScanState();
			SessionState retDataStart = new SessionState();
			retDataStart.channel = SymbologyType.TAG_SPEC;
			retDataStart.encoder = offset;
			
			// No opParams is passed here, and snClean is fixed to false.
			RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, retDataFixed, null, readerConfig.getValue(), secureMode, snStart, false);
			
			// Check for errors in start read
			if (RFIDResults.sX != retResults) {
				short key = (short) (ShiftProvider.get() ^ 0x642c);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n));
					n++;
				}
				RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
			}
		} else throw new ReaderException2(StringDecoder.decodeMixed("", (short) (BiasProvider.get() ^ 0xffffddf3), (short) (BiasProvider.get() ^ 0xffffffe9)), StringDeobfuscator.decodeMixed("", (short) (SeedProvider.get() ^ 0x1c09), (short) (SeedProvider.get() ^ 0x14da)));
	}
	/**
	 * Runs a READ_OP access with the StreamFrame in the keyStore slot. No result holder is passed,
	 * so the caller learns of the outcome only through exceptions. The credential rules match the
	 * other string-credential methods: non-null, non-empty and even length.
	 */
	public void readTagOperation(String accessCredential, StreamFrame offset, SegmentData auth, boolean snStart) throws ReaderException2, RfidException {
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 != 0){
					String message = StringRestorer.decodeShift("", (short) (SaltProvider.get() ^ 0x18e1));
					short key = (short) (PadProvider.get() ^ 0x5f46);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						// The key is added twice, plus the index, to each code point.
						codes[n] = mapper.fromCode(key + key + n + mapper.toCode(c));
						n++;
					}
					throw new ReaderException2(message, new String(codes, 0, n));
				}
				
				if(offset != null) {
					SessionState retDataStart = new SessionState();
					retDataStart.channel = SymbologyType.READ_OP;
					retDataStart.keyStore = offset;
					// Both the result slot and the parameter-block slot are null for this channel.
					RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, null, null, readerConfig.getValue(), secureMode, snStart, false);
					
					// Check for errors in start read
					if (RFIDResults.sX != retResults) {
						RfidErrors.throwFailure(readerHandle, StringDecoder.decodeXor("", (short) (NonceProvider.get() ^ 0xffffc27f)), retResults, true);
					}
				} else throw new ReaderException2(StringUnmasker.decodeXor("", (short) (SeedProvider.get() ^ 0x3b97)), StringUnmasker.decodeTable("", (short) (SaltProvider.get() ^ 0x5b1)));
			} else {
				// The credential is empty; the shift is key + key + n, subtracted from each code.
				short key = (short) (MaskProvider.get() ^ 0x2ca8);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(mapper.toCode(c) - (key + key + n));
					n++;
				}
				throw new ReaderException2(new String(codes, 0, n), StringDeobfuscator.decodeSum("", (short) (BiasProvider.get() ^ 0xfffff926), (short) (BiasProvider.get() ^ 0xffff96d4)));
			}
		} else {
			// The credential is null.
			String message = StringDecoder.decodeShift("", (short) (SeedProvider.get() ^ 0x1988));
			short key = (short) (OffsetProvider.get() ^ 0x5a5c);
			short key2 = (short) (OffsetProvider.get() ^ 0x7536);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(key + n + mapper.toCode(c) - key2);
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}
	public void readTagOperationDefault(String accessCredential, StreamFrame offset, SegmentData auth) throws ReaderException2, RfidException {
		// Fixes snStart to false.
		readTagOperation(accessCredential, offset, auth, false);
	}
	public ScanState readTagByFilter(String accessCredential, ScaledSize offset, SegmentData auth) throws ReaderException2, RfidException { 
		// Fixes snStart to false and returns the holder filled by the filter read.
		return readTagByFilterInternal(accessCredential, offset, auth, false);
	}
	/**
	 * Same shape as readTagData, but on the FILTER channel with the ScaledSize in the reader slot.
	 * It rebuilds opParams the same way, choosing primary or secondary by secureMode, and returns
	 * a fresh ScanState. A null ScaledSize or a bad credential throws before any reader call.
	 */
	public ScanState readTagByFilterInternal(String accessCredential, ScaledSize offset, SegmentData auth, boolean snStart) throws ReaderException2, RfidException { 
		ScanState retData = null;
	    
	    if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 != 0){
					String message = StringDeobfuscator.decodeMixed("", (short) (NonceProvider.get() ^ 0xffffb953), (short) (NonceProvider.get() ^ 0xffffb732));
					short key = (short) (BiasProvider.get() ^ 0xffffdedd);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						int code = mapper.toCode(c);
						short[] table = KeyTable.KEYS;
						codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n) + code);
						n++;
					}
					throw new ReaderException2(message, new String(codes, 0, n));
				}
				
				if(offset != null) {
					retData = new ScanState();
					SessionState retDataStart = new SessionState();
					retDataStart.channel = SymbologyType.FILTER;
					retDataStart.reader = offset;

					// Replaces any opParams left by an earlier readTagData or filter read.
					opParams = new s2();
					opParams.xG = new EmptyHolder5();
					opParams.GX = new EndpointPair();

					if(secureMode){
						opParams.GX.primary = new FieldPair();
						opParams.GX.primary.end = new TimestampRecord();
						opParams.GX.primary.start = new TimestampRecord();
					} else{
						opParams.GX.secondary = new LongRange();
					}

					opParams.ZG = new TimestampRecord();
					opParams.HG = new ShortHolder2();

					RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, retDataStart, null, auth, null, retData, opParams, readerConfig.getValue(), secureMode, snStart, false);
					
					// Check for errors in start read
					if (RFIDResults.sX != retResults) {
						short key = (short) (PadProvider.get() ^ 0x4124);
						short key2 = (short) (PadProvider.get() ^ 0x4487);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							// Subtracts (key + n) and then key2 from each code, so position 2 is
							// shifted down by key + 2 + key2.
							codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n) - key2);
							n++;
						}
						RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
					}
				}	else{
					// Reached when the ScaledSize is null.
					short key = (short) (SeedProvider.get() ^ 0xe01);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n));
						n++;
					}
					throw new ReaderException2(new String(codes, 0, n), StringDecoder.decodeMixed("", (short) (SaltProvider.get() ^ 0x35f8), (short) (SaltProvider.get() ^ 0x6eb9)));
				}
			} else {
				// Reached when the credential is empty.
				String message = StringUnscrambler.decodeSum("", (short) (BiasProvider.get() ^ 0xffffeb84), (short) (BiasProvider.get() ^ 0xffffd13d));
				short key = (short) (SeedProvider.get() ^ 0x116e);
				short key2 = (short) (SeedProvider.get() ^ 0x5b3d);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n) + key2);
					n++;
				}
				throw new ReaderException2(message, new String(codes, 0, n));
			}
		} else {
			// Reached when the credential is null. The message and the detail are built by two
			// separate loops.
			short key = (short) (SeedProvider.get() ^ 0x78e9);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key + key + key + n));
				n++;
			}
			String message = new String(codes, 0, n);
			short key2 = (short) (NonceProvider.get() ^ 0xffff83ce);
			short key3 = (short) (NonceProvider.get() ^ 0xffffb1cf);
			int[] codes2 = new int["".length()];
			CodePointIterator iterator2 = new CodePointIterator("");
			int n2 = 0;
			while (iterator2.hasNext()) {
				int c = iterator2.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes2[n2] = mapper.fromCode(key2 + n2 + mapper.toCode(c) + key3);
				n2++;
			}
			throw new ReaderException2(message, new String(codes2, 0, n2));
		}
	    // Returned only after the access completed, or after throwFailure returned without
	    // throwing.
	    return retData;
	}

	/**
	 * Write data to the tag using an access key. 
	 * @param accessCredential Used for Accessing a secure tag.
	 * @param offset contains write data
	 * @param auth (optional) Authentication information.
	 */
	public void writeBlock(String accessCredential, KeyState offset, SegmentData auth) throws ReaderException2, RfidException { writeBlockInternal(accessCredential, offset, auth, false); }

	/**
	 * Checks the credential with nested positive tests (non-null, non-empty, even length) and then
	 * the KeyState, and runs a BLOCK access with the KeyState in the decoder slot. No result
	 * holder or parameter block is passed. Each failed test throws from its own else branch: the
	 * innermost handles a null KeyState and the outermost a null credential.
	 */
	public void writeBlockInternal(String accessCredential, KeyState offset, SegmentData auth, boolean snStart) throws ReaderException2, RfidException {
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 == 0){
					if(offset != null) {
						SessionState offsetFixed = new SessionState();
						offsetFixed.channel = SymbologyType.BLOCK;
						offsetFixed.decoder = offset;

						// The connection slot is null because the credential string identifies the
						// tag.
						RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, offsetFixed, null, auth, null, null, null, readerConfig.getValue(), secureMode, snStart, false);
						if (RFIDResults.sX != retResults) {
							RfidErrors.throwFailure(readerHandle, StringDeobfuscator.decodeXor("", (short) (SeedProvider.get() ^ 0x6baf), (short) (SeedProvider.get() ^ 0x2781)), retResults, true);
						}
					} else {
						// Reached when the KeyState is null.
						String message = StringUnmasker.decodeShift("", (short) (MaskProvider.get() ^ 0x3cae));
						short key = (short) (SaltProvider.get() ^ 0xf9);
						short key2 = (short) (SaltProvider.get() ^ 0x6993);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							codes[n] = mapper.fromCode(key + n + mapper.toCode(c) + key2);
							n++;
						}
						throw new ReaderException2(message, new String(codes, 0, n));
					}
				} else {
					// Reached for an odd-length credential. Precedence makes this the entry XOR
					// (key + key + n * key2).
					short key = (short) (NonceProvider.get() ^ 0xffffeb3e);
					short key2 = (short) (NonceProvider.get() ^ 0xffffaf2b);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						int code = mapper.toCode(c);
						short[] table = KeyTable.KEYS;
						codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n * key2) + code);
						n++;
					}
					throw new ReaderException2(new String(codes, 0, n), StringRestorer.decodeTable("", (short) (SaltProvider.get() ^ 0x3b3d)));
				}
			} else {
				// Reached when the credential is empty.
				short key = (short) (PadProvider.get() ^ 0x1e1d);
				short key2 = (short) (PadProvider.get() ^ 0xd4f);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode((n * key2 ^ key) + mapper.toCode(c));
					n++;
				}
				throw new ReaderException2(new String(codes, 0, n), StringDecoder.decodeXor("", (short) (NonceProvider.get() ^ 0xffffbebf)));
			}
		} else {
			// Reached when the credential is null. The key is added three times, plus the index.
			short key = (short) (NonceProvider.get() ^ 0xfffff236);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(key + key + key + n + mapper.toCode(c));
				n++;
			}
			String message = new String(codes, 0, n);
			short key2 = (short) (MaskProvider.get() ^ 0x5fbf);
			int[] codes2 = new int["".length()];
			CodePointIterator iterator2 = new CodePointIterator("");
			int n2 = 0;
			while (iterator2.hasNext()) {
				int c = iterator2.next();
				CharMapper mapper = CharMapper.forChar(c);
				int code = mapper.toCode(c);
				short[] table = KeyTable.KEYS;
				codes2[n2] = mapper.fromCode(code - (table[n2 % table.length] ^ key2 + n2));
				n2++;
			}
			throw new ReaderException2(message, new String(codes2, 0, n2));
		}
	}

	/**
	 * Write data to the tag.
	 * @param accessCredential connection used for the write
	 * @param offset contains write data
	 * @param auth (optional) Authentication information.
	 */
	public void writeBlockLayout(KeyState offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException { 
		// Identifies the tag through the ConnectionState3 instead of a credential string, so the
		// string slot receives "" and none of the length rules apply. Only a null KeyState is
		// rejected before the reader call.
		if(offset != null) {
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.BLOCK;
			offsetFixed.decoder = offset;
			
			 RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
	
			if (RFIDResults.sX != retResults) {
				short key = (short) (NonceProvider.get() ^ 0xffffe554);
				short key2 = (short) (NonceProvider.get() ^ 0xffffc2c3);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					int code = mapper.toCode(c);
					short[] table = KeyTable.KEYS;
					// Precedence makes this the table entry XOR (n * key2 + key), subtracted from
					// the code.
					codes[n] = mapper.fromCode(code - (table[n % table.length] ^ n * key2 + key));
					n++;
				}
				RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
			}
		} else {
			// Reached when the KeyState is null.
			String message = StringUnscrambler.decodeTable("", (short) (SeedProvider.get() ^ 0xb08));
			short key = (short) (BiasProvider.get() ^ 0xffffd86f);
			short key2 = (short) (BiasProvider.get() ^ 0xfffff223);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (n * key2 ^ key));
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}

	/**
	 * Connection-based counterpart of readTagOperation. It uses the READ_OP channel with the
	 * StreamFrame in keyStore, passes "" as the credential, and puts the ConnectionState3 in the
	 * connection slot. Only a null StreamFrame is rejected.
	 */
	public void writeReadOperation(StreamFrame offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		if(offset != null) {
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.READ_OP;
			offsetFixed.keyStore = offset;

			RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
			if (RFIDResults.sX != retResults) {
				short key = (short) (PadProvider.get() ^ 0x5902);
				short key2 = (short) (PadProvider.get() ^ 0x2844);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					int code = mapper.toCode(c);
					short[] table = KeyTable.KEYS;
					// Precedence makes this the table entry XOR (key + key + n * key2), added to
					// the code.
					codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n * key2) + code);
					n++;
				}
				RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
			}
		} else {
			short key = (short) (BiasProvider.get() ^ 0xfffff016);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode((key ^ n) + mapper.toCode(c));
				n++;
			}
			throw new ReaderException2(new String(codes, 0, n), StringDecoder.decodeSum("", (short) (SaltProvider.get() ^ 0x7081), (short) (SaltProvider.get() ^ 0x5a4f)));
		}
	}
	
	//
	// Write Functions
	//
	/**
	 * Write data to the tag using an access key. 
	 * @param accessCredential Used for Accessing a secure tag.
	 * @param offset contains write data
	 * @param auth (optional) Authentication information.
	 */
	public void writeTagOperation(String accessCredential, Packet2 offset, SegmentData auth) throws ReaderException2, RfidException {
		// Calls ReaderFacade.setReport instead of performTagAccess, passing the Packet2 directly
		// with OptionValue2.ONE. Requires a non-null, non-empty, even-length credential, a
		// non-null packet, non-null data and a non-zero index. An index of 0 throws even when data
		// is present.
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 == 0){
					if(offset != null) {
						if(offset.getData() != null) {
							if(offset.getIndex() != 0) {
								// The three writeTagOperation variants differ only in this option:
								// ONE here, TWO and NONE in the other two.
								RFIDResults retResults = ReaderFacade.setReport(readerHandle, accessCredential, offset, OptionValue2.ONE, auth);
								if (RFIDResults.sX != retResults) {
									RfidErrors.throwFailure(readerHandle, StringDeobfuscator.decodeXor("", (short) (ShiftProvider.get() ^ 0x2fe9), (short) (ShiftProvider.get() ^ 0x282b)), retResults, true);
								}
							} else {
								// Reached when getIndex() is 0.
								short key = (short) (NonceProvider.get() ^ 0xfffff3e9);
								int[] codes = new int["".length()];
								CodePointIterator iterator = new CodePointIterator("");
								int n = 0;
								while (iterator.hasNext()) {
									int c = iterator.next();
									CharMapper mapper = CharMapper.forChar(c);
									codes[n] = mapper.fromCode(mapper.toCode(c) - (key + key + key + n));
									n++;
								}
								String message = new String(codes, 0, n);
								short key2 = (short) (NonceProvider.get() ^ 0xffffa918);
								short key3 = (short) (NonceProvider.get() ^ 0xffffe026);
								int[] codes2 = new int["".length()];
								CodePointIterator iterator2 = new CodePointIterator("");
								int n2 = 0;
								while (iterator2.hasNext()) {
									int c = iterator2.next();
									CharMapper mapper = CharMapper.forChar(c);
									codes2[n2] = mapper.fromCode(key2 + n2 + mapper.toCode(c) + key3);
									n2++;
								}
								throw new ReaderException2(message, new String(codes2, 0, n2));
							}
						} else {
							// Reached when getData() is null.
							String message = StringUnmasker.decodeSum("", (short) (OffsetProvider.get() ^ 0x2396), (short) (OffsetProvider.get() ^ 0x3017));
							short key = (short) (MaskProvider.get() ^ 0x3bad);
							int[] codes = new int["".length()];
							CodePointIterator iterator = new CodePointIterator("");
							int n = 0;
							while (iterator.hasNext()) {
								int c = iterator.next();
								CharMapper mapper = CharMapper.forChar(c);
								codes[n] = mapper.fromCode((key ^ n) + mapper.toCode(c));
								n++;
							}
							throw new ReaderException2(message, new String(codes, 0, n));
						}
					} else {
						// Reached when the Packet2 is null.
						String message = StringDecoder.decodeSum("", (short) (SaltProvider.get() ^ 0x46a4), (short) (SaltProvider.get() ^ 0x7bb0));
						short key = (short) (BiasProvider.get() ^ 0xffffce53);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							codes[n] = mapper.fromCode(mapper.toCode(c) - (key ^ n));
							n++;
						}
						throw new ReaderException2(message, new String(codes, 0, n));
					}
				}else{
					// Reached for an odd-length credential.
					short key = (short) (BiasProvider.get() ^ 0xfffff09a);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(key + key + key + n + mapper.toCode(c));
						n++;
					}
					String message = new String(codes, 0, n);
					short key2 = (short) (BiasProvider.get() ^ 0xffffda90);
					int[] codes2 = new int["".length()];
					CodePointIterator iterator2 = new CodePointIterator("");
					int n2 = 0;
					while (iterator2.hasNext()) {
						int c = iterator2.next();
						CharMapper mapper = CharMapper.forChar(c);
						int code = mapper.toCode(c);
						short[] table = KeyTable.KEYS;
						codes2[n2] = mapper.fromCode(code - (table[n2 % table.length] ^ key2 + n2));
						n2++;
					}
					throw new ReaderException2(message, new String(codes2, 0, n2));
				}
			}else{
				// Reached when the credential is empty.
				String message = StringRestorer.decodeShift("", (short) (SeedProvider.get() ^ 0x321f));
				short key = (short) (SaltProvider.get() ^ 0x2eb0);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(key + key + n + mapper.toCode(c));
					n++;
				}
				throw new ReaderException2(message, new String(codes, 0, n));
			}
		} else {
			// Reached when the credential is null.
			String message = StringUnscrambler.decodeShift("", (short) (OffsetProvider.get() ^ 0x6fae));
			short key = (short) (ShiftProvider.get() ^ 0x425f);
			short key2 = (short) (ShiftProvider.get() ^ 0xb26);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n) - key2);
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}

	/**
	 * Same checks and setReport call as writeTagOperation, but with OptionValue2.TWO, written as
	 * early throws and returns. An empty credential throws at once. A null packet, null data or
	 * zero index throws inside the even-length branch. An odd length throws after that branch. A
	 * null credential falls through to the final throw.
	 */
	public void writeTagOperationWithOptionTwo(String accessCredential, Packet2 offset, SegmentData auth) throws ReaderException2, RfidException {
		if(accessCredential != null) {
			if(accessCredential.length() == 0) {
				throw new ReaderException2(StringUnmasker.decodeXor("", (short) (SeedProvider.get() ^ 0x2803)), StringUnmasker.decodeTable("", (short) (OffsetProvider.get() ^ 0x1292)));
			}
			if(accessCredential.length() % 2 == 0) {
				if(offset != null) {
					if(offset.getData() == null) {
						throw new ReaderException2(StringUnmasker.decodeShift("", (short) (NonceProvider.get() ^ 0xffffeae9)), StringRestorer.decodeSum("", (short) (NonceProvider.get() ^ 0xffffb0ec), (short) (NonceProvider.get() ^ 0xffffb2d8)));
					}
					if(offset.getIndex() != 0) {
						RFIDResults retResults = ReaderFacade.setReport(readerHandle, accessCredential, offset, OptionValue2.TWO, auth);
						if (RFIDResults.sX != retResults) {
							RfidErrors.throwFailure(readerHandle, StringUnscrambler.decodeTable("", (short) (MaskProvider.get() ^ 0x4859)), retResults, true);
						}
						// The return keeps the success path away from the zero-index throw that
						// follows.
						return;
					}
					// Reached only when getIndex() is 0.
					short key = (short) (SaltProvider.get() ^ 0x1b98);
					short key2 = (short) (SaltProvider.get() ^ 0x6792);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(mapper.toCode(c) - (n * key2 ^ key));
						n++;
					}
					throw new ReaderException2(new String(codes, 0, n), StringDeobfuscator.decodeXor("", (short) (PadProvider.get() ^ 0x2085), (short) (PadProvider.get() ^ 0x13b7)));
				}
				// Reached when the Packet2 is null.
				short key = (short) (MaskProvider.get() ^ 0x642d);
				short key2 = (short) (MaskProvider.get() ^ 0x610);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					int code = mapper.toCode(c);
					short[] table = KeyTable.KEYS;
					codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n * key2) + code);
					n++;
				}
				throw new ReaderException2(new String(codes, 0, n), StringRestorer.decodeTable("", (short) (PadProvider.get() ^ 0x2527)));
			}
			// Reached for an odd-length credential.
			String message = StringDecoder.decodeSum("", (short) (ShiftProvider.get() ^ 0x2118), (short) (ShiftProvider.get() ^ 0x71c4));
			short key = (short) (PadProvider.get() ^ 0x2579);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key ^ n));
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
		// Reached only for a null credential.
		String message = StringRestorer.decodeShift("", (short) (PadProvider.get() ^ 0x6c9b));
		short key = (short) (OffsetProvider.get() ^ 0x7776);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int n = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharMapper mapper = CharMapper.forChar(c);
			codes[n] = mapper.fromCode(key + key + n + mapper.toCode(c));
			n++;
		}
		throw new ReaderException2(message, new String(codes, 0, n));
	}

	/**
	 * OptionValue2.NONE variant. A null credential throws at once. An empty credential skips the
	 * whole block and throws at the end. Otherwise an odd length, a null packet, null data and a
	 * zero index each throw, in that order, before setReport runs.
	 */
	public void writeTagOperationWithOptionThree(String accessCredential, Packet2 offset, SegmentData auth) throws ReaderException2, RfidException {
		if(accessCredential == null) {
			throw new ReaderException2(StringDecoder.decodeXor("", (short) (MaskProvider.get() ^ 0x206d)), StringUnmasker.decodeXor("", (short) (OffsetProvider.get() ^ 0x190a)));
		}
		if(accessCredential.length() != 0) {
			if(accessCredential.length() % 2 != 0) {
				throw new ReaderException2(StringRestorer.decodeSum("", (short) (SeedProvider.get() ^ 0x2889), (short) (SeedProvider.get() ^ 0x6e89)), StringUnmasker.decodeSum("", (short) (NonceProvider.get() ^ 0xffffa7d6), (short) (NonceProvider.get() ^ 0xffffadc3)));
			}
			if(offset == null) {
				throw new ReaderException2(StringDeobfuscator.decodeXor("", (short) (OffsetProvider.get() ^ 0x3d70), (short) (OffsetProvider.get() ^ 0x6fb7)), StringUnmasker.decodeShift("", (short) (OffsetProvider.get() ^ 0x7d8f)));
			}
			if(offset.getData() == null) {
				throw new ReaderException2(StringUnscrambler.decodeTable("", (short) (SeedProvider.get() ^ 0x76ce)), StringUnscrambler.decodeSum("", (short) (BiasProvider.get() ^ 0xffff8da6), (short) (BiasProvider.get() ^ 0xffffc0de)));
			}
			if(offset.getIndex() == 0) {
				throw new ReaderException2(StringDecoder.decodeMixed("", (short) (NonceProvider.get() ^ 0xffffa3d6), (short) (NonceProvider.get() ^ 0xffff9cec)), StringDeobfuscator.decodeMixed("", (short) (OffsetProvider.get() ^ 0x7ec1), (short) (OffsetProvider.get() ^ 0x6066)));
			}
			RFIDResults retResults = ReaderFacade.setReport(readerHandle, accessCredential, offset, OptionValue2.NONE, auth);
			if (RFIDResults.sX != retResults) {
				RfidErrors.throwFailure(readerHandle, StringDecoder.decodeShift("", (short) (SaltProvider.get() ^ 0x58d0)), retResults, true);
			}
			// The return keeps the success path away from the empty-credential throw below.
			return;
		}
		// Reached only for an empty credential. (n * key2 ^ key) groups as (n * key2) XOR key.
		String message = StringRestorer.decodeTable("", (short) (ShiftProvider.get() ^ 0x1a88));
		short key = (short) (BiasProvider.get() ^ 0xffffb6cb);
		short key2 = (short) (BiasProvider.get() ^ 0xffff86a7);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int n = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharMapper mapper = CharMapper.forChar(c);
			codes[n] = mapper.fromCode((n * key2 ^ key) + mapper.toCode(c));
			n++;
		}
		throw new ReaderException2(message, new String(codes, 0, n));
	}
	
	/**
	 * Connection-based EPC write. It requires a non-null TokenRecord with non-null data and a
	 * non-zero offset, then runs the EPC channel with the record in the writer slot. The
	 * data-length and revision tests of the read methods are not applied here.
	 */
	public void writeEpc(TokenRecord offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		if(offset != null) {
			if(offset.getData() != null) {
				if(offset.getOffset() != 0) {
					SessionState offsetFixed = new SessionState();
					offsetFixed.channel = SymbologyType.EPC;
					offsetFixed.writer = offset;

			         RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
						
					if (RFIDResults.sX != retResults) {
						short key = (short) (OffsetProvider.get() ^ 0x624f);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							int code = mapper.toCode(c);
							short[] table = KeyTable.KEYS;
							// Precedence makes this the table entry XOR (key + key + n), added to
							// the code.
							codes[n] = mapper.fromCode((table[n % table.length] ^ key + key + n) + code);
							n++;
						}
						RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
					}
				} else {
					throw new ReaderException2(StringUnscrambler.decodeSum("", (short) (SeedProvider.get() ^ 0x71ac), (short) (SeedProvider.get() ^ 0x56e6)), StringDeobfuscator.decodeXor("", (short) (PadProvider.get() ^ 0x4ee8), (short) (PadProvider.get() ^ 0x4e4)));
				}
			} else {
				throw new ReaderException2(StringUnmasker.decodeShift("", (short) (SaltProvider.get() ^ 0x2835)), StringRestorer.decodeSum("", (short) (BiasProvider.get() ^ 0xffffcf20), (short) (BiasProvider.get() ^ 0xffffe09d)));
			}
		} else {
			throw new ReaderException2(StringUnmasker.decodeSum("", (short) (ShiftProvider.get() ^ 0x3db7), (short) (ShiftProvider.get() ^ 0x288c)), StringRestorer.decodeTable("", (short) (MaskProvider.get() ^ 0x3d64)));
		}
	}

	/**
	 * EPC_TAG counterpart of writeEpc, written with early exits. A null record throws first, then
	 * a zero offset when data is present. Null data falls through to the throw at the end.
	 */
	public void writeEpcTag(TokenRecord offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		if(offset == null) {
			throw new ReaderException2(StringUnscrambler.decodeTable("", (short) (MaskProvider.get() ^ 0x685d)), StringUnscrambler.decodeSum("", (short) (MaskProvider.get() ^ 0x1925), (short) (MaskProvider.get() ^ 0x191c)));
		}
		if(offset.getData() != null) {
			if(offset.getOffset() == 0) {
				throw new ReaderException2(StringDeobfuscator.decodeSum("", (short) (MaskProvider.get() ^ 0x1036), (short) (MaskProvider.get() ^ 0x17f6)), StringDecoder.decodeShift("", (short) (BiasProvider.get() ^ 0xfffffcf4)));
			}
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.EPC_TAG;
			offsetFixed.writer = offset;

			RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
			if (RFIDResults.sX != retResults) {
				RfidErrors.throwFailure(readerHandle, StringUnscrambler.decodeShift("", (short) (OffsetProvider.get() ^ 0x6e29)), retResults, true);
			}
			return;
		}
		// Reached only when getData() is null. The message and the detail are built by separate
		// loops.
		short key = (short) (SaltProvider.get() ^ 0x21b1);
		short key2 = (short) (SaltProvider.get() ^ 0x2a10);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int n = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharMapper mapper = CharMapper.forChar(c);
			codes[n] = mapper.fromCode(key + n + mapper.toCode(c) - key2);
			n++;
		}
		String message = new String(codes, 0, n);
		short key3 = (short) (SeedProvider.get() ^ 0x2eb7);
		short key4 = (short) (SeedProvider.get() ^ 0x51b9);
		int[] codes2 = new int["".length()];
		CodePointIterator iterator2 = new CodePointIterator("");
		int n2 = 0;
		while (iterator2.hasNext()) {
			int c = iterator2.next();
			CharMapper mapper = CharMapper.forChar(c);
			int code = mapper.toCode(c);
			short[] table = KeyTable.KEYS;
			codes2[n2] = mapper.fromCode(code - (table[n2 % table.length] ^ n2 * key4 + key3));
			n2++;
		}
		throw new ReaderException2(message, new String(codes2, 0, n2));
	}

	/**
	 * Write data to the tag.
	 * @param accessCredential connection used for the write
	 * @param offset contains write data
	 * @param auth Optional - Authentication information.
	 */
	public void writeTagSpec(Counter offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {	
		// Connection-based TAG_SPEC write with the Counter in the encoder slot. Only a null
		// Counter is rejected.
		if(offset != null) {
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.TAG_SPEC;
			offsetFixed.encoder = offset;
			
			 RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
	
			if (RFIDResults.sX != retResults) {
				short key = (short) (SeedProvider.get() ^ 0x67ca);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(key + key + n + mapper.toCode(c));
					n++;
				}
				RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
			}
		} else {
			// Reached when the Counter is null.
			short key = (short) (OffsetProvider.get() ^ 0xe21);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(mapper.toCode(c) - (key + key + n));
				n++;
			}
			String message = new String(codes, 0, n);
			short key2 = (short) (MaskProvider.get() ^ 0x5bcf);
			short key3 = (short) (MaskProvider.get() ^ 0x3136);
			int[] codes2 = new int["".length()];
			CodePointIterator iterator2 = new CodePointIterator("");
			int n2 = 0;
			while (iterator2.hasNext()) {
				int c = iterator2.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes2[n2] = mapper.fromCode(mapper.toCode(c) - (key2 + n2) - key3);
				n2++;
			}
			throw new ReaderException2(message, new String(codes2, 0, n2));
		}
	}

	/**
	 * Connection-based FILTER access with the ScaledSize in the reader slot. Only a null
	 * ScaledSize is rejected. Unlike readTagByFilterInternal, it passes neither a result holder
	 * nor opParams.
	 */
	public void writeTagFilter(ScaledSize offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		if(offset == null) {
			throw new ReaderException2(StringUnscrambler.decodeXor("", (short) (SaltProvider.get() ^ 0x21b3)), StringUnscrambler.decodeShift("", (short) (SeedProvider.get() ^ 0x3d79)));
		}
		SessionState offsetFixed = new SessionState();
		offsetFixed.channel = SymbologyType.FILTER;
		offsetFixed.reader = offset;

		RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
		if (RFIDResults.sX != retResults) {
			short key = (short) (OffsetProvider.get() ^ 0x1c8e);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(key + n + mapper.toCode(c));
				n++;
			}
			RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
		}
	}

	public void killTag() throws ReaderException2, RfidException {
		// Calls ReaderFacade.stopAll on the handle. It takes no tag arguments and does not read
		// readerConfig.
		RFIDResults retResults = ReaderFacade.stopAll(readerHandle);
		if(RFIDResults.sX != retResults){
			RfidErrors.throwFailure(readerHandle, StringDeobfuscator.decodeMixed("", (short) (SeedProvider.get() ^ 0x106f), (short) (SeedProvider.get() ^ 0x66b1)), retResults, true);
		}
	}
	/**
	 * Write data to the tag.
	 * @param accessCredential connection used for the write
	 * @param offset contains write data
	 * @param auth (optional) Authentication information.
	 */
	public void writeTagPayload(ScanRegion2 offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		// Connection-based TAG_PAYLOAD access with the ScanRegion2 in the cipher slot. Only a null
		// region is rejected, and no opParams is built.
		if(offset != null) {
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.TAG_PAYLOAD;
			offsetFixed.cipher = offset;

			 RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
	
			if (RFIDResults.sX != retResults) {
				short key = (short) (SaltProvider.get() ^ 0x3c51);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode((key ^ n) + mapper.toCode(c));
					n++;
				}
				RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
			}
		} else {
			throw new ReaderException2(StringDecoder.decodeSum("", (short) (SeedProvider.get() ^ 0x5a9), (short) (SeedProvider.get() ^ 0x4875)), StringDecoder.decodeXor("", (short) (MaskProvider.get() ^ 0xb1e)));
		}
	}

	/**
	 * Credential-based IDENTITY access with the StateHolder2 in the certificate slot. The
	 * credential must be non-null, non-empty and of even length, and the holder must be non-null.
	 * snStart and snClean are always passed as false.
	 */
	public void writeTagIdentity(String accessCredential, StateHolder2 offset, SegmentData auth) throws ReaderException2, RfidException {
		if(accessCredential != null) {
			if(accessCredential.length() != 0) {
				if(accessCredential.length() % 2 == 0){
					if(offset != null) {	
						SessionState offsetFixed = new SessionState();
						offsetFixed.channel = SymbologyType.IDENTITY;
						offsetFixed.certificate = offset;
	
						RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, accessCredential, offsetFixed, null, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
								
						if (RFIDResults.sX != retResults) {
							RfidErrors.throwFailure(readerHandle, StringDecoder.decodeXor("", (short) (NonceProvider.get() ^ 0xffffd5cc)), retResults, true);
						}
					} else {
						// Reached when the StateHolder2 is null.
						short key = (short) (SaltProvider.get() ^ 0x7a7);
						int[] codes = new int["".length()];
						CodePointIterator iterator = new CodePointIterator("");
						int n = 0;
						while (iterator.hasNext()) {
							int c = iterator.next();
							CharMapper mapper = CharMapper.forChar(c);
							codes[n] = mapper.fromCode(key + key + key + n + mapper.toCode(c));
							n++;
						}
						throw new ReaderException2(new String(codes, 0, n), StringUnmasker.decodeTable("", (short) (SeedProvider.get() ^ 0x33)));
					}
				}else{
					// Reached for an odd-length credential.
					short key = (short) (SeedProvider.get() ^ 0x78f2);
					int[] codes = new int["".length()];
					CodePointIterator iterator = new CodePointIterator("");
					int n = 0;
					while (iterator.hasNext()) {
						int c = iterator.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes[n] = mapper.fromCode(key + n + mapper.toCode(c));
						n++;
					}
					String message = new String(codes, 0, n);
					short key2 = (short) (OffsetProvider.get() ^ 0x678d);
					int[] codes2 = new int["".length()];
					CodePointIterator iterator2 = new CodePointIterator("");
					int n2 = 0;
					while (iterator2.hasNext()) {
						int c = iterator2.next();
						CharMapper mapper = CharMapper.forChar(c);
						codes2[n2] = mapper.fromCode(key2 + key2 + n2 + mapper.toCode(c));
						n2++;
					}
					throw new ReaderException2(message, new String(codes2, 0, n2));
				}
			}else{
				// Reached when the credential is empty.
				String message = StringUnscrambler.decodeShift("", (short) (OffsetProvider.get() ^ 0x12e8));
				short key = (short) (PadProvider.get() ^ 0x7142);
				short key2 = (short) (PadProvider.get() ^ 0x24f4);
				int[] codes = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int n = 0;
				while (iterator.hasNext()) {
					int c = iterator.next();
					CharMapper mapper = CharMapper.forChar(c);
					codes[n] = mapper.fromCode(mapper.toCode(c) - (key + n) - key2);
					n++;
				}
				throw new ReaderException2(message, new String(codes, 0, n));
			}
		} else {
			// Reached when the credential is null.
			String message = StringDecoder.decodeShift("", (short) (OffsetProvider.get() ^ 0x70d2));
			short key = (short) (ShiftProvider.get() ^ 0xb5e);
			short key2 = (short) (ShiftProvider.get() ^ 0x29e4);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(key + n + mapper.toCode(c) - key2);
				n++;
			}
			throw new ReaderException2(message, new String(codes, 0, n));
		}
	}

	/**
	 * Connection-based IDENTITY access. It returns early on success and throws for a null holder.
	 */
	public void writeTagIdentityDirect(StateHolder2 offset, ConnectionState3 accessCredential, SegmentData auth) throws ReaderException2, RfidException {
		if(offset != null) {
			SessionState offsetFixed = new SessionState();
			offsetFixed.channel = SymbologyType.IDENTITY;
			offsetFixed.certificate = offset;

			RFIDResults retResults = ReaderFacade.performTagAccess(readerHandle, "", offsetFixed, accessCredential, auth, null, null, null, readerConfig.getValue(), secureMode, false, false);
			if (RFIDResults.sX != retResults) {
				RfidErrors.throwFailure(readerHandle, StringUnmasker.decodeSum("", (short) (MaskProvider.get() ^ 0x7038), (short) (MaskProvider.get() ^ 0x238)), retResults, true);
			}
			return;
		}
		// Reached only when the StateHolder2 is null.
		short key = (short) (SeedProvider.get() ^ 0x5e5c);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int n = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharMapper mapper = CharMapper.forChar(c);
			codes[n] = mapper.fromCode((key ^ n) + mapper.toCode(c));
			n++;
		}
		throw new ReaderException2(new String(codes, 0, n), StringDecoder.decodeSum("", (short) (BiasProvider.get() ^ 0xffffe65f), (short) (BiasProvider.get() ^ 0xfffff4b6)));
	}

	
	//
	// Non-Read Functions
	//
	public void queryTagMask(int[] leftPort, int[] rightPort) throws ReaderException2, RfidException {
		// Passes both caller arrays, with the handle, to getLastAccessResult. Any result other
		// than RFIDResults.sX goes to throwFailure. It does not read readerConfig.
		RFIDResults retResults = ReaderFacade.getLastAccessResult(readerHandle, leftPort, rightPort);
		if(RFIDResults.sX != retResults){
			short key = (short) (SeedProvider.get() ^ 0x640f);
			short key2 = (short) (SeedProvider.get() ^ 0x435);
			int[] codes = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int n = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharMapper mapper = CharMapper.forChar(c);
				codes[n] = mapper.fromCode(key + n + mapper.toCode(c) + key2);
				n++;
			}
			RfidErrors.throwFailure(readerHandle, new String(codes, 0, n), retResults, true);
		}
	}
	/**
	 * Stores the configuration first, so later access methods read it, then hands the same object
	 * to configApplier and then to inventoryManager. Passing null stores null, and access methods
	 * then fail at readerConfig.getValue().
	 */
	public void setReaderConfig(IntHolder3 val) {
		readerConfig = val;
		
		configApplier.onEvent(readerConfig);
		inventoryManager.configure(readerConfig);
	}

	/**
	 * Drops the held operation parameters.
	 */
	public void clearOperationParams() {
		// The null test only skips a redundant assignment. Afterwards opParams stays null until
		// the next readTagData or filter read.
		if(opParams != null){
			opParams = null;
		}
	}

	@Override
	public void finalize(){
		// Drops the opParams reference when the garbage collector finalizes this object.
		clearOperationParams();
	}

}
