/*
 * Bridges the native toolbar interface to NativeBar's static calls: create builds a toolbar from
 * the options list, remove tears it down, and isCreated reports whether it is running. The factory
 * argument is not kept. Only isCreated writes to the result object.
 */
package app.scanner;

import com.velmelia.nativetoolbar.INativeToolbarSingleton;
import com.velmelia.nativetoolbar.NativeToolbarFactory;
import com.velmelia.nativetoolbar.NativeToolbarSingletonBase;
import com.rhomobile.rhodes.NativeBar;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.List;
import java.util.Map;

public class ToolbarSingleton
extends NativeToolbarSingletonBase
implements INativeToolbarSingleton {

	public ToolbarSingleton(NativeToolbarFactory factory) {
	}

	@Override
	public void create(List<Map<String, Object>> options, Map<String, Integer> res, IMethodResult result) {
		NativeBar.create(0, options, res, null);
	}

	@Override
	public void remove(IMethodResult result) {
		NativeBar.removeToolbar();
	}

	@Override
	public void isCreated(IMethodResult result) {
		// The boolean from NativeBar is handed straight to the caller's result.
		result.set(NativeBar.isToolbarStarted());
	}

}
