/*
 * Builds a script string from one section of a JSON configuration and returns it, logging its
 * progress through Logger.T along the way. Every log tag, log message, section name, key name,
 * value to match and script fragment is produced at run time. Each is made either by a helper call
 * or by an inline loop that shifts each code point of a literal by keys derived from static seed
 * sources. The single method looks up one nested object and walks its keys. Each key that matches
 * a known name may append fragments chosen by its value. A flag raised by one key makes the method
 * append a further block that repeats the caller's generic code several times.
 */
package com.velmelia.rhoelements.appconfiguration;

import com.rhomobile.rhodes.Logger;

import java.util.Iterator;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import app.scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

import org.json.JSONObject;

/**
 * Declares no fields, so nothing is kept between calls except whatever state the static seed
 * sources and KeyTable hold.
 */
public class ScannerDI
{

	/**
	 * Returns the accumulated script: the text built so far if no key raised the generic flag, the
	 * full text including the generic block if one did, or whatever had been appended before an
	 * exception was caught inside the try. strGenericCode is used only in the generic block after
	 * the key loop. The json object is read only after the first three log calls.
	 */
	public static String getScannerDomInjectionScript(JSONObject json,
			String strGenericCode)
	{
		// Starts empty and only grows by concatenation. It is returned on every exit path, so a
		// failure part-way still hands back the fragments appended up to that point.
		String strInjectedScript = "";
		// These scratch locals are shared by every decode block below. Each block therefore
		// reassigns codes, cursor and count before its loop, and sets shift and step only where
		// its formula needs them. A block that uses only shift ignores the leftover step.
		int[] codes;
		CharCursor cursor;
		int count;
		short shift;
		short step;
		String tag;
		String message;
		String option;
		String text;
		String part;

		// Both keys come from two successive calls to the same source. Each key is that call's
		// result XORed with a constant and then narrowed to 16 bits.
		tag = Mixer.decodeStringTwoKeys("",
				(short) (ScrambledRandom.getSeedInt() ^ 0x6210),
				(short) (ScrambledRandom.getSeedInt() ^ 0x3cee));
		// Encoded texts are decoded code point by code point with keys taken from the seed sources
		shift = (short) (PcgRandom.getSalt() ^ 0x6ea5);
		// The cast to short keeps only the low 16 bits of the XOR, and those bits are read as
		// signed. For example, a salt of 0x6ea7 gives shift 2, while any result with bit 15 set
		// becomes negative before it enters the int arithmetic below.
		step = (short) (PcgRandom.getSalt() ^ 0x6443);
		// The array length is the literal's char count. Only the first count entries are turned
		// into a String at the end of the loop, so unused slots never reach the result.
		codes = new int["".length()];
		cursor = new CharCursor("");
		// count is both the write index into codes and the position term in the per-character key.
		count = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Each value is lowered by shift plus its position and then raised by step. With shift
			// 3 and step 1, the value at position 2 changes by -(3+2)+1 = -4, and kindOf picks the
			// CharKind whose decode and encode bracket that change.
			codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) + step);
			count++;
		}
		// The String(int[], int, int) constructor treats the entries as code points and throws
		// IllegalArgumentException for an invalid one. Because this block sits before the try,
		// such a failure would leave the method instead of being logged.
		message = new String(codes, 0, count);
		Logger.T(tag, message);
		// The key depends only on shift, so step keeps its previous value unused here.
		shift = (short) (XorKeyD.nextKey() ^ 0x4f37);
		codes = new int["".length()];
		cursor = new CharCursor("");
		count = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// The shift is applied three times plus the position. With shift 2, position 1 is
			// lowered by 2+2+2+1 = 7.
			codes[count] = kind.encode(kind.decode(codePoint) - (shift + shift + shift + count));
			count++;
		}
		tag = new String(codes, 0, count);
		shift = (short) (PcgRandom.getSalt() ^ 0x209a);
		step = (short) (PcgRandom.getSalt() ^ 0x141f);
		codes = new int["".length()];
		cursor = new CharCursor("");
		count = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// This form adds instead of subtracting. With shift 3 and step 1, position 2 is raised
			// by 3+2+1 = 6.
			codes[count] = kind.encode(shift + count + kind.decode(codePoint) + step);
			count++;
		}
		message = new String(codes, 0, count);
		// Only the work from here on is guarded. The three decodes and the first two log calls
		// above run outside the catch.
		try
		{
			Logger.T(tag, message);
			// XORing with 0xffff.... changes only the upper 16 bits, and the short cast discards
			// those bits. The stored key therefore equals the low 16 bits of nextInt() XORed with
			// the low half of the constant.
			shift = (short) (MersenneTwister.nextInt() ^ 0xffffaa37);
			step = (short) (MersenneTwister.nextInt() ^ 0xffffa7bf);
			codes = new int["".length()];
			cursor = new CharCursor("");
			count = 0;
			while (cursor.hasNext())
			{
				int codePoint = cursor.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				int decoded = kind.decode(codePoint);
				// Java binds + and * tighter than ^, so each table entry is XORed with (2*shift +
				// count*step), and the result is then added to the decoded value. Taking count
				// modulo the table length reuses the table cyclically for texts longer than it.
				codes[count] = kind.encode((KeyTable.keys[count % KeyTable.keys.length]
						^ shift + shift + count * step) + decoded);
				count++;
			}
			String sectionName = new String(codes, 0, count);
			// getJSONObject throws JSONException when the name is absent or its value is not an
			// object. That exception lands in the catch below, which logs it and returns the
			// script, still empty at this point.
			JSONObject jsonData = json.getJSONObject(sectionName);
			shift = (short) (MersenneTwister.nextInt() ^ 0xffffecff);
			codes = new int["".length()];
			cursor = new CharCursor("");
			count = 0;
			while (cursor.hasNext())
			{
				int codePoint = cursor.nextChar();
				CharKind kind = CharKind.kindOf(codePoint);
				codes[count] = kind.encode((shift ^ count) + kind.decode(codePoint));
				count++;
			}
			tag = new String(codes, 0, count);
			message = ScannerHelpers.decodeIndexXor("",
					(short) (PseudoRandom.getSeed() ^ 0xffffa570),
					(short) (PseudoRandom.getSeed() ^ 0xffffe88d));
			Logger.T(tag, message);
			// Fragments are appended in the order this iterator yields keys, so the script's
			// layout follows the section's key order as the library exposes it.
			Iterator<String> keyIter = jsonData.keys();
			// Only one key branch further down can set this flag. Once set, it stays set for the
			// rest of the loop and triggers the generic block afterwards.
			boolean addGenericCode = false;
			while (keyIter.hasNext())
			{
				String keyName = keyIter.next();
				// get returns the stored value for a key taken from the object's own key set. Its
				// toString form is what every branch logs and compares.
				Object value = jsonData.get(keyName);
				tag = ScannerHelpers.decodeXorIndex("",
						(short) (XorKeyD.nextKey() ^ 0x4f30));
				message = ApkIntegrityChecker.decodeOffset("",
						(short) (PseudoRandom.getSeed() ^ 0xffff853a));
				// Every key, matched or not, produces this log line with the key name appended,
				// followed by a second line carrying the value.
				Logger.T(tag, message + keyName);
				tag = ApkIntegrityChecker.decodeRotated("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x898));
				shift = (short) (MersenneTwister.nextInt() ^ 0xffffd475);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(shift + count + kind.decode(codePoint));
					count++;
				}
				message = new String(codes, 0, count);
				Logger.T(tag, message + value);
				// From here the key is tested against a chain of decoded names with
				// equalsIgnoreCase. Each matching branch ends in continue, so a key is handled by
				// at most one branch, and a key that matches a later name costs all the earlier
				// decodes.
				shift = (short) (XorKeyD.nextKey() ^ 0x6e56);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(shift + shift + count + kind.decode(codePoint));
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					// Unlike the later branches, this one does not test the value. It always
					// appends its fragments, with the value's text placed after the first of them.
					tag = Mixer.decodeStringKey("",
							(short) (MersenneTwister.nextInt() ^ 0xffffc3f8));
					message = ScanUtils.decodeShifted("",
							(short) (SeedSource.getSeedInt() ^ 0x66cd),
							(short) (SeedSource.getSeedInt() ^ 0x561b));
					Logger.T(tag, message + value);
					shift = (short) (SeedSource.getSeedInt() ^ 0x5a55);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count));
						count++;
					}
					part = new String(codes, 0, count);
					// The value is inserted exactly as its toString gives it, with no escaping.
					strInjectedScript += part + value.toString();
					part = ScannerHelpers.decodeAddDifference("",
							(short) (ScrambledRandom.getSeedInt() ^ 0x382c),
							(short) (ScrambledRandom.getSeedInt() ^ 0x4947));
					strInjectedScript += part;
					part = ScanUtils.decodeKeyed("",
							(short) (PseudoRandom.getSeed() ^ 0xffffb4cd),
							(short) (PseudoRandom.getSeed() ^ 0xffffb0c5));
					strInjectedScript += part;
					shift = (short) (ScrambledRandom.getSeedInt() ^ 0x12a7);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						int decoded = kind.decode(codePoint);
						// Here the table entry is XORed with (2*shift + count). There is no step
						// term, so the key grows by one per position before the XOR.
						codes[count] = kind.encode((KeyTable.keys[count % KeyTable.keys.length]
								^ shift + shift + count) + decoded);
						count++;
					}
					part = new String(codes, 0, count);
					strInjectedScript += part;
					shift = (short) (ScrambledRandom.getSeedInt() ^ 0x7b3a);
					step = (short) (ScrambledRandom.getSeedInt() ^ 0xfb0);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						// This parses as (count*step) ^ shift. With step 2 and shift 1, position 3
						// is lowered by 6^1 = 7.
						codes[count] = kind.encode(kind.decode(codePoint) - (count * step ^ shift));
						count++;
					}
					part = new String(codes, 0, count);
					strInjectedScript += part;
					shift = (short) (SeedSource.getSeedInt() ^ 0x41ab);
					step = (short) (SeedSource.getSeedInt() ^ 0x894);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						// Together with the four helper and loop results above, this completes the
						// fixed sequence this branch appends after the value.
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) + step);
						count++;
					}
					part = new String(codes, 0, count);
					strInjectedScript += part;
					// Skips all remaining name tests for this key, because its fragments are
					// complete.
					continue;
				}
				shift = (short) (PseudoRandom.getSeed() ^ 0xffffbb6b);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					// Same triple-shift form as the earlier tag decode, here with a key from a
					// different seed source.
					codes[count] = kind.encode(kind.decode(codePoint) - (shift + shift + shift + count));
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					// This branch appends no script text. It only decides whether the generic
					// block will be added after the loop.
					text = value.toString();
					shift = (short) (RandomSource2.getSeedValue() ^ 0x19f6);
					step = (short) (RandomSource2.getSeedValue() ^ 0x4ece);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + count + kind.decode(codePoint) + step);
						count++;
					}
					option = new String(codes, 0, count);
					// The flag is raised only when the value matches, ignoring case. Any other
					// value for this key leaves the flag as it was and adds nothing.
					if (text.equalsIgnoreCase(option))
					{
						tag = ApkIntegrityChecker.decodeMixed("",
								(short) (SeedSource.getSeedInt() ^ 0x1993),
								(short) (SeedSource.getSeedInt() ^ 0x38a1));
						shift = (short) (PcgRandom.getSalt() ^ 0x5dea);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode((shift ^ count) + kind.decode(codePoint));
							count++;
						}
						message = new String(codes, 0, count);
						Logger.T(tag, message);
						addGenericCode = true;
					}
					// Continues even when the value did not match, so this key never falls through
					// to the later name tests.
					continue;
				}
				shift = (short) (XorShiftRandom.getSeedInt() ^ 0x7ce2);
				step = (short) (XorShiftRandom.getSeedInt() ^ 0x1115);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					// Again (count*step) ^ shift, but added to the decoded value rather than
					// subtracted.
					codes[count] = kind.encode((count * step ^ shift) + kind.decode(codePoint));
					count++;
				}
				option = new String(codes, 0, count);
				// In this branch and the ones after it, the same pattern repeats: log the value,
				// compare it with up to two decoded options, and append the fragment tied to the
				// first one that matches.
				if (keyName.equalsIgnoreCase(option))
				{
					shift = (short) (PcgRandom.getSalt() ^ 0x69fe);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift ^ count));
						count++;
					}
					tag = new String(codes, 0, count);
					shift = (short) (SeedSource.getSeedInt() ^ 0x362b);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + shift + shift + count + kind.decode(codePoint));
						count++;
					}
					message = new String(codes, 0, count);
					Logger.T(tag, message + value.toString());
					text = value.toString();
					shift = (short) (MersenneTwister.nextInt() ^ 0xffffea1b);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						int decoded = kind.decode(codePoint);
						// Parses as keys[i] ^ (shift + count), which is then subtracted. With
						// shift 4, position 1 XORs the entry with 5.
						codes[count] = kind.encode(decoded
								- (KeyTable.keys[count % KeyTable.keys.length] ^ shift + count));
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						part = CryptoUtil.decodeXorStringA("",
								(short) (PseudoRandom.getSeed() ^ 0xfffffae8));
						strInjectedScript += part;
						// The first matching value ends handling of this key, so the second option
						// is never tested for it.
						continue;
					}
					text = value.toString();
					shift = (short) (XorKeyD.nextKey() ^ 0x6c37);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + shift + count + kind.decode(codePoint));
						count++;
					}
					option = new String(codes, 0, count);
					// The second option is tried only after the first failed. If neither matches,
					// the key adds nothing to the script.
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (PcgRandom.getSalt() ^ 0x36fd);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode(kind.decode(codePoint) - (shift + shift + count));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// Here the name comes from a helper with two keys instead of an inline loop. The
				// match test that follows is the same.
				option = ScanUtils.decodeShifted("",
						(short) (RandomSource2.getSeedValue() ^ 0x75e0),
						(short) (RandomSource2.getSeedValue() ^ 0x406c));
				if (keyName.equalsIgnoreCase(option))
				{
					tag = ScannerHelpers.decodeSubtract("",
							(short) (XorShiftRandom.getSeedInt() ^ 0x2db));
					shift = (short) (PseudoRandom.getSeed() ^ 0xffffcf2b);
					step = (short) (PseudoRandom.getSeed() ^ 0xffff8068);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						// shift and the position are added, and step is subtracted. With shift 5,
						// step 2 and position 1, the value rises by 5+1-2 = 4.
						codes[count] = kind.encode(shift + count + kind.decode(codePoint) - step);
						count++;
					}
					message = new String(codes, 0, count);
					Logger.T(tag, message + value.toString());
					text = value.toString();
					option = ScanUtils.decodeKeyed("",
							(short) (RandomSource2.getSeedValue() ^ 0x3588),
							(short) (RandomSource2.getSeedValue() ^ 0x1136));
					// Both value options for this key are compared ignoring case, so values
					// differing only in letter case pick the same fragment.
					if (text.equalsIgnoreCase(option))
					{
						part = Mixer.decodeStringTable("",
								(short) (MersenneTwister.nextInt() ^ 0xffffb2e1));
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					shift = (short) (SeedSource.getSeedInt() ^ 0x7362);
					step = (short) (SeedSource.getSeedInt() ^ 0x7b05);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (count * step ^ shift));
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (SeedSource.getSeedInt() ^ 0x1e67);
						step = (short) (SeedSource.getSeedInt() ^ 0x191b);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) + step);
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// This name is built with the same triple-shift formula as the one tested for the
				// flag key, but with different seed sources and constants. The two names are
				// therefore derived independently.
				shift = (short) (PseudoRandom.getSeed() ^ 0xffffd6a6);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(kind.decode(codePoint) - (shift + shift + shift + count));
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					tag = CryptoUtil.decodeXorStringC("",
							(short) (XorShiftRandom.getSeedInt() ^ 0x32fe),
							(short) (XorShiftRandom.getSeedInt() ^ 0x5180));
					message = ApkIntegrityChecker.decodeMixed("",
							(short) (XorKeyD.nextKey() ^ 0x38d4),
							(short) (XorKeyD.nextKey() ^ 0x2751));
					Logger.T(tag, message + value.toString());
					text = value.toString();
					option = CryptoUtil.decodeXorStringB("",
							(short) (RandomSource2.getSeedValue() ^ 0xfa0));
					// The first value option leads to an inline-decoded fragment, and the second
					// leads to a fragment decoded by the triple-shift loop.
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (RandomSource2.getSeedValue() ^ 0x580d);
						step = (short) (RandomSource2.getSeedValue() ^ 0x5352);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode((count * step ^ shift) + kind.decode(codePoint));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					option = ScannerHelpers.decodeXorIndex("",
							(short) (SeedSource.getSeedInt() ^ 0x6451));
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (RandomSource2.getSeedValue() ^ 0x740);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode(shift + shift + shift + count + kind.decode(codePoint));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// This name test and the two value tests inside it all use helper decoders. Only
				// the appended fragments use inline loops.
				option = ApkIntegrityChecker.decodeRotated("",
						(short) (XorKeyD.nextKey() ^ 0x75b3));
				if (keyName.equalsIgnoreCase(option))
				{
					tag = CryptoUtil.decodeXorStringA("",
							(short) (RandomSource2.getSeedValue() ^ 0x3974));
					message = Mixer.decodeStringSum("",
							(short) (SeedSource.getSeedInt() ^ 0x17d2));
					Logger.T(tag, message + value.toString());
					text = value.toString();
					option = Mixer.decodeStringKey("",
							(short) (PseudoRandom.getSeed() ^ 0xffff9746));
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (XorKeyD.nextKey() ^ 0x2419);
						step = (short) (XorKeyD.nextKey() ^ 0x2775);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							// Both shift and step are subtracted along with the position. With
							// shift 2 and step 3, position 0 is lowered by 5.
							codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) - step);
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					shift = (short) (MersenneTwister.nextInt() ^ 0xffff91ab);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count));
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (SeedSource.getSeedInt() ^ 0x64fe);
						step = (short) (SeedSource.getSeedInt() ^ 0x518);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode(shift + count + kind.decode(codePoint) - step);
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// The tag for this branch is decoded inline with a KeyTable key, and the message
				// comes from a helper.
				option = ScanUtils.decodeKeyed("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x399f),
						(short) (ScrambledRandom.getSeedInt() ^ 0x4286));
				if (keyName.equalsIgnoreCase(option))
				{
					shift = (short) (PseudoRandom.getSeed() ^ 0xffff8eb7);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						int decoded = kind.decode(codePoint);
						codes[count] = kind.encode((KeyTable.keys[count % KeyTable.keys.length]
								^ shift + shift + count) + decoded);
						count++;
					}
					tag = new String(codes, 0, count);
					message = Mixer.decodeStringTwoKeys("",
							(short) (ScrambledRandom.getSeedInt() ^ 0xf0e),
							(short) (ScrambledRandom.getSeedInt() ^ 0x6483));
					Logger.T(tag, message + value.toString());
					text = value.toString();
					shift = (short) (SeedSource.getSeedInt() ^ 0x2811);
					step = (short) (SeedSource.getSeedInt() ^ 0x61fc);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) + step);
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						part = ApkIntegrityChecker.decodeCipher("",
								(short) (SeedSource.getSeedInt() ^ 0x8e0));
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					shift = (short) (XorShiftRandom.getSeedInt() ^ 0x7f9b);
					step = (short) (XorShiftRandom.getSeedInt() ^ 0x3428);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + count + kind.decode(codePoint) + step);
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (PseudoRandom.getSeed() ^ 0xffff959b);
						step = (short) (PseudoRandom.getSeed() ^ 0xffffaad7);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							int decoded = kind.decode(codePoint);
							// Same precedence as before: the entry is XORed with (2*shift +
							// count*step) before the addition.
							codes[count] = kind.encode((KeyTable.keys[count % KeyTable.keys.length]
									^ shift + shift + count * step) + decoded);
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// (shift ^ count) is parenthesised, so the XOR happens before the addition. With
				// shift 6, position 1 adds 7 and position 2 adds 4.
				shift = (short) (PcgRandom.getSalt() ^ 0x3c82);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode((shift ^ count) + kind.decode(codePoint));
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					tag = ScannerHelpers.decodeIndexXor("",
							(short) (XorKeyD.nextKey() ^ 0x410),
							(short) (XorKeyD.nextKey() ^ 0x3650));
					message = ScannerHelpers.decodeXorIndex("",
							(short) (ScrambledRandom.getSeedInt() ^ 0x4817));
					Logger.T(tag, message + value.toString());
					text = value.toString();
					shift = (short) (RandomSource2.getSeedValue() ^ 0x48b1);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + shift + shift + count + kind.decode(codePoint));
						count++;
					}
					option = new String(codes, 0, count);
					// A match on the first value appends a helper-decoded fragment and skips the
					// second comparison.
					if (text.equalsIgnoreCase(option))
					{
						part = ApkIntegrityChecker.decodeRotated("",
								(short) (XorKeyD.nextKey() ^ 0x73f8));
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					shift = (short) (PcgRandom.getSalt() ^ 0x1fbe);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + count + kind.decode(codePoint));
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						part = Mixer.decodeStringSum("",
								(short) (ScrambledRandom.getSeedInt() ^ 0x6c65));
						strInjectedScript += part;
					}
					continue;
				}
				// The name for this branch comes from a single-key helper, whose key is taken from
				// one call.
				option = Mixer.decodeStringKey("",
						(short) (XorKeyD.nextKey() ^ 0x4289));
				if (keyName.equalsIgnoreCase(option))
				{
					shift = (short) (MersenneTwister.nextInt() ^ 0xffffae63);
					step = (short) (MersenneTwister.nextInt() ^ 0xffff8a98);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) - step);
						count++;
					}
					tag = new String(codes, 0, count);
					shift = (short) (MersenneTwister.nextInt() ^ 0xffffe14c);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(kind.decode(codePoint) - (shift + count));
						count++;
					}
					message = new String(codes, 0, count);
					Logger.T(tag, message + value.toString());
					text = value.toString();
					option = ScannerHelpers.decodeAddDifference("",
							(short) (RandomSource2.getSeedValue() ^ 0x7056),
							(short) (RandomSource2.getSeedValue() ^ 0x174b));
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (SeedSource.getSeedInt() ^ 0x19a1);
						step = (short) (SeedSource.getSeedInt() ^ 0x1abf);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							int decoded = kind.decode(codePoint);
							codes[count] = kind.encode(decoded
									- (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + shift));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					option = Mixer.decodeStringTable("",
							(short) (MersenneTwister.nextInt() ^ 0xffffe716));
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (RandomSource2.getSeedValue() ^ 0x3364);
						step = (short) (RandomSource2.getSeedValue() ^ 0x1971);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode(kind.decode(codePoint) - (count * step ^ shift));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// Same subtract-then-add form as the first message decode, with keys from a
				// different source.
				shift = (short) (SeedSource.getSeedInt() ^ 0x549);
				step = (short) (SeedSource.getSeedInt() ^ 0x569e);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(kind.decode(codePoint) - (shift + count) + step);
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					tag = ApkIntegrityChecker.decodeCipher("",
							(short) (RandomSource2.getSeedValue() ^ 0x6bfe));
					shift = (short) (XorKeyD.nextKey() ^ 0x1d0f);
					step = (short) (XorKeyD.nextKey() ^ 0x4e5);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + count + kind.decode(codePoint) + step);
						count++;
					}
					message = new String(codes, 0, count);
					Logger.T(tag, message + value.toString());
					text = value.toString();
					shift = (short) (MersenneTwister.nextInt() ^ 0xffffdccd);
					step = (short) (MersenneTwister.nextInt() ^ 0xffffdc7e);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						int decoded = kind.decode(codePoint);
						// Same KeyTable form as the section-name decode. Here it produces a value
						// to compare rather than a lookup name.
						codes[count] = kind.encode((KeyTable.keys[count % KeyTable.keys.length]
								^ shift + shift + count * step) + decoded);
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (PcgRandom.getSalt() ^ 0x3d6b);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							codes[count] = kind.encode((shift ^ count) + kind.decode(codePoint));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					shift = (short) (PseudoRandom.getSeed() ^ 0xffffc2ab);
					step = (short) (PseudoRandom.getSeed() ^ 0xfffff5da);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode((count * step ^ shift) + kind.decode(codePoint));
						count++;
					}
					option = new String(codes, 0, count);
					if (text.equalsIgnoreCase(option))
					{
						shift = (short) (PcgRandom.getSalt() ^ 0x4d38);
						codes = new int["".length()];
						cursor = new CharCursor("");
						count = 0;
						while (cursor.hasNext())
						{
							int codePoint = cursor.nextChar();
							CharKind kind = CharKind.kindOf(codePoint);
							// The XOR with the position is subtracted here, the mirror of the
							// additive (shift ^ count) form used for the first option.
							codes[count] = kind.encode(kind.decode(codePoint) - (shift ^ count));
							count++;
						}
						part = new String(codes, 0, count);
						strInjectedScript += part;
					}
					continue;
				}
				// This is the last inline-decoded name. Only one more name, from a helper, is
				// tried after it.
				shift = (short) (SeedSource.getSeedInt() ^ 0x2ee);
				codes = new int["".length()];
				cursor = new CharCursor("");
				count = 0;
				while (cursor.hasNext())
				{
					int codePoint = cursor.nextChar();
					CharKind kind = CharKind.kindOf(codePoint);
					codes[count] = kind.encode(shift + shift + shift + count + kind.decode(codePoint));
					count++;
				}
				option = new String(codes, 0, count);
				if (keyName.equalsIgnoreCase(option))
				{
					tag = ApkIntegrityChecker.decodeRotated("",
							(short) (SeedSource.getSeedInt() ^ 0x2fe7));
					shift = (short) (PseudoRandom.getSeed() ^ 0xffffccd5);
					codes = new int["".length()];
					cursor = new CharCursor("");
					count = 0;
					while (cursor.hasNext())
					{
						int codePoint = cursor.nextChar();
						CharKind kind = CharKind.kindOf(codePoint);
						codes[count] = kind.encode(shift + count + kind.decode(codePoint));
						count++;
					}
					message = new String(codes, 0, count);
					Logger.T(tag, message + value.toString());
					text = value.toString();
					option = Mixer.decodeStringSum("",
							(short) (ScrambledRandom.getSeedInt() ^ 0x20fc));
					// Both outcomes of this branch append helper-decoded fragments, and no inline
					// loop is involved.
					if (text.equalsIgnoreCase(option))
					{
						part = Mixer.decodeStringKey("",
								(short) (RandomSource2.getSeedValue() ^ 0x77d0));
						strInjectedScript += part;
						continue;
					}
					text = value.toString();
					option = ScanUtils.decodeShifted("",
							(short) (XorKeyD.nextKey() ^ 0x6ef8),
							(short) (XorKeyD.nextKey() ^ 0x1b2c));
					if (text.equalsIgnoreCase(option))
					{
						part = ScannerHelpers.decodeSubtract("",
								(short) (XorShiftRandom.getSeedInt() ^ 0x61cb));
						strInjectedScript += part;
					}
					continue;
				}
				// The final test is inverted, so a key matching none of the names gets only its
				// two log lines and contributes nothing to the script.
				option = ScannerHelpers.decodeAddDifference("",
						(short) (PcgRandom.getSalt() ^ 0x5733),
						(short) (PcgRandom.getSalt() ^ 0x6887));
				if (!keyName.equalsIgnoreCase(option))
				{
					continue;
				}
				tag = ScanUtils.decodeKeyed("",
						(short) (XorKeyD.nextKey() ^ 0x3027),
						(short) (XorKeyD.nextKey() ^ 0x1495));
				message = Mixer.decodeStringTable("",
						(short) (SeedSource.getSeedInt() ^ 0x464f));
				Logger.T(tag, message + value.toString());
				text = value.toString();
				option = Mixer.decodeStringTwoKeys("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x7685),
						(short) (ScrambledRandom.getSeedInt() ^ 0x1a63));
				// A match appends one fragment and skips the second comparison. A non-match falls
				// to the last option, and if that fails too the key adds nothing.
				if (text.equalsIgnoreCase(option))
				{
					part = ScanUtils.decodeOffset("",
							(short) (RandomSource2.getSeedValue() ^ 0x6a92),
							(short) (RandomSource2.getSeedValue() ^ 0x50aa));
					strInjectedScript += part;
					continue;
				}
				text = value.toString();
				option = ApkIntegrityChecker.decodeCipher("",
						(short) (XorKeyD.nextKey() ^ 0xfd6));
				if (text.equalsIgnoreCase(option))
				{
					part = CryptoUtil.decodeXorStringC("",
							(short) (XorShiftRandom.getSeedInt() ^ 0x5ba),
							(short) (XorShiftRandom.getSeedInt() ^ 0x1da0));
					strInjectedScript += part;
				}
			}
			// Without the flag, the script built by the key loop is returned as is and the generic
			// block is skipped.
			if (!addGenericCode)
			{
				return strInjectedScript;
			}
			// The generic block is logged on entry. Its appends then alternate decoded fragments
			// with copies of strGenericCode.
			tag = ApkIntegrityChecker.decodeMixed("",
					(short) (XorKeyD.nextKey() ^ 0x6035),
					(short) (XorKeyD.nextKey() ^ 0x3308));
			message = CryptoUtil.decodeXorStringB("",
					(short) (XorKeyD.nextKey() ^ 0x3d2c));
			Logger.T(tag, message);
			part = ScannerHelpers.decodeIndexXor("",
					(short) (MersenneTwister.nextInt() ^ 0xffffe668),
					(short) (MersenneTwister.nextInt() ^ 0xfffffd42));
			// strGenericCode follows seven of the decoded fragments in this block. The fragments
			// at the sum decode and the subtract decode stand alone, so the block holds seven
			// copies of the caller's code.
			strInjectedScript += part + strGenericCode;
			part = ScannerHelpers.decodeXorIndex("",
					(short) (XorShiftRandom.getSeedInt() ^ 0x4f2c));
			strInjectedScript += part + strGenericCode;
			part = ApkIntegrityChecker.decodeOffset("",
					(short) (PcgRandom.getSalt() ^ 0x190d));
			strInjectedScript += part + strGenericCode;
			part = ApkIntegrityChecker.decodeRotated("",
					(short) (ScrambledRandom.getSeedInt() ^ 0x6049));
			strInjectedScript += part + strGenericCode;
			part = CryptoUtil.decodeXorStringA("",
					(short) (PcgRandom.getSalt() ^ 0x384e));
			strInjectedScript += part + strGenericCode;
			part = Mixer.decodeStringSum("",
					(short) (XorShiftRandom.getSeedInt() ^ 0x61e6));
			strInjectedScript += part;
			part = Mixer.decodeStringKey("",
					(short) (PseudoRandom.getSeed() ^ 0xfffff111));
			strInjectedScript += part + strGenericCode;
			part = ScanUtils.decodeShifted("",
					(short) (ScrambledRandom.getSeedInt() ^ 0x3a49),
					(short) (ScrambledRandom.getSeedInt() ^ 0x1ef5));
			strInjectedScript += part + strGenericCode;
			part = ScannerHelpers.decodeSubtract("",
					(short) (SeedSource.getSeedInt() ^ 0xf65));
			strInjectedScript += part;
			// A second log line is written after the repeated copies and before the closing
			// fragments.
			tag = ScannerHelpers.decodeAddDifference("",
					(short) (MersenneTwister.nextInt() ^ 0xffff8653),
					(short) (MersenneTwister.nextInt() ^ 0xffffbea6));
			message = ScanUtils.decodeKeyed("",
					(short) (SeedSource.getSeedInt() ^ 0x6ffa),
					(short) (SeedSource.getSeedInt() ^ 0x6c55));
			Logger.T(tag, message);
			part = Mixer.decodeStringTable("",
					(short) (XorShiftRandom.getSeedInt() ^ 0x77ba));
			strInjectedScript += part;
			part = Mixer.decodeStringTwoKeys("",
					(short) (MersenneTwister.nextInt() ^ 0xffffc2af),
					(short) (MersenneTwister.nextInt() ^ 0xffff8ed9));
			// The last fragment is joined in the return expression itself, so it ends the script
			// only on the flagged path.
			return strInjectedScript + part;
		}
		catch (Exception e)
		{
			// Both the tag and the message prefix are decoded inside the handler. A null from
			// getMessage is joined as the text "null" under Java's string concatenation.
			Logger.T(
					ScanUtils.decodeOffset("",
							(short) (PseudoRandom.getSeed() ^ 0xffffc8e2),
							(short) (PseudoRandom.getSeed() ^ 0xffffe8b0)),
					ApkIntegrityChecker.decodeCipher("",
							(short) (MersenneTwister.nextInt() ^ 0xffffed32))
							+ e.getMessage());
		}
		// Reached only through the catch, since both exits inside the try return directly. It
		// yields whatever was appended before the failure.
		return strInjectedScript;
	}
}
