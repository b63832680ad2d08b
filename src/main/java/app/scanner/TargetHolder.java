/*
 * Wraps one DeviceInfo3 reference, which stays readable and replaceable through its public field.
 */
package app.scanner;

public class TargetHolder {
    public DeviceInfo3 target;

    public TargetHolder(DeviceInfo3 target) {
        this.target = target;
    }

    public DeviceInfo3 getTarget() {
        return target;
    }
}
