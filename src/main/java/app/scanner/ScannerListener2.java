/*
 * Rhodes extension listener that registers itself when the application is created. It installs a
 * new DeviceFactory as the shared singleton and exposes the factory's API object to RhodesActivity
 * as the MX proxy, printing two built messages around that setup. The activity lifecycle callbacks
 * only pass through to AbstractRhoListener.
 */
package app.scanner;

import android.content.Intent;

import com.velmelia.device.DeviceFactory;
import com.velmelia.device.DeviceFactorySingleton;
import com.velmelia.device.IDeviceSingleton;
import com.rhomobile.rhodes.IRhodesMxProxyInterface;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.symbol.mxmf.IMxFrameworkService;

import java.io.PrintStream;

public class ScannerListener2 extends AbstractRhoListener {

    public IMxFrameworkService frameworkService = null;
    public IDeviceSingleton deviceApi = null;

    @Override
    public void onCreateApplication(IRhoExtManager ext_manager) {
        ext_manager.addRhoListener(this);

        final short init = (short) (SeedSource.getSeedInt() ^ 0x28dd);

        System.out.println(ScannerHelpers.decodeSubtract("", init));
        DeviceFactory deviceFactory = new DeviceFactory();
        // The factory becomes the singleton before its API object is taken. That object must
        // implement IRhodesMxProxyInterface, or the cast throws ClassCastException and the second
        // message is never printed.
        DeviceFactorySingleton.setInstance(deviceFactory);
        deviceApi = deviceFactory.getApiSingleton();
        RhodesActivity.mxProxyInterface = (IRhodesMxProxyInterface) deviceApi;

        PrintStream out = System.out;
        final short shift = (short) (NumberGenerator.getSeedInt() ^ 0x2bae);
        final short offset = (short) (NumberGenerator.getSeedInt() ^ 0x39c3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int next = cursor.next();
            final CharKind kind = CharKind.kindOf(next);
            // Each code point is decoded, moved by shift plus its position minus offset, and
            // re-encoded before printing.
            codes[index] = kind.encode(shift + index + kind.decode(next) - offset);
            index++;
        }
        out.println(new String(codes, 0, index));
    }

    @Override
    public void onCreate(RhodesActivity rhodesActivity, Intent arg1) {
        super.onCreate(rhodesActivity, arg1);
    }

    @Override
    public void onPause(RhodesActivity rhodesActivity) {
        super.onPause(rhodesActivity);
    }

    @Override
    public void onResume(RhodesActivity rhodesActivity) {
        super.onResume(rhodesActivity);
    }

    @Override
    public void onStop(RhodesActivity rhodesActivity) {
        super.onStop(rhodesActivity);
    }

    @Override
    public void onDestroy(RhodesActivity rhodesActivity) {
        super.onDestroy(rhodesActivity);
    }
}
