package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import decoder.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.RandomSource2;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;

/**
 * Follows the same sequence as the other bars: a log pair, the panel lookup, the bar name, a log
 * pair, InitialiseButtonBar, and a closing log pair. It uses no helper decoders, so all nine
 * strings come from inline loops. Each loop shifts code points by keys from XorKeyD,
 * MersenneTwister, RandomSource2 or SeedSource. Two of the loops also mix in entries from
 * KeyTable.keys, and every key is cut to 16 bits with a short cast before use.
 */
public class ButtonBar6 extends ButtonBarBase
{
	public ButtonBar6()
	{
		// Each loop below decodes an obfuscated string one code point at a time.
		short key1 = (short) (XorKeyD.getKey() ^ 0x7174);
		short key2 = (short) (XorKeyD.getKey() ^ 0x499c);
		int[] data = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// Subtracting key1 + i and adding key2 gives a net shift of key2 - key1 - i: with key1
			// 5, key2 9, i 2 and offset 10 the result is 12.
			data[i] = kind.encode(offset - (key1 + i) + key2);
			i++;
		}
		String string1 = new String(data, 0, i);

		key1 = (short) (MersenneTwister.nextInt() ^ 0xffffffe4);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// key1 counts three times in the subtraction: with key1 2, i 1 and offset 20 the
			// encoded offset is 20 - 7 = 13.
			data[i] = kind.encode(offset - (key1 + key1 + key1 + i));
			i++;
		}
		String string2 = new String(data, 0, i);

		Log.d (string1, string2);

		// The activity is read once here and used for findViewById below without a null check, so
		// Common.mainActivity must already be set.
		Activity a = Common.mainActivity;
		key1 = (short) (RandomSource2.getSeedValue() ^ 0x780a);
		key2 = (short) (RandomSource2.getSeedValue() ^ 0x4e7c);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// The two RandomSource2 keys and the index are all added, so the shift is key1 + key2
			// + i.
			data[i] = kind.encode(key1 + i + offset + key2);
			i++;
		}
		string1 = new String(data, 0, i);

		key1 = (short) (MersenneTwister.nextInt() ^ 0xffffa2b5);
		key2 = (short) (MersenneTwister.nextInt() ^ 0xffffcd4a);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Parsed as keys[i % keys.length] ^ (key1 + key1 + i * key2) because * and + bind
			// tighter than ^; KeyTable.keys must be non-empty.
			data[i] = kind.encode((keys[i % keys.length] ^ key1 + key1 + i * key2) + offset);
			i++;
		}
		string2 = new String(data, 0, i);

		// The two preceding strings are the resource arguments; the cast to AbsoluteLayout throws
		// ClassCastException for another view type but lets a null result through.
		mButtonBarPanel = ((AbsoluteLayout)a.findViewById(RhoExtManager.getResourceId(string1, string2)));

		key1 = (short) (MersenneTwister.nextInt() ^ 0xffffaf50);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// The shift is key1 XOR the index: with key1 6 and i 3 it is 6 ^ 3 = 5, so offset 10
			// becomes 15.
			data[i] = kind.encode((key1 ^ i) + offset);
			i++;
		}
		mButtonBarName = new String(data, 0, i);

		key1 = (short) (RandomSource2.getSeedValue() ^ 0x1ec5);
		key2 = (short) (RandomSource2.getSeedValue() ^ 0x68e0);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// Multiplication comes before XOR, so position 0 shifts by key1 alone and later
			// positions by key1 ^ (i * key2).
			data[i] = kind.encode((i * key2 ^ key1) + offset);
			i++;
		}
		string1 = new String(data, 0, i);

		key1 = (short) (MersenneTwister.nextInt() ^ 0xffffa559);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// Subtracts the same key1 ^ i shift as the bar-name loop, but with key1 drawn from a
			// different MersenneTwister XOR constant.
			data[i] = kind.encode(offset - (key1 ^ i));
			i++;
		}
		string2 = new String(data, 0, i);

		Log.d (string1, string2);

		// Called once both mButtonBarPanel and mButtonBarName are assigned; the remaining loops
		// only build the last log pair.
		InitialiseButtonBar();

		key1 = (short) (RandomSource2.getSeedValue() ^ 0x166b);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			// key1 counts three times plus the index: with key1 2, i 0 and offset 5 the encoded
			// offset is 11.
			data[i] = kind.encode(key1 + key1 + key1 + i + offset);
			i++;
		}
		string1 = new String(data, 0, i);

		key1 = (short) (SeedSource.getSeedInt() ^ 0x515f);
		data = new int["".length()];
		cursor = new CharCursor("");
		i = 0;
		while (cursor.hasNext())
		{
			int codePoint = cursor.next();
			CharKind kind = CharKind.kindOf(codePoint);
			int offset = kind.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Read as offset - (keys[i % keys.length] ^ (key1 + i)); with table entry 4, key1 4
			// and i 0 the XOR is 0 and the offset is unchanged.
			data[i] = kind.encode(offset - (keys[i % keys.length] ^ key1 + i));
			i++;
		}
		string2 = new String(data, 0, i);

		Log.d (string1, string2);
	}
}
