/*
 * Creates a button bar by first logging, then finding its AbsoluteLayout panel through the main
 * activity kept in a local. The panel name comes from a loop and the second lookup string from
 * TextDecoder. It decodes mButtonBarName without logging and logs a line built by two loops. Only
 * then does it call InitialiseButtonBar, after which a last line is logged. Every text uses the
 * same scheme: the CharKind of each char decodes it, a seed-and-position key is added or
 * subtracted, and the same kind re-encodes it.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.ScanUtils;
import app.scanner.SeedSource;
import scanner.TextDecoder;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar30 extends ButtonBarBase
{
	public ButtonBar30()
	{
		// Log texts and resource names are decoded at runtime from scrambled literals.
		{
			// The tag is decoded first so the inner block can log with it once its message loop
			// finishes.
			String _tag = ScanUtils.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x3376), (short)(XorShiftRandom.getSeedInt() ^ 0x4b0b));
			{
				short _base = (short)(XorKeyD.getKey() ^ 0x5da3);
				String _src = "";
				int[] _rc = new int[_src.length()];
				CharCursor _ts = new CharCursor(_src);
				int _idx = 0;
				while (_ts.hasNext()) {
					int _raw = _ts.nextChar();
					CharKind _src_kind = CharKind.kindOf(_raw);
					int _val = _src_kind.decode(_raw);
					// Position idx removes 3 * _base + idx; with _base 2, index 1 subtracts 7.
					int _mask = _base + _base + _base + _idx;
					_val -= _mask;
					_rc[_idx++] = _src_kind.encode(_val);
				}
				String _msg = new String(_rc, 0, _idx);
				Log.d(_tag, _msg);
			}
		}
		
		Activity act = Common.mainActivity;
		{
				// The short casts keep only the low 16 bits, so the 0xffff high half of each
				// constant has no effect on the key.
				short _base = (short)(PseudoRandom.getSeed() ^ 0xffffb1b5);
				short _step = (short)(PseudoRandom.getSeed() ^ 0xffffc504);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Position i adds _base + _step + i; with base 3, step 2 and i 1, it adds 6.
					_c[_i] = _ck.encode(_base + _i + _p + _step);
					_i++;
				}
				String _panelId = new String(_c, 0, _i);
			
			// A missing view gives a null panel. A view that is not an AbsoluteLayout makes the
			// cast throw.
			mButtonBarPanel = (AbsoluteLayout)act.findViewById(RhoExtManager.getResourceId(_panelId,
					TextDecoder.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 0x4fe5), (short)(SeedSource.getSeedInt() ^ 0x4dbb))));
		}
	    
		{
			short _base = (short)(PcgRandom.getSalt() ^ 0x1fca);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				// The key _base ^ i is added; with _base 5, position 2 adds 7.
				_c[_i] = _ck.encode(_p + (_base ^ _i));
				_i++;
			}
			mButtonBarName = new String(_c, 0, _i);
		}

	    {
	    	// Declared before the inner blocks so the second block can pass it to Log.d.
	    	String _tag;
	    	{
		    	short _base = (short)(MersenneTwister.nextInt() ^ 0xffffb360);
				short _step = (short)(MersenneTwister.nextInt() ^ 0xffffbc5e);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Multiplication binds first, so the added amount is (i * _step) ^ _base; with
					// step 3, base 5 and i 2, that is 6 ^ 5 = 3.
					_c[_i] = _ck.encode(_p + (_i * _step ^ _base));
					_i++;
				}
				_tag = new String(_c, 0, _i);
	    	}
	    	{
				short _base = (short)(MersenneTwister.nextInt() ^ 0xffffd038);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// This is the inverse direction of the name loop, subtracting _base ^ i rather
					// than adding it.
					_c[_i] = _ck.encode(_p - (_base ^ _i));
					_i++;
				}
				String _msg = new String(_c, 0, _i);
				Log.d(_tag, _msg);
	    	}
	    }
		
		// Runs only after both fields are assigned, so the base class sees the panel and the name.
		InitialiseButtonBar();

		{
			String _tag = TextDecoder.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x1e11));
			{
				short _base = (short)(PcgRandom.getSalt() ^ 0x519e);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Position i subtracts key ^ (_base + i); with key 6, base 1 and i 1, that is
					// 6 ^ 2 = 4. The modulo cycles the key table and throws if the table is empty
					// while chars remain.
					_c[_i] = _ck.encode(_p - (KeyTable.keys[_i % KeyTable.keys.length] ^ (_base + _i)));
					_i++;
				}
				Log.d(_tag, new String(_c, 0, _i));
			}
		}
	}	
}
