package app.scanner;

/**
 * Kind of a device node (TreeNode3 parent): the USB host side or a device attached to it, or one
 * of the kinds that EventDispatcher reports to scanner listeners as a Host.
 */
public enum DeviceType {
    HOST,
    DEVICE,
    JG,
    IG,
    yG
}
