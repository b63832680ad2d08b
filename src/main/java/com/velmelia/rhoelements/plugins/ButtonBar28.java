/*
 * Builds a button bar on an AbsoluteLayout panel found in the main activity, then hands it to the
 * base class. The constructor first logs a debug line. It then resolves the panel's view id from
 * two decoded strings, decodes the bar's name into mButtonBarName, and only after that calls
 * InitialiseButtonBar. It ends with one more log line. Each text comes from a loop that maps every
 * char through its CharKind, shifts the value by a key built from a seed call and the char's
 * position, and re-encodes it.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import scanner.CharDecoder;
import app.scanner.CharKind;
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScrambledRandom;
import scanner.StringDecoder;
import scanner.TextDecoder;

public class ButtonBar28 extends ButtonBarBase
{
	public ButtonBar28()
	{
		// Log texts and resource names are decoded at runtime from scrambled literals.
		{
			// Both keys are a seed value XORed with a constant and cut to 16 bits by the short
			// cast. Position i subtracts _base ^ (i * _step); with _base 5 and _step 3, position 2
			// subtracts 5 ^ 6 = 3.
			short _base = (short)(ScrambledRandom.getSeedInt() ^ 0x7df8);
			short _step = (short)(ScrambledRandom.getSeedInt() ^ 0x610e);
			String _src = "";
			// The array is sized to the source length, and _i counts the chars written, so new
			// String copies exactly that many.
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				// The CharKind that decodes a char also re-encodes it, so each char uses one
				// scheme throughout.
				int _p = _ck.decode(_ch);
				_p -= (_base ^ (_i * _step));
				_c[_i++] = _ck.encode(_p);
			}
			String _tag = new String(_c, 0, _i);
			// Casting to short keeps only the low 16 bits, so XOR with 0xffffcb07 acts like XOR
			// with 0xcb07 on the seed's low half.
			short _msgBase = (short)(MersenneTwister.nextInt() ^ 0xffffcb07);
			short _msgStep = (short)(MersenneTwister.nextInt() ^ 0xffffe6f9);
			String _msgSrc = "";
			int[] _mc = new int[_msgSrc.length()];
			CharCursor _mcur = new CharCursor(_msgSrc);
			int _mi = 0;
			while (_mcur.hasNext()) {
				int _ch = _mcur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				// The net shift at position mi is -(_msgBase + mi) + _msgStep; with base 10 and
				// step 4, position 3 subtracts 9.
				_p = _p - (_msgBase + _mi) + _msgStep;
				_mc[_mi++] = _ck.encode(_p);
			}
			Log.d(_tag, new String(_mc, 0, _mi));
		}
		// If no view matches the resolved id, findViewById returns null and the panel field is
		// left null. A view of another type makes the cast throw ClassCastException.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
				RhoExtManager.getResourceId(TextDecoder.decodeXored("", (short)(ScrambledRandom.getSeedInt() ^ 0x4b1b)),
						CharDecoder.decodeTwoKeys("", (short)(RandomSource2.getSeedValue() ^ 0x7778), (short)(RandomSource2.getSeedValue() ^ 0x7822))));
	    {
	    	// Position i adds (2 * _base + i * _step) ^ keys[i % keys.length], because + binds
	    	// tighter than ^. With base 1, step 2, i 3 and key 4, it adds 8 ^ 4 = 12. The modulo
	    	// walks the key table in a cycle and throws if the table is empty while chars remain.
	    	short _base = (short)(PseudoRandom.getSeed() ^ 0xffffccf2);
			short _step = (short)(PseudoRandom.getSeed() ^ 0xfffff80e);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_p + (_base + _base + _i * _step ^ KeyTable.keys[_i % KeyTable.keys.length]));
				_i++;
			}
			mButtonBarName = new String(_c, 0, _i);
			String _tag = CharDecoder.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffee8f));
			String _msg = StringDecoder.decodeTwoKeys("", (short)(RandomSource2.getSeedValue() ^ 0x5eda), (short)(RandomSource2.getSeedValue() ^ 0x3970));
			Log.d(_tag, _msg);
	    }
	    
		// Runs only after mButtonBarPanel and mButtonBarName are assigned, so the base class sees
		// both.
		InitialiseButtonBar();

		{
	    	// The key is just _base ^ i; with _base 6, position 3 subtracts 5.
	    	short _base = (short)(PcgRandom.getSalt() ^ 0x78e0);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_p - (_base ^ _i));
				_i++;
			}
			String _tag = new String(_c, 0, _i);
	    	String _msg = TextDecoder.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffbe84));
	    	Log.d(_tag, _msg);
		}
	}

	
}
