package app.scanner;

/**
 * USB role of a device node (TreeNode3 parent): the host side or a device attached to it.
 */
public enum DeviceType {
    HOST,
    DEVICE
}
