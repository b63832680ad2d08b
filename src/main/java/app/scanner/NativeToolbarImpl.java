package app.scanner;

import com.velmelia.nativetoolbar.INativeToolbar;
import com.velmelia.nativetoolbar.NativeToolbarBase;

/**
 * A concrete toolbar that only passes its string to the base constructor.
 */
public class NativeToolbarImpl extends NativeToolbarBase implements INativeToolbar {

	public NativeToolbarImpl(String str) {
		super(str);
	}

}
