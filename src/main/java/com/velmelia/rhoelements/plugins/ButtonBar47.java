/*
 * Sets up one button bar variant in its constructor. Most of its texts come from single calls to
 * helper decoders, each given short keys taken from seed getters; only the setup message and the
 * closing tag are built by inline loops. It finds the view for the derived resource class and name
 * on Common.mainActivity as an AbsoluteLayout and sets mButtonBarName. It then logs, calls
 * InitialiseButtonBar, and logs again.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import obfuscation.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class ButtonBar47 extends ButtonBarBase {

    /**
     * The panel and the name are set before InitialiseButtonBar, and the log lines come before and
     * after it.
     */
    public ButtonBar47() {
        // obfuscator: string encryption
		String tag=ApkIntegrityChecker.decodeRotated("",
					(short)(MersenneTwister.nextInt()^0xffffa058)); 
		// obfuscator: string encryption
		String message=CryptoUtil.decodeXorStringA("",
					(short)(RandomSource2.getSeedValue()^0x28)); 
		// The tag and message come from different helpers, ApkIntegrityChecker.decodeRotated and
		// CryptoUtil.decodeXorStringA.
		Log.d(tag, message);
        // obfuscator: string encryption
		String resourceClass=Mixer.decodeStringSum("",
					(short)(SeedSource.getSeedInt()^0x1fbf)); 
		// obfuscator: string encryption
		String resourceName=Mixer.decodeStringKey("",
					(short)(SeedSource.getSeedInt()^0x7263)); 
		// findViewById returns null for an id it cannot find, and the field then stays null. A
		// non-AbsoluteLayout view throws ClassCastException at the cast.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
					RhoExtManager.getResourceId(
						resourceClass, 
						resourceName)
				);
        // obfuscator: string encryption
		mButtonBarName=ScanUtils.decodeShifted("",
					(short)(SeedSource.getSeedInt()^0x4fd8), (short)(SeedSource.getSeedInt()^0x50cf));
        // obfuscator: string encryption
		String setupTag=ScannerHelpers.decodeSubtract("",
					(short)(XorKeyD.getKey()^0x4e7e)); 
        // obfuscator: string encryption
		int setupKey=(short)(ScrambledRandom.getSeedInt()^0x3ec6), setupShift=(short)(ScrambledRandom.getSeedInt()^0xe1);
		// The shift at index i is setupKey+i-setupShift. The array has the source length, and only
		// its filled prefix becomes setupMessage.
		int[] setupCodes=new int["".length()]; int setupLength=0; CharCursor setupCursor=new CharCursor(""); while(setupCursor.hasNext()){ int codePoint=setupCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); setupCodes[setupLength]=kind.encode(setupKey+setupLength+kind.decode(codePoint)-setupShift); setupLength++;} String setupMessage=new String(setupCodes,0,setupLength); Log.d(setupTag, 
				setupMessage);
        // Runs only after the panel and name fields above are assigned.
        InitialiseButtonBar();
        // obfuscator: string encryption
		int initKey=(short)(XorShiftRandom.getSeedInt()^0x7fff), initStep=(short)(XorShiftRandom.getSeedInt()^0x2d67);
		// * and + bind before ^, so the offset is keys[i%len] ^ (i*initStep+initKey), and it is
		// subtracted. With i=3, initStep=1 and initKey=2 it is keys[3]^5, and the modulo reuses
		// the table past its end.
		int[] initCodes=new int["".length()]; int initLength=0; CharCursor initCursor=new CharCursor(""); while(initCursor.hasNext()){ int codePoint=initCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); short[] keys=KeyTable.keys; initCodes[initLength]=kind.encode(value-(keys[initLength%keys.length]^initLength*initStep+initKey)); initLength++;} String initTag=new String(initCodes,0,initLength);
		// obfuscator: string encryption
		String initMessage=Mixer.decodeStringTable("",
					(short)(PseudoRandom.getSeed()^0xffffe97c)); 
		Log.d(initTag, initMessage);
    }
}
