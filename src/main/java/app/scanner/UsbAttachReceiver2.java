/*
 * Broadcast receiver bound to a ServiceConfig that reacts to a single intent action, whose
 * expected value is decoded at runtime. On a match it logs at INFO level and reads a UsbDevice
 * extra whose key is also decoded from stored code points. It then halts the owner through
 * ServiceConfig.haltWith, passing the shared BroadcastHub.deviceIdentity.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import java.util.logging.Level;

public class UsbAttachReceiver2 extends BroadcastReceiver {
        public final ServiceConfig owner;

        public UsbAttachReceiver2(ServiceConfig o) {
            owner = o;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The decoded constant is the receiver of equals, so a null action compares false
            // instead of throwing; any other action is ignored.
            if (ApkIntegrityChecker.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 14009), (short)(XorShiftRandom.getSeedInt() ^ 13137)).equals(action)) {
                String text = CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 751));
                Level level = Level.INFO;
                ServiceConfig.logger.logLeveled(level, text);
                // Decode the extra's key before reading the device
                short extraKey = (short) (PcgRandom.getSalt() ^ 0x34bd);
                short extraStep = (short) (PcgRandom.getSalt() ^ 0x3dab);
                // The array is sized by UTF-16 length, which is never less than the code point
                // count, so extraLength cannot run past it.
                int[] extraChars = new int["0=TOPX".length()];
                CodePointIterator extraIter = new CodePointIterator("0=TOPX");
                int extraLength = 0;
                while (extraIter.hasNext()) {
                    int c = extraIter.next();
                    CodePointCodec codec = CodePointCodec.of(c);
                    // Each code point is shifted by (index * step XOR key), with key and step
                    // taken from the PCG salt, and mapped back through the codec for its range.
                    extraChars[extraLength] = codec.fromValue((extraLength * extraStep ^ extraKey) + codec.toValue(c));
                    extraLength++;
                }
                UsbDevice device = (UsbDevice) intent.getParcelableExtra(new String(extraChars, 0, extraLength));
                ServiceConfig.haltWith(owner, BroadcastHub.deviceIdentity);
            }
        }
    }
