/*
 * Receives Binder calls for IEkbService and hands each one to the IEkbService methods UWo, ktX,
 * vxX and rxX, while asInterface turns an IBinder into either the local object or an
 * EkbServiceProxy. Most interface tokens are built at run time by the same kind of loop: it walks
 * a source string code point by code point, converts each one to its CharCodec value, adds or
 * subtracts a key taken from a seed source together with the position index, and converts back.
 * onTransact checks that token on each incoming parcel before it reads any arguments, and it reads
 * them in the fixed order the caller wrote them.
 */
package app.scanner;

import android.os.Binder;

import com.symbol.ekb.IEkbService;

/**
 * Local-side IPC implementation stub class.
 */
public abstract class EkbServiceStub extends Binder implements IEkbService {
  /**
   * Assigned only by the static initializer; the constructor and onTransact build their own tokens
   * instead of reading this field.
   */
  public static final String DESCRIPTOR;
  /**
   * Transaction codes start at FIRST_CALL_TRANSACTION and rise by one per method; a sender must
   * use the same numbers, or onTransact passes the call to Binder's default handling.
   */
  public static final int TRANSACTION_setLayout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  public static final int TRANSACTION_clearLayout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  public static final int TRANSACTION_enable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  public static final int TRANSACTION_disable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

  static {
    // Each mask mixes a seed value with fixed constants; key and shift are then cast to short, so
    // only their low 16 bits count, sign-extended in the int arithmetic below.
    int keyMask = XorShiftRandom.getSeedInt() ^ 0x573ac8b7;
    int shiftMask = SeedMixer.getSeedInt() ^ (0x525cadae ^ 0x93143e0a);
    short key = (short) (MersenneTwister.nextInt() ^ keyMask);
    short shift = (short) (MersenneTwister.nextInt() ^ shiftMask);
    // The array is sized by the source's char count, which is enough because the loop writes one
    // entry per code point and a string never has more code points than chars.
    int[] descriptorChars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int descriptorLength = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      // Each code point's codec value gets key plus position plus shift added and is mapped back
      // by the same codec; for example, at position 2 the offset is key + 2 + shift.
      descriptorChars[descriptorLength] = codec.fromValue(key + descriptorLength + codec.toValue(codePoint) + shift);
      descriptorLength++;
    }
    // new String(int[], int, int) reads the entries as code points and uses only the filled
    // prefix.
    DESCRIPTOR = new String(descriptorChars, 0, descriptorLength);
  }

  /** Construct the stub at attach it to the interface. */
  public EkbServiceStub() {
    // Key and step come from the same seed source, each XORed with its own constant.
    short key = (short) (XorKeyD.getSeedInt() ^ 0x3986);
    short step = (short) (XorKeyD.getSeedInt() ^ 0x445e);
    int[] descriptorChars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int descriptorLength = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      int value = codec.toValue(codePoint);
      short[] keys = KeyTable.KEYS;
      // Because + binds tighter than ^, the KeyTable entry, chosen cyclically by position modulo
      // the table length, is XORed with key + key + position × step, and the code point's value is
      // then added.
      descriptorChars[descriptorLength] = codec.fromValue((keys[descriptorLength % keys.length] ^ key + key + descriptorLength * step) + value);
      descriptorLength++;
    }
    // attachInterface registers this object under the built token, and queryLocalInterface returns
    // it only for a matching token.
    this.attachInterface(this, new String(descriptorChars, 0, descriptorLength));
  }

  /**
   * Cast an IBinder object into an com.symbol.ekb.IEkbService interface,
   * generating a proxy if needed.
   */
  public static IEkbService asInterface(android.os.IBinder obj) {
    // A null binder yields null rather than a proxy.
    if ((obj == null)) {
      return null;
    }
    short key = (short) (XorShiftRandom.getSeedInt() ^ 0x665f);
    int[] descriptorChars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int descriptorLength = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      // Here the offset is key XOR position, added to each code point's value.
      descriptorChars[descriptorLength] = codec.fromValue((key ^ descriptorLength) + codec.toValue(codePoint));
      descriptorLength++;
    }
    android.os.IInterface iin = obj.queryLocalInterface(new String(descriptorChars, 0, descriptorLength));
    // A local object of the right type is returned as it is; anything else, including a remote
    // binder, is wrapped in a new EkbServiceProxy.
    if (((iin != null) && (iin instanceof IEkbService))) {
      return ((IEkbService) iin);
    }
    return new EkbServiceProxy(obj);
  }

  @Override
  public android.os.IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
    switch (code) {
      case INTERFACE_TRANSACTION: {
        // INTERFACE_TRANSACTION asks for the interface name, and the reply carries the string
        // built by WebDy.paramsToString.
        reply.writeString(WebDy.paramsToString("",
            (short) (PcgRandom.getSalt() ^ 0x31d), (short) (PcgRandom.getSalt() ^ 0x1579)));
        return true;
      }
      case TRANSACTION_setLayout: {
        short key = (short) (MersenneTwister.nextInt() ^ 0xffff992e);
        int[] descriptorChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int descriptorLength = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.of(codePoint);
          // This case subtracts key XOR position from each value instead of adding it.
          descriptorChars[descriptorLength] = codec.fromValue(codec.toValue(codePoint) - (key ^ descriptorLength));
          descriptorLength++;
        }
        // enforceInterface checks the token the caller wrote first, so it must run before any
        // argument is read.
        data.enforceInterface(new String(descriptorChars, 0, descriptorLength));
        String _arg0;
        // Arguments are read as string, int, string; the sender must write them in exactly this
        // order, or every value after a mismatch lands in the wrong place.
        _arg0 = data.readString();
        int _arg1;
        _arg1 = data.readInt();
        String _arg2;
        _arg2 = data.readString();
        this.UWo(_arg0, _arg1, _arg2);
        // writeNoException marks the reply as successful; with no return value, nothing else
        // follows it.
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_clearLayout: {
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7ff7);
        int[] descriptorChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int descriptorLength = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.of(codePoint);
          // The offset here is three times the key plus the position.
          descriptorChars[descriptorLength] = codec.fromValue(key + key + key + descriptorLength + codec.toValue(codePoint));
          descriptorLength++;
        }
        data.enforceInterface(new String(descriptorChars, 0, descriptorLength));
        String _arg0;
        _arg0 = data.readString();
        this.ktX(_arg0);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_enable: {
        // This case takes its token from EventHandler3.unscramble instead of an inline loop.
        data.enforceInterface(EventHandler3.unscramble("",
            (short) (MersenneTwister.nextInt() ^ 0xffffb1b1)));
        String _arg0;
        _arg0 = data.readString();
        this.vxX(_arg0);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_disable: {
        short key = (short) (PcgRandom.getSalt() ^ 0x2692);
        int[] descriptorChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int descriptorLength = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.of(codePoint);
          // The offset here is key plus position, added to each value.
          descriptorChars[descriptorLength] = codec.fromValue(key + descriptorLength + codec.toValue(codePoint));
          descriptorLength++;
        }
        data.enforceInterface(new String(descriptorChars, 0, descriptorLength));
        String _arg0;
        _arg0 = data.readString();
        this.rxX(_arg0);
        reply.writeNoException();
        return true;
      }
    }
    // Codes not handled above go to Binder's own handling, which covers system codes and otherwise
    // returns false.
    return super.onTransact(code, data, reply, flags);
  }
}
