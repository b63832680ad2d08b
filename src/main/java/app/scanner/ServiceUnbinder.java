/*
 * Runnable that submits the Rhodes package name to the framework service for the owner of a
 * RhoServiceConnection. It then unbinds that owner's service connection from the current
 * RhodesActivity, and it logs a failure instead of throwing it.
 */
package app.scanner;

import android.content.ServiceConnection;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

public class ServiceUnbinder implements Runnable {
   public final RhoServiceConnection service;

   public ServiceUnbinder(RhoServiceConnection service) {
      this.service = service;
   }

   @Override
   public void run() {
      try {
         String packageName = MxServiceBinder.getRhodesPackage(this.service.owner);
         MxServiceBinder.getFrameworkService(this.service.owner).submit(packageName);
         RhodesActivity activity = RhodesActivity.getInstance();
         ServiceConnection connection = MxServiceBinder.getServiceConnection(this.service.owner);
         // unbindService is called on the RhodesActivity instance that is current when this runs,
         // with the connection that MxServiceBinder holds for the same owner.
         activity.unbindService(connection);
      } catch (Exception e) {
         short s2 = (short) (PcgRandom.getSalt() ^ 0x212d);
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor( "");
         int s3 = 0;
         while(cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int decode = kind.decode(codePoint);
            chars[s3] = kind.encode(decode - (s2 ^ s3));
            s3++;
         }
         String s4 = new String(chars, 0, s3);
         String s5 = ApkIntegrityChecker.decodeOffset( "", (short) (XorShiftRandom.getSeedInt() ^ 23365));
         // An exception from the submit or unbind steps is caught and logged as a warning with the
         // exception text appended, so run does not throw it.
         Logger.W(s4, s5 + e.toString());
      }

   }
}
