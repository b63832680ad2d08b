/*
 * Shows or hides the on-screen keyboard for the main web view, depending on the val flag given at
 * construction.
 */
package app.scanner;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.velmelia.rhoelements.Common;
import com.galmeza.NoSIP;

public class SoftInputToggle implements Runnable {
	public final NoSIP NoSIP;
	public final boolean val;
	
	public SoftInputToggle(NoSIP NoSIP, boolean val)
	{
		this.NoSIP = NoSIP;
		this.val = val;
	}
	
	@Override
	public void run()
	{
		Activity mainActivity = Common.mainActivity;
		// The system service name is built by a keyed code-point loop. getSystemService's result
		// is cast to InputMethodManager, so the name must identify that service.
		short key = (short)(PseudoRandom.getSeed() ^ 0xffffb1e5);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.of(codePoint);
			chars[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
			index++;
		}
		InputMethodManager inputMgr = (InputMethodManager) mainActivity.getSystemService(new String(chars, 0, index));
		// Showing targets the view itself, while hiding needs the view's window token. Passing 0
		// as flags asks for the default behaviour.
		if (val){
			inputMgr.showSoftInput(Common.elementsCore.getWebViewInstance().getView(), 0);
		}else{
			inputMgr.hideSoftInputFromWindow(Common.elementsCore.getWebViewInstance().getView().getWindowToken(), 0);
		}
	}
}
