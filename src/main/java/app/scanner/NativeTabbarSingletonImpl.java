/*
 * Forwards each call of the native tab bar singleton interface to the platform NativeBar helper.
 * create builds the bar and remove tears it down, while currentTabIndex and isCreated report the
 * bar's state back through the method result. setTabBadge and removeTab do nothing and leave their
 * result unset.
 */
package app.scanner;

import com.velmelia.nativetabbar.INativeTabbarSingleton;
import com.velmelia.nativetabbar.NativeTabbarFactory;
import com.velmelia.nativetabbar.NativeTabbarSingletonBase;
import com.rhomobile.rhodes.NativeBar;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.Utils;

import java.util.List;
import java.util.Map;

public class NativeTabbarSingletonImpl extends NativeTabbarSingletonBase implements INativeTabbarSingleton {

    /**
     * The factory argument is not stored; all state lives in NativeBar.
     */
    public NativeTabbarSingletonImpl(NativeTabbarFactory fact) {
    }

    @Override
    public void create(List<Map<String, Object>> tabs, Map<String, Object> options, IMethodResult result) {
        // One of two log messages is chosen by whether a result object was supplied, and the bar
        // is created in both cases.
        if (result != null)
            Utils.platformLog(Mixer.decodeStringTable("", (short) (SeedOffset.getSeedValue() ^ 0x12f0)),
                    Mixer.decodeWithKeys("", (short) (SeedRegister.getSeedValue() ^ 0x1a7f),
                            (short) (SeedRegister.getSeedValue() ^ 0x6b48)));
        else
            Utils.platformLog(ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x2586),
                            (short) (RandomSource2.getSeedValue() ^ 0x1f7d)),
                    ApkIntegrityChecker.decodeCipher("", (short) (SeedTable.getSeedValue() ^ 0xffff9449)));
        NativeBar.create(1, tabs, options, result);
    }

    @Override
    public void remove(IMethodResult result) {
        // The result is never set here, so a caller waiting on it gets no value.
        NativeBar.removeTabbar();
    }

    @Override
    public void currentTabIndex(IMethodResult result) {
        // The result must be non-null here, unlike create, which checks for null before logging.
        result.set(NativeBar.activeTab());
    }

    @Override
    public void switchTab(int index, IMethodResult result) {
        // The index goes to NativeBar unchecked, and the result is left unset.
        NativeBar.switchTab(index);
    }

    @Override
    public void setTabBadge(int index, String badge, IMethodResult result) {
        // Unsupported feature
    }

    @Override
    public void removeTab(int index, IMethodResult result) {
        // Unsupported feature
    }

    @Override
    public void isCreated(IMethodResult result) {
        result.set(NativeBar.isTabbarStarted());
    }
}
