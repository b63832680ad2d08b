/*
 * Reads a raw response for the client connection set up by ClientBase. parseResponse aborts first
 * on a pending error message. Otherwise it parses the bytes through UsmSecurityModel to get the
 * variable bindings. It returns a loaded PayloadWrapper only for a binding node tagged 0xa0 that
 * is enabled, and returns null for anything else. clone rebuilds a connection from the same host
 * and port fields and copies state into it.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ResponseParser extends ClientBase {

   public ResponseParser(String host, int port) throws IOException {
      super(host, port);
   }

   public ResponseParser(String host, int port, String user) throws IOException {
      super(host, port, user);
   }

   public ResponseParser(String host, int port, String user, String password) throws IOException {
      super(host, port, user, password);
   }

   @Override
   public AbstractOption parseResponse(byte[] data) throws ScanError, IOException {
      // A pending error from the base connection stops parsing before any bytes are read.
      String msg = errorMessage();
      if (msg != null)
         throw new ScanError(msg);

      byte wholeMsg[] = new byte[data.length];
      System.arraycopy(data, 0, wholeMsg, 0, data.length);
      UsmSecurityModel usm = new UsmSecurityModel();
      ContainerBox sm = usm.parseMessage(new ByteArrayInputStream(data));
      int maxSize = usm.getMaxSize(sm);
      BindingNode varbinds = usm.processIncoming(this, sm, wholeMsg, true);
      AbstractOption pdu = null;
      if (varbinds != null) {
         // Any other tag, or a disabled node, leaves pdu null and the method returns null.
         if ((varbinds.getTag() == (byte) 0xa0) && (varbinds.isEnabled()))
            pdu = new PayloadWrapper(this);
         else {
            // Logs the rejected node only when debugLevel is above 3.
            if (TlvElement.debugLevel > 3) {
               System.out.println(new StringBuffer().append(getClass().getName())
                     .append(ScanUtils.decodeSliced("", (short) (PcgRandom.getSalt() ^ 0xffff9cc4)))
                     .append(varbinds.describe())
                     .append(ScanUtils.decodeXorCipher("", (short) (RandomSource.getNoise() ^ 0x5640),
                           (short) (RandomSource.getNoise() ^ 0x1485))).toString());
            }
         }
      }
      if (pdu != null) {
         pdu.load(varbinds);
         // Keeps the size taken from the parsed message header on the PDU.
         pdu.maxSize = new Integer(maxSize);
      }
      return pdu;
   }

   /**
    * Decoded once, at class initialization.
    */
   public static final String DEFAULT_TEXT = ScannerHelpers.decodeAddDifference("", (short) (Soother.generateSaltedKey() ^ (0xac17103 ^ 0x1081fb9b ^ 0x1a40f7ea)), (short) (Soother.generateSaltedKey() ^ (0x7c2ca429 ^ 0x7c2ca09c)));

   @Override
   public Object clone() throws CloneNotSupportedException {
      try {
         return (ResponseParser) copyState(new ResponseParser(this.host, this.port, this.bindAddress, this.socketType));
      } catch (IOException e) {
         StringBuffer buffer = new StringBuffer();
         short shift = (short) (Crypts.getSeedValue() ^ 0x37d8);
         short step = (short) (Crypts.getSeedValue() ^ 0x5ff3);
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharTable table = CharTable.of(c);
            int code = table.toCode(c);
            short[] keys = KeyTable.keys;
            chars[count] = table.fromCode(code - (keys[count % keys.length] ^ count * step + shift));
            count++;
         }
         // The message is a decoded prefix followed by the IOException's message.
         throw new CloneNotSupportedException(buffer.append(new String(chars, 0, count)).append(e.getMessage()).toString());
      }
   }
}
