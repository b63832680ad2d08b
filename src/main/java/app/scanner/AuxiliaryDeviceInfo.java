package app.scanner;

/**
 * The auxiliary device that EventDispatcher reports as added or removed: the device node and the
 * topology node it hangs from.
 */
public class AuxiliaryDeviceInfo extends PairedEntry {
    public final TreeNode3 topology;
    public final TreeNode3 device;

    public AuxiliaryDeviceInfo(TreeNode3 topology, TreeNode3 device) {
        this.topology = topology;
        this.device = device;
    }
}
