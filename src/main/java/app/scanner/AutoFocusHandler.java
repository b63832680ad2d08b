/*
 * Relays a camera auto-focus result to a handler registered through setHandler. The result, boxed
 * as the message object, is posted once after RESTART_DELAY_MS, and then the handler is cleared,
 * so each registration yields at most one message. A callback that arrives with no handler
 * registered only writes a debug log line built at runtime.
 */
package app.scanner;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Camera auto-focus callback that posts the focus result to a handler after a delay.
 */

public final class AutoFocusHandler implements Camera.AutoFocusCallback {

  public static final String TAG = AutoFocusHandler.class.getSimpleName();

  public static final long RESTART_DELAY_MS = 1500L;

  public Handler handler;
  public int message;

  public void setHandler(Handler handler, int message) {
    this.handler = handler;
    this.message = message;
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    // Clearing the handler after sending makes this one-shot: any further focus callbacks fall
    // through to the logging branch until setHandler is called again.
    if (handler != null) {
      Message statusMessage = handler.obtainMessage(message, success);
      handler.sendMessageDelayed(statusMessage, RESTART_DELAY_MS);
      handler = null;
    } else {
      short seed = (short) (PseudoRandom.getSeed() ^ 0xffffd336);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        int value = kind.decode(ch);
        short[] keys = KeyTable.keys;
        codes[index] = kind.encode((keys[index % keys.length] ^ (seed + seed + index)) + value);
        index++;
      }
      Log.d(TAG, new String(codes, 0, index));
    }
  }

}
