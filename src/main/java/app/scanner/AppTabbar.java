/*
 * Declares a tab bar type whose constructor only passes its id to NativeTabbarBase.
 */
package app.scanner;

import com.velmelia.nativetabbar.INativeTabbar;
import com.velmelia.nativetabbar.NativeTabbarBase;

public class AppTabbar extends NativeTabbarBase implements INativeTabbar {

    public AppTabbar(String id) {
        super(id);
    }

}
