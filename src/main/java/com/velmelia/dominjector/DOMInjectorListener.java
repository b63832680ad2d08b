/*
 * Registers a DomInjectExtension with the Rhodes extension manager when the application is
 * created, under a name built at runtime. A static initializer builds extensionName the same way
 * when the class loads. Both loops walk a string with CharCursor, turn each character into its
 * CharKind code, subtract a key-derived amount that grows with the position, and map the result
 * back to a character.
 */
package com.velmelia.dominjector;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.DomInjectExtension;
import app.scanner.MersenneTwister;
import app.scanner.ScrambledRandom;

public class DOMInjectorListener extends AbstractRhoListener {
	public static String extensionName;

	// the name is decoded at class load time
	static {
		// Both values come from the same seed source XORed with different constants; the short
		// cast keeps only the low 16 bits.
		short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4e39);
		short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x55ac);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.forChar(ch);
			// The shift is key + n + offset, so with key 3 and offset 1 the character at n = 2 has
			// its code lowered by 6 before fromCode maps it back.
			codes[n] = kind.fromCode(kind.toCode(ch) - (key + n) - offset);
			n++;
		}
		// Only the first n slots are used, matching the number of characters the cursor yielded.
		extensionName = new String(codes, 0, n);
	}

    public void onCreateApplication(IRhoExtManager manager) {
        // Adding the listener first means this object receives later lifecycle callbacks even if
        // registration below throws.
        manager.addRhoListener(this);
        
        DomInjectExtension domInjectExtension = new DomInjectExtension();
        
        // Registration goes through the global RhoExtManager instance, not the manager argument.
        IRhoExtManager extManager = RhoExtManager.getInstance();
        // decode the extension name it is registered under
        short key = (short) (MersenneTwister.nextInt() ^ 0xffffaf20);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.forChar(ch);
            // Unlike the static block, only key + n is subtracted here, with no separate offset.
            codes[n] = kind.fromCode(kind.toCode(ch) - (key + n));
            n++;
        }
        extManager.registerExtension(new String(codes, 0, n), domInjectExtension);
    }
}
