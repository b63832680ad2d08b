/*
 * Broadcast receiver for the USB permission action that UsbDeviceSession defines. For a matching
 * intent it reads a UsbDevice parcelable and a boolean for the permission result, under extra keys
 * built by shifting characters with a key. It then notifies UsbDeviceSession's listener:
 * onTriggered when permission was granted and a device is present, onIgnored when it was not
 * granted. Intents with other actions are ignored, and the session passed to the constructor is
 * not stored.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.util.Log;

public class UsbPermissionReceiver extends BroadcastReceiver {
   public UsbPermissionReceiver(UsbDeviceSession session) {
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // equals is called on the expected action, so a null intent action fails the match rather
      // than calling a method on null.
      if (UsbDeviceSession.getUsbPermissionAction().equals(action)) {
         // Locks on this receiver, so two broadcasts handled by the same object cannot interleave
         // their listener calls.
         synchronized (this) {
            short key = (short)(KeyProvider.getKey() ^ -9727);
            short step = (short)(KeyProvider.getKey() ^ -28124);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;

            while (cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               // Each character of the extra key is shifted by the index times the step, XORed
               // with the key.
               codePoints[index] = kind.encode((index * step ^ key) + kind.decode(ch));
               ++index;
            }

            UsbDevice device = (UsbDevice)intent.getParcelableExtra(new String(codePoints, 0, index));
            short grantedKey = (short)(PcgRandom.getSalt() ^ 31085);
            int[] grantedCodePoints = new int["".length()];
            CharCursor grantedCursor = new CharCursor("");
            int grantedIndex = 0;

            while (grantedCursor.hasNext()) {
               int ch = grantedCursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               grantedCodePoints[grantedIndex] = kind.encode(kind.decode(ch) - (grantedKey ^ grantedIndex));
               ++grantedIndex;
            }

            // getBooleanExtra defaults to false, so a missing extra counts as not granted and
            // leads to onIgnored.
            if (intent.getBooleanExtra(new String(grantedCodePoints, 0, grantedIndex), false)) {
               // A granted result without a device extra notifies no listener and logs nothing.
               if (device != null) {
                  Log.d(UsbDeviceSession.getTag(), TextDecoder.decodeRotated("", (short)(KeySupplier.getKey() ^ 5710)));
                  if (UsbDeviceSession.getListener() != null) {
                     UsbDeviceSession.getListener().onTriggered();
                  }
               }
            } else {
               // The listener may be absent; in that case only the log line below records the
               // outcome.
               if (UsbDeviceSession.getListener() != null) {
                  UsbDeviceSession.getListener().onIgnored();
               }

               Log.d(UsbDeviceSession.getTag(), TextDecoder.decodeAlternate("", (short)(KeyProvider.getKey() ^ -30477)));
            }
         }
      }
   }
}
