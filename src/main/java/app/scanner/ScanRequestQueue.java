/*
 * Serializes scan requests for one EMDK1Scanner, where each entry pairs a set of
 * Scanner.Parameters with a Boolean that applyRequest uses to choose between applying those
 * parameters and finishing the current request. add decides, under the queue's lock, whether a new
 * entry is stored, ignored or cancels the last pending entry, and starts the scanner at once when
 * the queue was empty. pollNext, also synchronized, later either applies the head entry or drops
 * it, depending on EMDK1Scanner.canTakeRequest. Both methods share the list itself as state, while
 * inherited ArrayList methods called from outside take no lock.
 */
package app.scanner;

import com.motorolasolutions.emdk.scanning.Scanner;
import com.velmelia.barcode.emdk1.EMDK1Scanner;
import com.rhomobile.rhodes.Logger;

import java.util.ArrayList;

public class ScanRequestQueue extends ArrayList<app.scanner.Pair4<Scanner.Parameters, Boolean>> {

	public static final long serialVersionUID = 1L;
	/**
	 * The scanner every queued request is aimed at; it is handed to the EMDK1Scanner static
	 * helpers rather than used only through its own methods.
	 */
	public final EMDK1Scanner scanner;
	public ScanRequestQueue(EMDK1Scanner scanner) {
		super();
		this.scanner = scanner;
	}
	@Override
	public synchronized boolean add(Pair4<Scanner.Parameters, Boolean> entry) {
		boolean added = false;
		String param2;
		// Unboxing getSecond() throws NullPointerException if the flag is null; the flag picks
		// which label goes into param2, which the log lines below reuse.
		if (entry.getSecond()) {
			param2 = PairDecoder.decodeProduct("", (short) (BiasSource.get() ^ 0xfffff10e), (short) (BiasSource.get() ^ 0xffffe08c));
		} else {
			short key = (short) (MaskSource.get() ^ 0xffffa19d);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int point = cursor.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				codes[index] = mapper.fromCode(mapper.toCode(point) - (key + key + key + index));
				index++;
			}
			param2 = new String(codes, 0, index);
		}
		// This debug line joins a prefix, param2 and a suffix, and is built before any branch, so
		// it is logged on every call.
		String logTag = EMDK1Scanner.yG();
		StringBuilder builder = new StringBuilder();
		short key1 = (short) (NonceSource.get() ^ 0x2fec);
		int[] codes1 = new int["".length()];
		StringCursor cursor1 = new StringCursor("");
		int index1 = 0;
		while (cursor1.hasNext()) {
			int point = cursor1.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			int code = mapper.toCode(point);
			short[] table = KeyTable.ENTRIES;
			codes1[index1] = mapper.fromCode((table[index1 % table.length] ^ key1 + key1 + index1) + code);
			index1++;
		}
		StringBuilder builder1 = builder.append(new String(codes1, 0, index1)).append(param2);
		short key2 = (short) (PadSource.get() ^ 0x7d20);
		short key3 = (short) (PadSource.get() ^ 0x7853);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int index2 = 0;
		while (cursor2.hasNext()) {
			int point = cursor2.next();
			GlyphMapper mapper = GlyphMapper.of(point);
			codes2[index2] = mapper.fromCode(mapper.toCode(point) - (index2 * key3 ^ key2));
			index2++;
		}
		Logger.D(logTag, builder1.append(new String(codes2, 0, index2)).toString());
		
