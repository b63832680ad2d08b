/*
 * Polls one host from its own thread. run loops while the inherited label is non-null and
 * isRunning() holds. On each pass where a host name is set and no request is pending, it sets
 * connecting, creates a MessageSender on the inherited session, registers itself as observer,
 * gives it a message ending in the host name, and sends it. The sender's callback, update, stores
 * the returned bind address and port, stamps lastConnected, and fires a property change. Every
 * exit from update, and each send failure, clears connecting so a later pass can try again.
 */
package app.scanner;

import java.io.IOException;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class HostMonitor4 extends PollingThread2 implements Observer {
  public static final String HOST_LABEL;
  public static final String PORT_LABEL;
  public static final String BIND_LABEL;
  public static final int RETRY_COUNT = 2;
  public String hostName = "";
  public int port = 0;
  public String bindAddress2 = "";
  public MessageSender sender;
  /**
   * Set just before a send and cleared by update or by a send failure. While it is true, run
   * starts no new request.
   */
  public boolean connecting;
  public Date lastConnected = null;
  public HostMonitor4() {
    super();
  }
  public HostMonitor4(String host, int port) {
    this(host, port, null);
  }
  /**
   * Calls the no-argument constructor first, so superclass setup runs before the host, port and
   * bind address are applied.
   */
  public HostMonitor4(String host, int port, String bindAddress) {
    this();
    setHost(host);
    setPort(port);
    setBindAddress(bindAddress);
  }
  /**
   * A null or empty name is ignored and the previous hostName is kept, so run will not send while
   * it is still empty.
   */
  public void setHostName(String host) {
    if (host != null && host.length() > 0) {
      hostName = host;
    }
  }
  public String getHostName() {
    return hostName;
  }
  public String getBindAddress2() {
    return bindAddress2;
  }
  public int getPort2() {
    return port;
  }
  public Date getLastConnected() {
    return lastConnected;
  }
  @Override
  public void action() {
    // Only a reachable host/port changes state. An unreachable one leaves every field as it was.
    if (isHostPortReachable()) {
      lastConnected = new Date();
      connecting = false;
      setRunning(true);
    }
  }
  @Override
  public void run() {
    // The loop conditions are checked once per pass. After label turns null or running is cleared,
    // the thread can still sleep for up to one updateInterval before it exits.
    while (super.label != null && isRunning()) {
      String host = getHostName();
      if (!connecting && host != null && host.length() > 0) {
        connecting = true;
        // Each attempt uses a new sender, and this monitor observes it so that update receives its
        // result.
        sender = new MessageSender(super.session, 2);
        sender.addObserver(this);
        sender.setMessage(ScannerHelpers.decodeIndexXor("", (short) (TwistKey.get() ^ 0x3f8c), (short) (TwistKey.get() ^ 0x3bf3)) + host);
        sender.setMessage(ScannerHelpers.decodeWithKey("", (short) (BaseKey.get() ^ 0x76dc)) + host);
        try {
          sender.send();
        } catch (ConfigException5 ce) {
          short key = (short) (BaseKey.get() ^ 0x4b57);
          int[] codes = new int["".length()];
          CodePointReader reader = new CodePointReader("");
          int length = 0;
          while (reader.hasNext()) {
            int cp = reader.next();
            CharCodec codec = CharCodec.forChar(cp);
            codes[length] = codec.fromCode(key + key + key + length + codec.toCode(cp));
            length++;
          }
          System.out.println(new String(codes, 0, length) + ce.getMessage());
          connecting = false;
        } catch (IOException ie) {
          System.out.println(ApkIntegrityChecker.decodeMasked("", (short) (BaseKey.get() ^ 0x2ce5)) + ie.getMessage());
          connecting = false;
        }
      }
      // Sleeps on every pass, whether or not a send happened. An interrupt is ignored and the loop
      // goes on.
      try {
        Thread.sleep(super.updateInterval);
      } catch (InterruptedException ie) {
      }
    }
  }
  @Override
  public void update(Observable obs, Object arg) {
    sender = (MessageSender)obs;
    Binding[] result = (Binding[])arg;
    if (sender.getStatus() == 0) {
      bindAddress2 = ((StringValue)result[0].getValue()).getString();
      port = ((IntValue)result[1].getValue()).getValue();
      lastConnected = new Date();
      connecting = false;
      short key = (short) (SeedKey.get() ^ 0x61cf);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int cp = reader.next();
        CharCodec codec = CharCodec.forChar(cp);
        codes[length] = codec.fromCode(key + length + codec.toCode(cp));
        length++;
      }
      // Listeners receive null old and new values, so they must read the fields again to see the
      // new address and port.
      super.firePropertyChange(new String(codes, 0, length), null, null);
    } else {
      connecting = false;
    }
  }
  static {
    int hostSecond = BaseKey.get() ^ 0x322ac159;
    HOST_LABEL = CryptoUtil.decodeXorStringC("", (short) (MixKey.get() ^ (0x554c5634 ^ 0xaab3ca4d)), (short) (MixKey.get() ^ hostSecond));

    int portFirst = BaseKey.get() ^ (0x13589612 ^ 0xde8dfbb9);
    int portSecond = MixKey.get() ^ 0x74359861;
    // Both shorts keep only the low 16 bits of the XORed keys.
    short xorKey = (short) (BaseKey.get() ^ portFirst);
    short step = (short) (BaseKey.get() ^ portSecond);
    int[] portCodes = new int["".length()];
    CodePointReader portReader = new CodePointReader("");
    int portLength = 0;
    while (portReader.hasNext()) {
      int cp = portReader.next();
      CharCodec codec = CharCodec.forChar(cp);
      int code = codec.toCode(cp);
      short[] table = XorTable.VALUES;
      // Each code is raised by the wrapped table entry XORed with (2*xorKey + index*step).
      portCodes[portLength] = codec.fromCode((table[portLength % table.length] ^ xorKey + xorKey + portLength * step) + code);
      portLength++;
    }
    PORT_LABEL = new String(portCodes, 0, portLength);

    int bindKey = OffsetKey.get() ^ 0x22f81f60;
    BIND_LABEL = CryptoUtil.decodeXorStringB("", (short) (TwistKey.get() ^ bindKey));
  }
}
