/*
 * Holds one mutable DeviceInfo3 reference, read through the public field or getValue.
 */
package app.scanner;

public class ValueHolder3 {
	public DeviceInfo3 value;

	public ValueHolder3(DeviceInfo3 value) {
		this.value = value;
	}

	public DeviceInfo3 getValue() {
      return this.value;
   }
}
