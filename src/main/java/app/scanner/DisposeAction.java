/*
 * Listener that, when triggered, clears the target driver's manager and then has the driver
 * initialize one again; being ignored does nothing.
 */
package app.scanner;

public class DisposeAction implements UsbListener {
    public final UsbProtocolDriver target;

    public DisposeAction(UsbProtocolDriver driver) {
        target = driver;
    }

    @Override
    public void onTriggered() {
        UsbProtocolDriver.setManager(target, null);
        UsbProtocolDriver.initManagerOf(target);
    }

    @Override
    public void onIgnored() {

    }
}
