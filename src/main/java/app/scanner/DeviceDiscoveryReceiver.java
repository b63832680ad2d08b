/*
 * Broadcast receiver that handles Bluetooth discovery for a ScanController. Each intent's action
 * is compared with two strings built at run time from seed-derived keys. On the first match it
 * takes the BluetoothDevice extra and reports it to the owner's session once per address. On the
 * second it tells the session the scan is complete and unregisters the owner's state and device
 * receivers.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class DeviceDiscoveryReceiver extends BroadcastReceiver {
    /**
     * Holds addresses already reported. Nothing ever removes entries, so a device seen again
     * during this receiver's life is not reported twice.
     */
    public Set<String> seenAddresses = new HashSet<>();
    public final ScanController owner;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // the action names compared below are kept encoded and decoded here
        short key = (short) (RandomSource2.getSeedValue() ^ 0x4b55);
        short offset = (short) (RandomSource2.getSeedValue() ^ 0x48d9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(table.toValue(codePoint) - (key + length) - offset);
            length++;
        }
        if (new String(codes, 0, length).equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(TextDecoder.decodeSingle("", (short) (SeedGenerator.nextInt() ^ 0xffffee0f)));
            // The address is checked before reporting and recorded after it, so later broadcasts
            // for the same device are skipped.
            if (!seenAddresses.contains(device.getAddress())) {
                ScanController.sessionOf(owner).onDeviceFound(new ResultRecord(device.getAddress(), device.getName()));
                seenAddresses.add(device.getAddress());
            }
        } else {
            short key2 = (short) (PcgRandom.getSalt() ^ 0x7ac0);
            short offset2 = (short) (PcgRandom.getSalt() ^ 0x3da3);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int length2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                GlyphTable table = GlyphTable.forCodePoint(codePoint);
                codes2[length2] = table.fromValue(key2 + length2 + table.toValue(codePoint) - offset2);
                length2++;
            }
            // This branch is reached only when the first string did not match the action.
            if (new String(codes2, 0, length2).equals(action)) {
                ScanController.sessionOf(owner).onComplete();
                // The null checks let the owner leave either receiver unset.
                if (owner.stateReceiver != null) {
                    context.unregisterReceiver(owner.stateReceiver);
                }
                if (owner.deviceReceiver != null) {
                    context.unregisterReceiver(owner.deviceReceiver);
                }
            }
        }
    }

    public DeviceDiscoveryReceiver(ScanController owner) {
        this.owner = owner;
    }
}
