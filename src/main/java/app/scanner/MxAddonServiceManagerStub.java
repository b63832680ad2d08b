/*
 * Server-side Binder dispatcher for IMxAddonServiceManager. A subclass supplies the abstract
 * service methods; this class unpacks incoming transactions, calls those methods and packs their
 * results. The constructor registers the object under a descriptor string built at run time.
 * asInterface uses such a string to return this same object when caller and service share a
 * process, or an AddonServiceProxy otherwise. Every string the class uses, the descriptor and each
 * per-call interface token, is computed at run time from seed values and key constants, either
 * inline through StringCursor and CharTransformsA or through the decoder classes.
 */
package app.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;

/**
 * Binder对象的桩实现
 */
public abstract class MxAddonServiceManagerStub extends Binder implements
		IMxAddonServiceManager {
	/**
	 * Construct the stub and attach it to the interface.
	 */
	public MxAddonServiceManagerStub() {
		// The short cast keeps only the low 16 bits of the XOR as a signed value, so a result of
		// 0x0001ffff becomes (short) 0xffff, which is -1, and later arithmetic sees a number
		// between -32768 and 32767.
		short key = (short) (GammaSeed.value() ^ 0xffffe927);
		// codes has one slot per source character, and index counts the filled slots, so new
		// String(codes, 0, index) takes exactly the code points produced.
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasMore()) {
			int ch = cursor.next();
			// forType picks a transform for each character, which maps it to a code and back; in
			// between, the code is lowered by key plus the position, so with key 3 the character
			// at index 2 drops by 5.
			CharTransformsA transform = CharTransformsA.forType(ch);
			codes[index] = transform.fromCode(transform.toCode(ch) - (key + index));
			++index;
		}
		// attachInterface ties this object to the built descriptor; queryLocalInterface finds this
		// stub only when it is given the identical string, so both places must produce the same
		// text.
		this.attachInterface(this, new String(codes, 0, index));
	}
	
	/**
	 * Converts an IBinder to the interface type. If the IBinder is in the same
	 * process, the local interface object itself is returned; otherwise a
	 * proxy object that wraps the remote one is returned.
	 * 
	 * @param obj
	 *            A IBinder of the server that the client wants to talk to, may
	 *            be null.
	 * @return the local interface object, a proxy wrapping the remote
	 *         implementation, or null if obj is null.
	 */
	public static IMxAddonServiceManager asInterface(
			IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		// queryLocalInterface returns non-null only for a binder in this process that attached an
		// interface under the same descriptor; the two DeltaSeed values XORed with different
		// constants give the decoder its two short keys.
		IInterface iin = obj.queryLocalInterface(AlphaDecoder.decode("",
				(short) (DeltaSeed.value() ^ 0x40ae), (short) (DeltaSeed.value() ^ 0x3447)));
		// The instanceof test guards the cast, so a local object registered under this descriptor
		// but of another type falls through to the proxy.
		if (((iin != null) && (iin instanceof IMxAddonServiceManager))) {
			return ((IMxAddonServiceManager) iin);
		}
		// Remote binders, and local ones that fail the check, are wrapped so that calls go out as
		// transactions handled by onTransact on the service side.
		return new AddonServiceProxy(obj);
	}
	
	/**
	 * Returns the underlying binder interface for this service.
	 */
	@Override
	public IBinder asBinder() {
		// The stub is itself the Binder, so no separate object is created.
		return this;
	}
	
	// Every call checks an interface token that is decoded on the spot.
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// Each case follows one sequence: check the interface token, read arguments in the order
		// the sender wrote them, call the subclass method, write the no-exception header, then
		// write any result. Changing the order or types read in a case without changing the sender
		// misaligns every later field in the parcel.
		switch (code) {
			case TRANSACTION_UtX: {
				// enforceInterface reads the token at the parcel's current position and throws
				// SecurityException if it differs, so it must run before any argument is read.
				data.enforceInterface(BetaDecoder.decodeShifted("",
						(short) (AlphaSeed.value() ^ 0x5c0d)));
				boolean _result_ = this.UtX();
				// writeNoException precedes the result because the caller reads the exception
				// header first; booleans travel as int 1 or 0.
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_kxX: {
				data.enforceInterface(BetaDecoder.decodeWithKeys("",
						(short) (EpsilonSeed.value() ^ 0xffff93be), (short) (EpsilonSeed.value() ^ 0xfffff754)));
				this.kxX();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_OxX: {
				// Two keys: each code is lowered by key plus index and then raised by key2, so key
				// 10 and key2 4 at index 1 give a net shift of -7.
				short key = (short) (GammaSeed.value() ^ 0xffff9a9d);
				short key2 = (short) (GammaSeed.value() ^ 0xffffc4b1);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					codes[index] = transform.fromCode(transform.toCode(ch) - (key + index) + key2);
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				this.OxX();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_WpX: {
				data.enforceInterface(GammaDecoder.decodeShifted("",
						(short) (DeltaSeed.value() ^ 0x166b)));
				this.WpX();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_dxX: {
				data.enforceInterface(DeltaDecoder.decodeWithKeys("",
						(short) (DeltaSeed.value() ^ 0x4460), (short) (DeltaSeed.value() ^ 0x5121)));
				boolean _result_ = this.dxX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_bmX: {
				short key = (short) (ZetaSeed.value() ^ 0x9a8);
				short key2 = (short) (ZetaSeed.value() ^ 0xcc4);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					int charCode = transform.toCode(ch);
					// index % table.length cycles through KeyTable.VALUES, so a four-entry table
					// gives entry 1 at index 5; an empty table would make the modulo throw
					// ArithmeticException.
					short[] table = KeyTable.VALUES;
					// Java precedence groups this as table[...] ^ (key + key + index * key2),
					// which is then added to the character code; with key 3 and key2 5 at index 2,
					// the table entry is XORed with 16.
					codes[index] = transform.fromCode((table[index % table.length] ^ key + key + index * key2) + charCode);
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _result_ = this.bmX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_bxX: {
				data.enforceInterface(DeltaDecoder.decodeShifted("",
						(short) (GammaSeed.value() ^ 0xffff8ef7)));
				boolean _result_ = this.bxX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_PxX: {
				short key = (short) (ZetaSeed.value() ^ 0x2179);
				short key2 = (short) (ZetaSeed.value() ^ 0x7e88);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// Multiplication binds before XOR, so the shift is (index * key2) ^ key; key2
					// 2 and key 1 at index 3 give 6 ^ 1 = 7, added to the code.
					codes[index] = transform.fromCode((index * key2 ^ key) + transform.toCode(ch));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _result_ = this.PxX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_IxX: {
				short key = (short) (GammaSeed.value() ^ 0xffffd338);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// The shift XORs key with the position instead of adding it: key 8 subtracts 9
					// at index 1 and 0 at index 8.
					codes[index] = transform.fromCode(transform.toCode(ch) - (key ^ index));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _result_ = this.IxX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_HuX: {
				data.enforceInterface(GammaDecoder.decodeMasked("",
						(short) (DeltaSeed.value() ^ 0x256e)));
				boolean _result_ = this.HuX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_MJo: {
				short key = (short) (EtaSeed.value() ^ 0x3709);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					int charCode = transform.toCode(ch);
					short[] table = KeyTable.VALUES;
					// Here the table entry is XORed with key + index and subtracted, the opposite
					// direction from the bmX case.
					codes[index] = transform.fromCode(charCode - (table[index % table.length] ^ key + index));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _arg0_;
				// A boolean argument arrives as an int, and any nonzero value counts as true.
				_arg0_ = (0 != data.readInt());
				boolean _result_ = this.MJo(_arg0_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_tuX: {
				short key = (short) (BetaSeed.value() ^ 0x57f5);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// The shift key + index is added, the mirror of the subtraction in the
					// constructor.
					codes[index] = transform.fromCode(key + index + transform.toCode(ch));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _result_ = this.tuX();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_GMo: {
				data.enforceInterface(BetaDecoder.decodeOffset("",
						(short) (GammaSeed.value() ^ 0xffffe276)));
				boolean _arg0_;
				_arg0_ = (0 != data.readInt());
				boolean _result_ = this.GMo(_arg0_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_yJo: {
				data.enforceInterface(BetaDecoder.decodeMasked("",
						(short) (EtaSeed.value() ^ 0x2cbd)));
				java.lang.String _arg0_;
				// Both strings are read in the sender's order; readString yields null when the
				// sender wrote null, and the value is passed on as is.
				_arg0_ = data.readString();
				java.lang.String _arg1_;
				_arg1_ = data.readString();
				this.yJo(_arg0_, _arg1_);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_VZX: {
				data.enforceInterface(EpsilonDecoder.decodeWithKeys("",
						(short) (EtaSeed.value() ^ 0x6cc0), (short) (EtaSeed.value() ^ 0x5d10)));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				java.lang.String _result_ = this.VZX(_arg0_);
				reply.writeNoException();
				// writeString accepts null, so a null result from the subclass reaches the caller
				// as null.
				reply.writeString(_result_);
				return true;
			}
			case TRANSACTION_bfo: {
				short key = (short) (ThetaSeed.value() ^ 0x2acc);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// Same shift rule as the constructor, with the key taken from ThetaSeed
					// instead of GammaSeed.
					codes[index] = transform.fromCode(transform.toCode(ch) - (key + index));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _result_ = this.bfo();
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_aWo: {
				short key = (short) (ThetaSeed.value() ^ 0x4409);
				short key2 = (short) (ThetaSeed.value() ^ 0x5678);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// The net shift key + index - key2 is added to the code.
					codes[index] = transform.fromCode(key + index + transform.toCode(ch) - key2);
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				boolean _arg0_;
				_arg0_ = (0 != data.readInt());
				boolean _result_ = this.aWo(_arg0_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_sZX: {
				short key = (short) (EpsilonSeed.value() ^ 0xfffffe5b);
				short key2 = (short) (EpsilonSeed.value() ^ 0xffff8149);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					int charCode = transform.toCode(ch);
					short[] table = KeyTable.VALUES;
					// Grouping is table[...] ^ (index * key2 + key), and the result is subtracted
					// from the code.
					codes[index] = transform.fromCode(charCode - (table[index % table.length] ^ index * key2 + key));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				java.lang.String _result_ = this.sZX();
				reply.writeNoException();
				reply.writeString(_result_);
				return true;
			}
			case TRANSACTION_Ufo: {
				data.enforceInterface(BetaDecoder.decodeShifted("",
						(short) (EpsilonSeed.value() ^ 0xffff8711)));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				boolean _result_ = this.Ufo(_arg0_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_xuX: {
				data.enforceInterface(BetaDecoder.decodeWithKeys("",
						(short) (DeltaSeed.value() ^ 0x291a), (short) (DeltaSeed.value() ^ 0x68f9)));
				java.lang.String _result_ = this.xuX();
				reply.writeNoException();
				reply.writeString(_result_);
				return true;
			}
			case TRANSACTION_AxX: {
				short key = (short) (EpsilonSeed.value() ^ 0xffffee17);
				short key2 = (short) (EpsilonSeed.value() ^ 0xffffb24e);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// Same two-key rule as the OxX case, with keys from EpsilonSeed.
					codes[index] = transform.fromCode(transform.toCode(ch) - (key + index) + key2);
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				java.lang.String _arg1_;
				_arg1_ = data.readString();
				boolean _result_ = this.AxX(_arg0_, _arg1_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_MxX: {
				data.enforceInterface(GammaDecoder.decodeShifted("",
						(short) (AlphaSeed.value() ^ 0x6ff0)));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				java.lang.String _arg1_;
				_arg1_ = data.readString();
				boolean _result_ = this.MxX(_arg0_, _arg1_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_wfo: {
				data.enforceInterface(DeltaDecoder.decodeWithKeys("",
						(short) (ZetaSeed.value() ^ 0x6d16), (short) (ZetaSeed.value() ^ 0x5c67)));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				java.lang.String _arg1_;
				_arg1_ = data.readString();
				boolean _result_ = this.wfo(_arg0_, _arg1_);
				reply.writeNoException();
				reply.writeInt(((_result_) ? 1 : 0));
				return true;
			}
			case TRANSACTION_sJo: {
				short key = (short) (ThetaSeed.value() ^ 0x4662);
				short key2 = (short) (ThetaSeed.value() ^ 0x5025);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					int charCode = transform.toCode(ch);
					short[] table = KeyTable.VALUES;
					// Same table rule as the bmX case, with keys from ThetaSeed.
					codes[index] = transform.fromCode((table[index % table.length] ^ key + key + index * key2) + charCode);
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				java.lang.String _arg0_;
				// The arguments are a string and then a boolean sent as an int, in that order.
				_arg0_ = data.readString();
				boolean _arg1_;
				_arg1_ = (0 != data.readInt());
				this.sJo(_arg0_, _arg1_);
				reply.writeNoException();
				// A void method writes no result; the reply holds only the no-exception header.
				return true;
			}
			case TRANSACTION_rpX: {
				short key = (short) (ThetaSeed.value() ^ 0x393b);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int index = 0;
				while (cursor.hasMore()) {
					int ch = cursor.next();
					CharTransformsA transform = CharTransformsA.forType(ch);
					// (key ^ index) is added here, the opposite direction from the IxX case.
					codes[index] = transform.fromCode((key ^ index) + transform.toCode(ch));
					++index;
				}
				data.enforceInterface(new String(codes, 0, index));
				java.lang.String _arg0_;
				_arg0_ = data.readString();
				java.lang.String _result_ = this.rpX(_arg0_);
				reply.writeNoException();
				reply.writeString(_result_);
				return true;
			}
			case INTERFACE_TRANSACTION: {
				// This case has no token check; it answers a descriptor query by writing the
				// string from the paired decoder, keyed by two DeltaSeed values.
				reply.writeString(EpsilonDecoder.decodePaired("",
						(short) (DeltaSeed.value() ^ 0x4195), (short) (DeltaSeed.value() ^ 0x1251)));
				return true;
			}
    }
    // Any code not matched above is left to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }
  
  /**
   * The codes are consecutive from FIRST_CALL_TRANSACTION, and a sender must use these same
   * values, so inserting or renumbering one shifts every code after it.
   */
  public static final int TRANSACTION_UtX = (IBinder.FIRST_CALL_TRANSACTION + 0);
  public static final int TRANSACTION_kxX = (IBinder.FIRST_CALL_TRANSACTION + 1);
  public static final int TRANSACTION_OxX = (IBinder.FIRST_CALL_TRANSACTION + 2);
  public static final int TRANSACTION_WpX = (IBinder.FIRST_CALL_TRANSACTION + 3);
  public static final int TRANSACTION_dxX = (IBinder.FIRST_CALL_TRANSACTION + 4);
  public static final int TRANSACTION_bmX = (IBinder.FIRST_CALL_TRANSACTION + 5);
  public static final int TRANSACTION_bxX = (IBinder.FIRST_CALL_TRANSACTION + 6);
  public static final int TRANSACTION_PxX = (IBinder.FIRST_CALL_TRANSACTION + 7);
  public static final int TRANSACTION_IxX = (IBinder.FIRST_CALL_TRANSACTION + 8);
  public static final int TRANSACTION_HuX = (IBinder.FIRST_CALL_TRANSACTION + 9);
  public static final int TRANSACTION_MJo = (IBinder.FIRST_CALL_TRANSACTION + 10);
  public static final int TRANSACTION_tuX = (IBinder.FIRST_CALL_TRANSACTION + 11);
  public static final int TRANSACTION_GMo = (IBinder.FIRST_CALL_TRANSACTION + 12);
  public static final int TRANSACTION_yJo = (IBinder.FIRST_CALL_TRANSACTION + 13);
  public static final int TRANSACTION_VZX = (IBinder.FIRST_CALL_TRANSACTION + 14);
  public static final int TRANSACTION_bfo = (IBinder.FIRST_CALL_TRANSACTION + 15);
  public static final int TRANSACTION_aWo = (IBinder.FIRST_CALL_TRANSACTION + 16);
  public static final int TRANSACTION_sZX = (IBinder.FIRST_CALL_TRANSACTION + 17);
  public static final int TRANSACTION_Ufo = (IBinder.FIRST_CALL_TRANSACTION + 18);
  public static final int TRANSACTION_xuX = (IBinder.FIRST_CALL_TRANSACTION + 19);
  public static final int TRANSACTION_AxX = (IBinder.FIRST_CALL_TRANSACTION + 20);
  public static final int TRANSACTION_MxX = (IBinder.FIRST_CALL_TRANSACTION + 21);
  public static final int TRANSACTION_wfo = (IBinder.FIRST_CALL_TRANSACTION + 22);
  public static final int TRANSACTION_sJo = (IBinder.FIRST_CALL_TRANSACTION + 23);
  public static final int TRANSACTION_rpX = (IBinder.FIRST_CALL_TRANSACTION + 24);
  
  /**
   * Assigned once in the static block below; class initialization completes that block before the
   * field can be read.
   */
  public static final String DESCRIPTOR;

  // Decodes the interface descriptor.
  static {
    // seed is a full int from AlphaSeed; only its low 16 bits survive into key2, after the XOR
    // with BetaSeed and the short cast.
    int seed = AlphaSeed.value() ^ 0xcdd53fc4;
    // The two literals share the upper half 0x2061, which cancels, so their XOR is 0x61d4 before
    // it is combined with BetaSeed.
    short key = (short) (BetaSeed.value() ^ (0x20619eee ^ 0x2061ff3a));
    short key2 = (short) (BetaSeed.value() ^ seed);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasMore()) {
      int ch = cursor.next();
      CharTransformsA transform = CharTransformsA.forType(ch);
      // Each code is lowered by key plus index and again by key2, so key 3 and key2 4 at index 2
      // give a drop of 9.
      codes[index] = transform.fromCode(transform.toCode(ch) - (key + index) - key2);
      ++index;
    }
    // Only the first index slots are used, one for each character the cursor produced.
    DESCRIPTOR = new String(codes, 0, index);
  }

}
