/*
 * Handles a broadcast that ends a scan session. When the intent's action matches a string built at
 * runtime and an int extra, read under a second built key, equals 10, it completes the
 * controller's session and then unregisters the controller's device and state receivers if they
 * are set.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StopReceiver extends BroadcastReceiver {
   public final ScanController controller;

   public StopReceiver(ScanController controller) {
      super();
      this.controller = controller;
   }

   /**
    * The marker argument is ignored; this behaves the same as the one-argument constructor.
    */
   public StopReceiver(ScanController controller, AccessMarker marker) {
      this(controller);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // The expected action text is rebuilt by shifting each code point by the key XOR its index.
      short key = (short) (XorShiftRandom.getSeedInt() ^ 0x74c7);
      int[] codePoints = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
         int codePoint = iterator.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         codePoints[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
         count++;
      }
      // Any other action is ignored without reading the extras.
      if (new String(codePoints, 0, count).equals(action)) {
         Bundle extras = intent.getExtras();
         short extraKey = (short) (MersenneTwister.nextInt() ^ 0xffffd790);
         short extraStep = (short) (MersenneTwister.nextInt() ^ 0xffffaace);
         int[] extraCodePoints = new int["".length()];
         CodePointIterator extraIterator = new CodePointIterator("");
         int extraCount = 0;
         while (extraIterator.hasNext()) {
            int codePoint = extraIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The extra's key uses a different shift: index times step, XOR key.
            extraCodePoints[extraCount] = codec.fromValue((extraCount * extraStep ^ extraKey) + codec.toValue(codePoint));
            extraCount++;
         }
         if (extras.getInt(new String(extraCodePoints, 0, extraCount)) == 10) {
            // The session is completed before the receivers are removed; each receiver is
            // unregistered only if the controller holds one.
            ScanController.sessionOf(this.controller).onComplete();
            if (this.controller.deviceReceiver != null) {
               context.unregisterReceiver(this.controller.deviceReceiver);
            }

            if (this.controller.stateReceiver != null) {
               context.unregisterReceiver(this.controller.stateReceiver);
            }
         }
      }
   }
}
