package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

/**
 * RhoDevice's follow-up once ScannerServiceConnection has the privileged API: builds the device's configuration
 * document, hands it to the service, keeps what came of it as the device's report text, and unbinds.
 */
public class DeviceSetupTask implements Runnable {
    public final ScannerServiceConnection connection;

    public DeviceSetupTask(ScannerServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        RhoDevice device = connection.device;
        try {
            IZebraPrivAPI api = RhoDevice.getZebraApi(device);
            if (api != null) {
                device.buildConfigXml();
                api.SJo(device.moduleTag, RhoDevice.getConfigXml(device));
                RhoDevice.setReportText(device, RhoDevice.getConfigXml(device));
            }
            RhodesActivity.getInstance().unbindService(connection);
        } catch (Exception e) {
            RhoDevice.setReportText(device, RhoDevice.getReportText(device) + e);
        }
        System.out.println(RhoDevice.getReportText(device));
    }
}