		// Empty queue: the entry is stored and applied at once only if the scanner can take a
		// request; either way the call reports true.
		if (isEmpty()) {
			Logger.D(EMDK1Scanner.iG(), PairDecoder.decodeDifference("", (short) (OffsetSource.get() ^ 0x1498), (short) (OffsetSource.get() ^ 0x34cc)));
			if (EMDK1Scanner.canTakeRequest(scanner)) {
				super.add(entry);
				applyRequest(entry);
			}
			added = true;
		}
		else if (get(size() - 1).getSecond().equals(entry.getSecond())) {
			String logTag1 = EMDK1Scanner.QG();
			StringBuilder builder2 = new StringBuilder()
					.append(StepDecoder.decodeStepPair("", (short) (PadSource.get() ^ 0x77e7), (short) (PadSource.get() ^ 0x6474))).append(param2);
			short key4 = (short) (SaltSource.get() ^ 0x6e9f);
			short key5 = (short) (SaltSource.get() ^ 0x18b6);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int index3 = 0;
			while (cursor3.hasNext()) {
				int point = cursor3.next();
				GlyphMapper mapper = GlyphMapper.of(point);
				int code = mapper.toCode(point);
				short[] table = KeyTable.ENTRIES;
				codes3[index3] = mapper.fromCode((table[index3 % table.length] ^ key4 + key4 + index3 * key5) + code);
				index3++;
			}
			Logger.D(logTag1, builder2.append(new String(codes3, 0, index3)).toString());
		}
		else if (this.size() == 1) {
			Logger.D(EMDK1Scanner.zG(), StepDecoder.decodeStepXor("", (short) (StepSource.get() ^ 0x25f)) + param2);
			added = super.add(entry);
		}
		else {
			// A cancelling entry that carries parameters different from the scanner's current ones
			// pushes them straight to the scanner; a failure is logged and the removal below still
			// happens.
			if ((entry.getSecond()) && !entry.getFirst().equals(EMDK1Scanner.getParameters(scanner))) {
				try {
					scanner.setParameters(entry.getFirst());
				}
				catch (Scanner.ScannerExceptions e) {
					String logTag1 = EMDK1Scanner.JG();
					StringBuilder builder2 = new StringBuilder();
					short key4 = (short) (NonceSource.get() ^ 0x1d25);
					int[] codes3 = new int["".length()];
					StringCursor cursor3 = new StringCursor("");
					int index3 = 0;
					while (cursor3.hasNext()) {
						int point = cursor3.next();
						GlyphMapper mapper = GlyphMapper.of(point);
						int code = mapper.toCode(point);
						short[] table = KeyTable.ENTRIES;
						codes3[index3] = mapper.fromCode(code - (table[index3 % table.length] ^ key4 + index3));
						index3++;
					}
					Logger.E(logTag1, builder2.append(new String(codes3, 0, index3)).append(e).toString());
					e.printStackTrace();
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			String logTag1 = EMDK1Scanner.IG();
			StringBuilder builder2 = new StringBuilder()
					.append(MixDecoder.decodeMixedPair("", (short) (SeedSource.get() ^ 0x673e), (short) (SeedSource.get() ^ 0x3160)));
			String state;
			if (entry.getSecond()) {
				state = MixDecoder.decodeMixedSingle("", (short) (SeedSource.get() ^ 0x71e6));
			} else {
				short key4 = (short) (BiasSource.get() ^ 0xffff8f82);
				int[] codes3 = new int["".length()];
				StringCursor cursor3 = new StringCursor("");
				int index3 = 0;
				while (cursor3.hasNext()) {
					int point = cursor3.next();
					GlyphMapper mapper = GlyphMapper.of(point);
					codes3[index3] = mapper.fromCode(key4 + index3 + mapper.toCode(point));
					index3++;
				}
				state = new String(codes3, 0, index3);
			}
			Logger.D(logTag1, builder2.append(state).append(XorDecoder.decodeXor("", (short) (StepSource.get() ^ 0x3e1b)))
					.append(size()).toString());
			// The size logged just above is the count before this removal.
			remove(size() - 1);
		}
		return added;
	}

	/**
	 * Leaves the list untouched: a true flag applies the entry's parameters through
	 * EMDK1Scanner.applyParameters, and a false flag calls finishRequest. It runs under the
	 * caller's lock, from add or from pollNext.
	 */
	private void applyRequest(Pair4<Scanner.Parameters, Boolean> entry) {
        if (entry.getSecond()) {
            String logTag = EMDK1Scanner.qG();
            short key = (short) (NonceSource.get() ^ 0x15bf);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int point = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(point);
                codes[index] = mapper.fromCode(mapper.toCode(point) - (key + index));
                index++;
            }
            Logger.D(logTag, new String(codes, 0, index));
            EMDK1Scanner.applyParameters(scanner, entry.getFirst());
        }
        else {
            Logger.D(EMDK1Scanner.wG(), MixDecoder.decodeMixed("", (short) (SeedSource.get() ^ 0x14f2), (short) (SeedSource.get() ^ 0x5441)));
            EMDK1Scanner.finishRequest(scanner);
        }

    }
	/**
	 * Looks only at the head. When the scanner can take a request, the head is applied but stays
	 * in the list; otherwise it is removed without being applied. An empty queue is left as it is.
	 */
	public synchronized void pollNext() {
		if (!isEmpty()) {
			if (EMDK1Scanner.canTakeRequest(scanner)) {
				applyRequest(get(0));
			} else {
				remove(0);
			}

		}
	}
}
