/*
 * Sets up one button bar variant in its constructor. It logs a tag built inline together with a
 * message from Mixer.decodeStringSum. It then builds the resource class and resource name inline,
 * finds the view they identify on Common.mainActivity as an AbsoluteLayout, and sets
 * mButtonBarName through ScannerHelpers.decodeSubtract. A setup log line follows, then
 * InitialiseButtonBar, then a final log line whose tag and message come from Mixer helpers.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorShiftRandom;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class ButtonBar46 extends ButtonBarBase {

    /**
     * The panel and the name are assigned before InitialiseButtonBar, and the closing log comes
     * after it.
     */
    public ButtonBar46() {
        // obfuscator: string encryption
		int tagKey=(short)(RandomSource2.getSeedValue()^0xf13);
		// The shift is tagKey+i with no second key, so index 2 is raised by tagKey+2. The array is
		// sized to the source length, and only the filled prefix becomes the string.
		int[] tagCodes=new int["".length()]; int tagLength=0; CharCursor tagCursor=new CharCursor(""); while(tagCursor.hasNext()){ int codePoint=tagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); tagCodes[tagLength]=kind.encode(tagKey+tagLength+kind.decode(codePoint)); tagLength++;} String tag=new String(tagCodes,0,tagLength); String message=Mixer.decodeStringSum("",
					(short)(SeedSource.getSeedInt()^0x5494)); 
		Log.d(tag, message);
        // obfuscator: string encryption
		int classKey=(short)(XorShiftRandom.getSeedInt()^0x7d86);
		// Each index i is lowered by 2*classKey+i; classKey=5 at index 2 subtracts 12.
		int[] classCodes=new int["".length()]; int classLength=0; CharCursor classCursor=new CharCursor(""); while(classCursor.hasNext()){ int codePoint=classCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); classCodes[classLength]=kind.encode(value-(classKey+classKey+classLength)); classLength++;} String resourceClass=new String(classCodes,0,classLength);
		// obfuscator: string encryption
		int idKey=(short)(PseudoRandom.getSeed()^0xffffc560), idShift=(short)(PseudoRandom.getSeed()^0xfffff45c);
		// The value at index i drops by idKey+i and then by idShift, so idKey=1 and idShift=2
		// lower index 0 by 3.
		int[] idCodes=new int["".length()]; int idLength=0; CharCursor idCursor=new CharCursor(""); while(idCursor.hasNext()){ int codePoint=idCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); idCodes[idLength]=kind.encode(value-(idKey+idLength)-idShift); idLength++;} String resourceName=new String(idCodes,0,idLength);	
		// A missing id makes findViewById return null, which is stored as is. A view of another
		// type fails the cast with ClassCastException.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
					RhoExtManager.getResourceId(resourceClass, resourceName)
				);
        // obfuscator: string encryption
		mButtonBarName=ScannerHelpers.decodeSubtract("",
					(short)(ScrambledRandom.getSeedInt()^0x3d75));
        // obfuscator: string encryption
		int setupKey=(short)(RandomSource2.getSeedValue()^0xe52), setupShift=(short)(RandomSource2.getSeedValue()^0x4595);
		// The shift is setupKey+i-setupShift, added to the decoded value.
		int[] setupCodes=new int["".length()]; int setupLength=0; CharCursor setupCursor=new CharCursor(""); while(setupCursor.hasNext()){ int codePoint=setupCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); setupCodes[setupLength]=kind.encode(setupKey+setupLength+kind.decode(codePoint)-setupShift); setupLength++;} String setupTag=new String(setupCodes,0,setupLength);
		// obfuscator: string encryption
		String setupMessage=ScanUtils.decodeKeyed("",
					(short)(SeedSource.getSeedInt()^0x1a93), (short)(SeedSource.getSeedInt()^0x55e)); 
		Log.d(setupTag, setupMessage);
        // Reached only after mButtonBarPanel and mButtonBarName are set above.
        InitialiseButtonBar();
        // obfuscator: string encryption
		String initTag=Mixer.decodeStringTable("",
					(short)(SeedSource.getSeedInt()^0x32fb)); 
		// obfuscator: string encryption
		String initMessage=Mixer.decodeStringTwoKeys("",
					(short)(PseudoRandom.getSeed()^0xffff937e), (short)(PseudoRandom.getSeed()^0xffffdc6a)); 
		// The tag and message come from two different Mixer decoders, each taking a short key
		// derived from a seed getter.
		Log.d(initTag, initMessage);
    }
}
