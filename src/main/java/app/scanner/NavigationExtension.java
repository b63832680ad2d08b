/*
 * Hooks web view navigation through the extension framework and lets a NavigationHandler gate it
 * with a one-shot flag. Before each navigation it logs a message plus the current flag; if the
 * flag is off it asks the handler to cancel, then clears the flag, so an allowance covers only the
 * next navigation.
 */
package app.scanner;

import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class NavigationExtension extends AbstractRhoExtension {
    public final NavigationHandler handler;
    
    public NavigationExtension(final NavigationHandler handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public boolean onBeforeNavigate(final IRhoExtManager ext, final String url, final IRhoWebView view, final boolean isInternal) {
        final short messageKey = (short) (SaltSeed.value() ^ 0xffffbec3);
        final int[] messageChars = new int["".length()];
        final CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            final int offset = transform.toOffset(codePoint);
            final short[] keys = KeyTable.KEYS;
            messageChars[messageLength] = transform.fromOffset(offset - (keys[messageLength % keys.length] ^ messageKey + messageLength));
            messageLength++;
        }
        System.out.println(new String(messageChars, 0, messageLength) + NavigationHandler.isNavigationAllowed(this.handler));
        if (!NavigationHandler.isNavigationAllowed(this.handler)) {
            this.handler.cancel(null);
        }
        // The reset runs whether or not navigation was allowed, so the flag must be set again
        // before each navigation to permit.
        NavigationHandler.setNavigationAllowed(this.handler, false);
        return false;
    }
}
