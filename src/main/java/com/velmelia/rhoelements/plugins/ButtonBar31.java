/*
 * Sets up a button bar whose AbsoluteLayout panel is found in the main activity by a resource id
 * built from two Mixer-decoded strings. The constructor logs, resolves the panel, and decodes
 * mButtonBarName via ScanUtils. It logs again with a tag and a message from two loops, then calls
 * InitialiseButtonBar, and finally logs a line whose message comes from an XOR-keyed loop. Both
 * fields are assigned before the base-class call.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.TextDecoder;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar31 extends ButtonBarBase
{
	public ButtonBar31()
	{
		// Log texts and resource names are decoded at runtime from scrambled literals.
		{
			// Position i adds _base - _step + i; with base 6, step 2 and i 1, it adds 5.
			short _base = (short)(XorShiftRandom.getSeedInt() ^ 0x26b6);
			short _step = (short)(XorShiftRandom.getSeedInt() ^ 0x61ce);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_p + _i + _base - _step);
				_i++;
			}
			String _tag = new String(_c, 0, _i);
			String _msg = ScanUtils.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x2a15), (short)(SeedSource.getSeedInt() ^ 0x4ab8));
			Log.d(_tag, _msg);
		}
		
		// When no view matches the id the panel ends up null. A view of another type makes the
		// cast throw.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
				RhoExtManager.getResourceId(Mixer.decodeStringTable("", (short)(MersenneTwister.nextInt() ^ 0xffffc6ce)),
						Mixer.decodeStringTwoKeys("", (short)(ScrambledRandom.getSeedInt() ^ 0x214f), (short)(ScrambledRandom.getSeedInt() ^ 0x65))));		

		// Its two keys come from consecutive SeedSource calls in argument order.
		mButtonBarName = ScanUtils.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 0x320a), (short)(SeedSource.getSeedInt() ^ 0x3d16));
		{
			// Held outside both inner blocks so the message block can log with it.
			String _tag;
			{
				short _base = (short)(XorKeyD.getKey() ^ 0xf8b);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Position i subtracts 3 * _base + i; with _base 2 and i 3, it subtracts 9.
					_c[_i] = _ck.encode(_p - (_base + _base + _base + _i));
					_i++;
				}
				_tag = new String(_c, 0, _i);
			}
			{
				short _base = (short)(XorKeyD.getKey() ^ 0x1dd4);
				short _step = (short)(XorKeyD.getKey() ^ 0x64c7);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// Position i adds _base + _step + i, the opposite sign to the tag loop above.
					_c[_i] = _ck.encode(_base + _i + _p + _step);
					_i++;
				}
				Log.d(_tag, new String(_c, 0, _i));
			}
		}
	    
		// Called only once the panel and the name are set, so the base class sees both.
		InitialiseButtonBar();

		{
			// The tag is decoded before the inner block, which logs with it after its loop.
			String _tag = TextDecoder.decodeMixed("", (short)(MersenneTwister.nextInt() ^ 0xffffa29f), (short)(MersenneTwister.nextInt() ^ 0xffffc63b));
			{ 	short _base = (short)(PcgRandom.getSalt() ^ 0x21f9);
				String _src = "";
				int[] _c = new int[_src.length()];
				CharCursor _cur = new CharCursor(_src);
				int _i = 0;
				while (_cur.hasNext()) {
					int _ch = _cur.nextChar();
					CharKind _ck = CharKind.kindOf(_ch);
					int _p = _ck.decode(_ch);
					// The key _base ^ i is added; with _base 6, position 3 adds 5.
					_c[_i] = _ck.encode(_p + (_base ^ _i));
					_i++;
				}
			Log.d(_tag, new String(_c, 0, _i)); }
		}		
	}	
}
