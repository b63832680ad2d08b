/*
 * Waits half a second on its own thread, then sends a command string as key events through
 * Instrumentation. If ReaderSession is enabled and has a context, it also sends a broadcast. An
 * interrupted wait is logged, and the typing still goes ahead. Failures while typing or
 * broadcasting are caught, printed and logged instead of ending the thread with an exception.
 */
package app.scanner;

import android.app.Instrumentation;
import android.content.Intent;

import com.rhomobile.rhodes.Logger;

public class DelayedBroadcastThread extends Thread {
  
  /**
   * Set in the constructor and sent unchanged by run. It is also appended to the debug log line at
   * the start of run.
   */
  public String command;
  
  public DelayedBroadcastThread(String command) {
    this.command = command;
  }

  @Override
  public void run() {
    Logger.D(LiteralDecoder.unmask("", (short) (KeySeed.value() ^ 0x59db)),
      StringDecoder.decodePair("", (short) (ShiftSeed.value() ^ 0x6689), (short) (ShiftSeed.value() ^ 0xa3e)) + command);
    try {
      // A fixed 500 ms pause before the keys are sent. An interruption only cuts it short and does
      // not cancel the send.
      sleep(500);      
    } catch (InterruptedException e) {
      e.printStackTrace();
      // Decode the obfuscated log tag
      short mask = (short) (CipherSeed.value() ^ 0x50d4);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        int ordinal = codec.toOrdinal(codePoint);
        short[] shifts = KeyTable.SHIFTS;
        chars[count] = codec.fromOrdinal(ordinal - (shifts[count % shifts.length] ^ mask + count));
        count++;
      }
      Logger.E(new String(chars, 0, count), LiteralDecoder.decode("",
        (short) (OffsetSeed.value() ^ 0xffffeb3d)) + e.getMessage());
    }

    try {
      Instrumentation inst = new Instrumentation();
      // sendStringSync is a blocking Instrumentation call that Android rejects on the main thread.
      // This code must therefore run on the worker thread, started with start() rather than by
      // calling run directly.
      inst.sendStringSync(command);

      // The keys have already been sent before these checks. A disabled session or a missing
      // context skips only the broadcast, not the typing.
      if (ReaderSession.isDisabled()) return;

      Intent intent = new Intent();
      intent.setAction(StringDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffb0bf)));
      if (ReaderSession.getContext() == null) return;
      ReaderSession.getContext().sendBroadcast(intent);

      // Decode the obfuscated log message
      short mask = (short) (PadSeed.value() ^ 0x59aa);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[count] = codec.fromOrdinal(mask + mask + mask + count + codec.toOrdinal(codePoint));
        count++;
      }
      System.out.println(new String(chars, 0, count));
    } catch (Exception e) {
      System.out.println(TextDecoder.unscramble("", (short) (CipherSeed.value() ^ 0x4b89)) + e.getMessage());
      Logger.E(TextDecoder.decode("", (short) (KeySeed.value() ^ 0x7825)),
        LabelDecoder.unmaskPair("", (short) (MaskSeed.value() ^ 0x7451), (short) (MaskSeed.value() ^ 0x15ca)) + e.getMessage());
    }
  }
}
