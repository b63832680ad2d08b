/*
 * Registers and unregisters a home-key broadcast receiver on a Context, using one IntentFilter
 * built in the constructor. setListener must run before register, because it is what creates the
 * receiver; until then register and unregister do nothing.
 */
package app.scanner;

import android.content.Context;
import android.content.IntentFilter;

public class ReceiverRegistrar
{
	public static final String tag;
	public HomeKeyReceiver receiver;
	public Context context;
	public IntentFilter filter;
	public HomeKeyListener listener;

	static {
		// The seed mixes KeySeedA's value with a fixed XOR of three constants; the cast keeps its
		// low 16 bits.
		final short seed = (short) (KeySeedA.getSeedInt() ^ (0x6DD9919B ^ 0x39A32808 ^ 0x547ABA27));
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			chars[length] = codec.encode(codec.decode(codePoint) - (seed + length));
			length++;
		}
		tag = new String(chars, 0, length);
	}
	
	/**
	 * Static accessor that returns the listener of the given registrar.
	 */
	public static HomeKeyListener getListener(final ReceiverRegistrar instance) {
		return instance.listener;
	}
	
	public ReceiverRegistrar(final Context context) {
		super();
		this.context = context;
		this.filter = new IntentFilter(StringDecoderM.decode("", (short) (KeySeedA.getSeedInt() ^ 0x4D9E), (short) (KeySeedA.getSeedInt() ^ 0x7B73)));
	}
	
	public void setListener(final HomeKeyListener listener) {
		this.listener = listener;
		// A new receiver is built on each call, and unregister removes only the most recently
		// created one.
		this.receiver = new HomeKeyReceiver(this);
	}
	
	public void register() {
		if (this.receiver != null) {
			this.context.registerReceiver(this.receiver, this.filter);
		}
	}
	
	public void unregister() {
		if (this.receiver != null) {
			// Android throws IllegalArgumentException if this receiver was never registered, so
			// unregister must follow a matching register.
			this.context.unregisterReceiver(this.receiver);
		}
	}
}
