/*
 * Tears down a BluetoothSerialSession when a matching broadcast arrives. On each broadcast it
 * builds an extra key and an action name at run time, reads the device extra, and compares the
 * built name with the intent's action. On a match it asks the owning session to disconnect, using
 * the callback the session supplies for itself. The static connecting and disconnecting flags
 * shared through BluetoothSerialSession decide whether the call is made.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Disconnects the session when the matching broadcast arrives
public class BluetoothStateReceiver extends BroadcastReceiver {

  public final BluetoothSerialSession owner;

  public BluetoothStateReceiver(BluetoothSerialSession owner) {
    this.owner = owner;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    // The key and step come from NonceSource. Each code point is mapped to a GlyphMap index,
    // shifted back by (position times step) XOR key, and mapped back to a code point.
    short extraKey = (short) (NonceSource.value() ^ 0x5ba7);
    short extraStep = (short) (NonceSource.value() ^ 0x22e1);
    int[] extraChars = new int["".length()];
    CodePointCursor extraCursor = new CodePointCursor("");
    int extraCount = 0;
    while (extraCursor.hasNext()) {
      int codePoint = extraCursor.next();
      GlyphMap glyph = GlyphMap.of(codePoint);
      extraChars[extraCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (extraCount * extraStep ^ extraKey));
      extraCount++;
    }
    BluetoothDevice device = intent.getParcelableExtra(new String(extraChars, 0, extraCount));

    // The action name is built the same way, but each index is moved back by key plus position and
    // forward by shift, with both values taken from NonceSource.
    short actionKey = (short) (NonceSource.value() ^ 0x665d);
    short actionShift = (short) (NonceSource.value() ^ 0x7d53);
    int[] actionChars = new int["".length()];
    CodePointCursor actionCursor = new CodePointCursor("");
    int actionCount = 0;
    while (actionCursor.hasNext()) {
      int codePoint = actionCursor.next();
      GlyphMap glyph = GlyphMap.of(codePoint);
      actionChars[actionCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (actionKey + actionCount) + actionShift);
      actionCount++;
    }
    
    // equals is called on the built string, so a null action fails the test instead of throwing.
    if (new String(actionChars, 0, actionCount).equals(action)) {

      // Skipped while a disconnect or connect is already under way
      if (!BluetoothSerialSession.disconnecting && !BluetoothSerialSession.connecting){
        owner.disconnect(BluetoothSerialSession.getCallback(owner));
      }
    }
  }
}
