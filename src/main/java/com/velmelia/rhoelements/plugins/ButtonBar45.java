/*
 * Sets up one button bar variant in its constructor. It logs, builds the resource class and
 * resource name in separate steps, and resolves them through RhoExtManager.getResourceId. It looks
 * up that view on Common.mainActivity as an AbsoluteLayout and sets mButtonBarName through
 * ScanUtils.decodeOffset. Then it logs a setup line, calls the inherited InitialiseButtonBar, and
 * logs once more. Each text is derived at run time from a seed getter XORed with a constant and
 * truncated to a short.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import obfuscation.KeyTable;
import app.scanner.PcgRandom;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class ButtonBar45 extends ButtonBarBase {

    /**
     * The steps run in a fixed order: derive the panel id, find the panel, set the name, log,
     * initialise, then log. Both fields are set before InitialiseButtonBar.
     */
    public ButtonBar45() {
        // obfuscator: string encryption
		int tagKey=(short)(ScrambledRandom.getSeedInt()^0x971), tagShift=(short)(ScrambledRandom.getSeedInt()^0x340d);
		// The shift per index i is tagKey+i-tagShift. The array is sized to the source length, and
		// only the first tagLength entries become the tag.
		int[] tagCodes=new int["".length()]; int tagLength=0; CharCursor tagCursor=new CharCursor(""); while(tagCursor.hasNext()){ int codePoint=tagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); tagCodes[tagLength]=kind.encode(tagKey+tagLength+kind.decode(codePoint)-tagShift); tagLength++;} String tag=new String(tagCodes,0,tagLength);
		// obfuscator: string encryption
		int messageKey=(short)(XorKeyD.getKey()^0x479a), messageStep=(short)(XorKeyD.getKey()^0x4cca);
		// Because + binds before ^, the offset is keys[i%len] ^ (i*messageStep+messageKey), and it
		// is subtracted from the value. With i=1, messageStep=2 and messageKey=3 that is
		// keys[1]^5.
		int[] messageCodes=new int["".length()]; int messageLength=0; CharCursor messageCursor=new CharCursor(""); while(messageCursor.hasNext()){ int codePoint=messageCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); short[] keys=KeyTable.keys; messageCodes[messageLength]=kind.encode(value-(keys[messageLength%keys.length]^messageLength*messageStep+messageKey)); messageLength++;} Log.d(tag, 
				new String(messageCodes,0,messageLength));
		// obfuscator: string encryption
		int classKey=(short)(SeedSource.getSeedInt()^0x6f10);
		// The offset keys[i%len] ^ (2*classKey+i) is added, since + is evaluated before ^. With
		// classKey=4 at index 1, the table entry is XORed with 9.
		int[] classCodes=new int["".length()]; int classLength=0; CharCursor classCursor=new CharCursor(""); while(classCursor.hasNext()){ int codePoint=classCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); short[] keys=KeyTable.keys; classCodes[classLength]=kind.encode((keys[classLength%keys.length]^classKey+classKey+classLength)+value); classLength++;} String resourceClass=new String(classCodes,0,classLength);
		// obfuscator: string encryption
		int idKey=(short)(ScrambledRandom.getSeedInt()^0x452f), idStep=(short)(ScrambledRandom.getSeedInt()^0x7c4c);
		// * runs before ^, so the subtracted offset is (i*idStep)^idKey. With idStep=2 and
		// idKey=1, index 3 gives 6^1=7.
		int[] idCodes=new int["".length()]; int idLength=0; CharCursor idCursor=new CharCursor(""); while(idCursor.hasNext()){ int codePoint=idCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); idCodes[idLength]=kind.encode(value-(idLength*idStep^idKey)); idLength++;} String resourceName=new String(idCodes,0,idLength);
		
		// findViewById returns null for an unknown id, which leaves the field null. A view that is
		// not an AbsoluteLayout makes the cast throw ClassCastException.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
					RhoExtManager.getResourceId(resourceClass, resourceName)
				);
        // obfuscator: string encryption
		mButtonBarName=ScanUtils.decodeOffset("",
					(short)(XorShiftRandom.getSeedInt()^0x5b5b), (short)(XorShiftRandom.getSeedInt()^0x17a));
        // obfuscator: string encryption
		int setupTagKey=(short)(ScrambledRandom.getSeedInt()^0x5147);
		// Each index i is lowered by setupTagKey*3+i; setupTagKey=2 at index 0 gives 6.
		int[] setupTagCodes=new int["".length()]; int setupTagLength=0; CharCursor setupTagCursor=new CharCursor(""); while(setupTagCursor.hasNext()){ int codePoint=setupTagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); setupTagCodes[setupTagLength]=kind.encode(value-(setupTagKey*3+setupTagLength)); setupTagLength++;} String setupTag=new String(setupTagCodes,0,setupTagLength);
		// obfuscator: string encryption
		int setupKey=(short)(SeedSource.getSeedInt()^0x328d), setupShift=(short)(SeedSource.getSeedInt()^0x42c);
		// All three terms, setupKey+i+setupShift, are added here, whereas the tag loops in this
		// constructor subtract their shift.
		int[] setupCodes=new int["".length()]; int setupLength=0; CharCursor setupCursor=new CharCursor(""); while(setupCursor.hasNext()){ int codePoint=setupCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); setupCodes[setupLength]=kind.encode(setupKey+setupLength+kind.decode(codePoint)+setupShift); setupLength++;} String setupMessage=new String(setupCodes,0,setupLength); Log.d(setupTag, 
				setupMessage);
        // Called only once the panel and name fields above are set.
        InitialiseButtonBar();
        // obfuscator: string encryption
		String initTag=ApkIntegrityChecker.decodeMixed("",
					(short)(XorKeyD.getKey()^0x68e0), (short)(XorKeyD.getKey()^0x35af)); 
		// obfuscator: string encryption
		int initKey=(short)(PcgRandom.getSalt()^0x279c);
		// The offset (i^initKey) is added, so initKey=6 raises index 1 by 7.
		int[] initCodes=new int["".length()]; int initLength=0; CharCursor initCursor=new CharCursor(""); while(initCursor.hasNext()){ int codePoint=initCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); initCodes[initLength]=kind.encode(value+(initLength^initKey)); initLength++;} String initMessage=new String(initCodes,0,initLength); Log.d(initTag, 
				initMessage);
    }
}
