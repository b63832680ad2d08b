/*
 * Sets up a button bar on an AbsoluteLayout taken from the main activity. The constructor logs,
 * resolves the panel id from two decoded strings, and takes the bar name straight from a Mixer
 * decode. It logs again with a tag and a message from two shift loops, calls InitialiseButtonBar,
 * and logs once more. The panel and name are assigned before that base call.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import scanner.CharDecoder;
import app.scanner.CharKind;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.TextDecoder;
import app.scanner.XorShiftRandom;

public class ButtonBar3 extends ButtonBarBase
{
	public ButtonBar3()
	{
		// Log texts and resource names are decoded at runtime from scrambled literals.
		{
			// The mask is 3 * _base + idx, added to each decoded value; with _base 2, index 1 adds
			// 7.
			short _base = (short)(RandomSource2.getSeedValue() ^ 0x60e8);
			String _src = "";
			int[] _rc = new int[_src.length()];
			CharCursor _ts = new CharCursor(_src);
			int _idx = 0;
			while (_ts.hasNext()) {
				int _raw = _ts.nextChar();
				CharKind _src_kind = CharKind.kindOf(_raw);
				int _val = _src_kind.decode(_raw);
				int _mask = _base + _base + _base + _idx;
				_val += _mask;
				_rc[_idx++] = _src_kind.encode(_val);
			}
			String _tag = new String(_rc, 0, _idx);
			String _msg = TextDecoder.decodeIndexed("", (short)(MersenneTwister.nextInt() ^ 0xfffff596));
			Log.d(_tag, _msg);
		}

		// If no view matches the id, the panel is null. A non-AbsoluteLayout view makes the cast
		// throw.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(RhoExtManager.getResourceId(
				CharDecoder.decodeIndexed("", (short)(SeedSource.getSeedInt() ^ 0x2c5f)),
				Mixer.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 0x1fee))));
	    	
		mButtonBarName = Mixer.decodeString("", (short)(ScrambledRandom.getSeedInt() ^ 0x6a34));
		{
			// Position i subtracts (_base + i) + _step; with base 4, step 1 and i 2, it subtracts
			// 7.
			short _base = (short)(PcgRandom.getSalt() ^ 0x721a);
			short _step = (short)(PcgRandom.getSalt() ^ 0x53b3);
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
			String _tag = new String(_c, 0, _i);
			// Only one key here, so position mi subtracts _msgBase + mi.
			short _msgBase = (short)(XorShiftRandom.getSeedInt() ^ 0x1534);
			String _msgSrc = "";
			int[] _mc = new int[_msgSrc.length()];
			CharCursor _mcur = new CharCursor(_msgSrc);
			int _mi = 0;
			while (_mcur.hasNext()) {
				int _ch = _mcur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_mc[_mi] = _ck.encode(_p - (_msgBase + _mi));
				_mi++;
			}
			String _msg = new String(_mc, 0, _mi);
			Log.d(_tag, _msg);
		}

	    	
		// Comes after the panel and name assignments, so the base class sees both set.
		InitialiseButtonBar();
	    {
	    	// Position i adds _base - _step + i; with base 10, step 4 and i 2, it adds 8.
	    	short _base = (short)(MersenneTwister.nextInt() ^ 0xffffed4d);
			short _step = (short)(MersenneTwister.nextInt() ^ 0xffffe7d2);
			String _src = "";
			int[] _c = new int[_src.length()];
			CharCursor _cur = new CharCursor(_src);
			int _i = 0;
			while (_cur.hasNext()) {
				int _ch = _cur.nextChar();
				CharKind _ck = CharKind.kindOf(_ch);
				int _p = _ck.decode(_ch);
				_c[_i] = _ck.encode(_base + _i + _p - _step);
				_i++;
			}
			String _tag = new String(_c, 0, _i);
			// The message is decoded inline, and its two keys are read from SeedSource in argument
			// order.
			Log.d(_tag, ScanUtils.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x742a), (short)(SeedSource.getSeedInt() ^ 0x6ebb)));
		}
	}

	
}
