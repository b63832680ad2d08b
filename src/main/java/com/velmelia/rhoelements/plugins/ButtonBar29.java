/*
 * Creates a button bar by logging a debug line and then locating its AbsoluteLayout panel through
 * the main activity, which is held in a local. The panel's name part is decoded by a
 * position-keyed loop, and its second part by Mixer. Next it decodes the bar name into
 * mButtonBarName and logs, then calls InitialiseButtonBar. A final log line is built from two
 * loops that mix positions with entries from KeyTable.keys. Both fields are set before the
 * base-class call.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import scanner.CharDecoder;
import app.scanner.CharKind;
import scanner.KeyTable;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.SeedSource;
import scanner.StringDecoder;
import scanner.TextDecoder;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar29 extends ButtonBarBase
{
	public ButtonBar29()
	{				
		// Log texts and resource names are decoded at runtime from scrambled literals.
	    {
	    	String _tag = TextDecoder.decodeIndexed("", (short)(SeedSource.getSeedInt() ^ 0x65f6));
			String _msg = CharDecoder.decodeIndexed("", (short)(SeedSource.getSeedInt() ^ 0x7580));
			Log.d(_tag, _msg);	
	    }
	    // The activity is read once into a local and reused for the panel lookup.
	    Activity act = Common.mainActivity;
		{
			// Position i adds 2 * _base + i; with _base 3, position 2 adds 8.
			short _base = (short)(XorShiftRandom.getSeedInt() ^ 0x5bcf);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_base + _base + _i + _p);
				_i++;
			}
			String _panelId = new String(_c, 0, _i);
	    	// A missing view leaves the panel null. A view of another type makes the
	    	// AbsoluteLayout cast throw.
	    	mButtonBarPanel = (AbsoluteLayout)act.findViewById(RhoExtManager.getResourceId(_panelId,
					Mixer.decodeString("", (short)(PcgRandom.getSalt() ^ 0x6b72))));
		}
	    
		{
			// Position i subtracts (_base + i) + _step; with base 5, step 1 and i 2, that is 8.
			short _base = (short)(PcgRandom.getSalt() ^ 0x6a94);
			short _step = (short)(PcgRandom.getSalt() ^ 0x4a0);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_p - (_base + _i) - _step);
				_i++;
			}
			mButtonBarName = new String(_c, 0, _i);
			String _tag = StringDecoder.decode("", (short)(PseudoRandom.getSeed() ^ 0xffff986c));
			String _msg = StringDecoder.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x634f), (short)(SeedSource.getSeedInt() ^ 0x11cb));
			Log.d(_tag, _msg);
		}

		// Called after both fields are set, so the base class sees the panel and the name.
		InitialiseButtonBar();
	    {
	    	// The tag is declared outside the two inner blocks so that the second block can log
	    	// with it.
	    	String _tag;
	    	{
		    	// Precedence makes this (_base + i * _step) ^ key. With base 1, step 2, i 1 and
		    	// key 6, it subtracts 3 ^ 6 = 5. The modulo cycles the table and throws if the
		    	// table is empty while chars remain.
		    	short _base = (short)(XorKeyD.getKey() ^ 0x7f16);
				short _step = (short)(XorKeyD.getKey() ^ 0x6eaf);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					_c[_i] = _ck.encode(_p - (_base + _i * _step ^ KeyTable.keys[_i % KeyTable.keys.length]));
					_i++;
				}
				_tag = new String(_c, 0, _i);
	    	}
	    	{
				short _base = (short)(XorShiftRandom.getSeedInt() ^ 0x3d10);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Here ^ applies last, so the added amount is key ^ (2 * _base + i); with key
					// 6, base 1 and i 1, that is 6 ^ 3 = 5.
					_c[_i] = _ck.encode((KeyTable.keys[_i % KeyTable.keys.length] ^ _base + _base + _i) + _p);
					_i++;
				}
				Log.d(_tag, new String(_c, 0, _i));
	    	}
	    }
	}

	
}
