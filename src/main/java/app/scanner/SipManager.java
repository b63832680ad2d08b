/*
 * Implements ISipSingleton by forwarding show and hide to the shared DisableSIPHandler when one
 * exists. resetToDefault and disableAllIME set the handler's static flags and disabledByApi to
 * opposite values, log a string built character by character, and then forward to the SipListener.
 * getIds returns two strings built the same way. Shared state lives in static fields, so every
 * instance sees the same values.
 */
package app.scanner;

import android.content.SharedPreferences;

import com.velmelia.sip.ISipSingleton;
import com.velmelia.sip.SipFactory;
import com.velmelia.sip.SipListener;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.LinkedList;
import java.util.List;

public class SipManager implements ISipSingleton{

	public static final String TAG = ScannerHelpers.decodeAddDifference("", (short)(ScrambledRandom.getSeedInt() ^ 0x53a2), (short)(ScrambledRandom.getSeedInt() ^ 0x6e26));
	
	/**
	 * This is static and shared by every instance. resetToDefault sets it true, and disableAllIME
	 * sets it false.
	 */
	public static boolean disabledByApi = false;
	
	public SharedPreferences prefs;
	public boolean enabled = false;
	public boolean pending = false;
	public boolean defaultEnabled = true;
	public String mode = "";
	
	public String lastId = "";
	
	public final String label = ScanUtils.decodeKeyed("", (short)(PcgRandom.getSalt() ^ 0x57ac), (short)(PcgRandom.getSalt() ^ 0x29a7));

	/**
	 * Returns a new LinkedList of two strings, each built by shifting every character by an offset
	 * that depends on its position.
	 */
	public List<Object> getIds() {
		List<Object> mlist = new LinkedList<Object>();
		String sx, s1;
		int n;
		int i = 0;
		sx = "";
		short k1 = (short)(XorKeyD.getKey() ^ 0x481a);
		short k2 = (short)(XorKeyD.getKey() ^ 0x22e3);
		int sh;
		
		int[] cA = new int[sx.length()];
		CharCursor c = new CharCursor(sx);
		while (c.hasNext()) {
			sh = c.nextChar();
			CharKind charKind = CharKind.kindOf(sh);
			n = charKind.decode(sh);	
			// Position i subtracts (i*k2) XOR k1.
			n -= (i * k2) ^ k1;
			
			int coded = charKind.encode(n);
			cA[i] = coded;

			i++;
		}

		s1 = new String(cA, 0, i);
		mlist.add(s1);
		s1 = "";
		short k3 = (short)(SeedSource.getSeedInt() ^ 0x4572);
		short k4 = (short)(SeedSource.getSeedInt() ^ 0x730);
		
		i = 0;
		cA = new int[s1.length()];
		c = new CharCursor(s1);
		while (c.hasNext()) {
			sh = c.nextChar();
			CharKind charKind = CharKind.kindOf(sh);
			n = charKind.decode(sh);
			// Position i subtracts k3 + i, then adds k4.
			n = n - (k3 + i) + k4;
			
			int coded = charKind.encode(n);
			cA[i] = coded;

			i++;
		}
		
		s1 = new String(cA, 0, i);
		mlist.add(s1);
		return mlist;
	}

	public DisableSIPHandler handler = null;
	public SipListener listener = null;

	/**
	 * The simple class name, used as the tag for Logger.T.
	 */
	public final String logTag = SipManager.class.getSimpleName();


	/**
	 * Takes the shared DisableSIPHandler instance and creates a new SipListener.
	 */
	public SipManager(SipFactory fact) {
		this.handler = DisableSIPHandler.getInstance();		
		this.listener = new SipListener();
	}

	@Override
	public void show(IMethodResult result) {
		// When the handler is null, show does nothing.
		if(this.handler != null){
			this.handler.show();
		}
	}

	@Override
	public void hide(IMethodResult result) {
		// When the handler is null, hide does nothing.
		if(this.handler != null){
			this.handler.hide();
		}
	}

	@Override
	public void resetToDefault(IMethodResult result) {
		// The static flags change before logging and before the listener call, so both run after
		// the new values are set.
		DisableSIPHandler.disableFlag = false;
		disabledByApi = true;
		DisableSIPHandler.apiToggleval = true;
		String s = "";
		short k = (short)(ScrambledRandom.getSeedInt() ^ 0x598);
		
		int i = 0;
		int[] cA = new int[s.length()];
		CharCursor c = new CharCursor(s);
		int sh, sl;
		while (c.hasNext()) {
			// Position i subtracts 3k + i.
			sl = k + k + k + i;
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);			
			
			int coded = charKind.encode(sh - sl);
			cA[i] = coded;

			i++;
		}

		StringBuilder sb = new StringBuilder();
		String s1 = new String(cA, 0, i);
		sb.append(s1);
		
		Logger.T(logTag, sb.toString());
		this.listener.resetToDefault();
	}

	@Override
	public void disableAllIME(IMethodResult arg0) {		
		// Sets the opposite values to resetToDefault for each of the three flags.
		DisableSIPHandler.disableFlag = true;
		disabledByApi = false;		
		DisableSIPHandler.apiToggleval = false;
		String s = "";		
		short k = (short)(PseudoRandom.getSeed() ^ 0xffffd906);		
		
		int i = 0;
		int[] cA = new int[s.length()];
		CharCursor c = new CharCursor(s);
		int sh, sl;
		while (c.hasNext()) {
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);			
			// Position i adds KeyTable.keys[i % length] XOR (2k + i).
			sl = KeyTable.keys[i % KeyTable.keys.length] ^ (k + k + i);
			
			int coded = charKind.encode(sl + sh);
			cA[i] = coded;

			i++;
		}

		StringBuilder sb = new StringBuilder();
		String s1 = new String(cA, 0, i);
		sb.append(s1);
		
		Logger.T(logTag, sb.toString());
		this.listener.disableAllIME();
	}
}
