/*
 * Runnable that hides the view resolved from a ScanHandler2 by clearing its focus and then setting
 * it to GONE. Any exception from either step is caught and logged with Logger.E rather than
 * propagated.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public class HideViewTask
    implements Runnable
{

    public HideViewTask(ScanHandler2 scanhandler)
    {
        handler = scanhandler;
    }

    @Override
    public void run()
    {
        try
        {
            // The view is resolved again for each of the two calls, and focus is cleared before
            // the view is hidden.
            ScanHandler2.resolveView(handler).clearFocus();
            ScanHandler2.resolveView(handler).setVisibility(android.view.View.GONE);
            return;
        }
        catch(Exception exception)
        {
            // The log tag is built per character from ScrambledRandom-derived keys, and the
            // exception message is logged under that tag.
            short salt = (short)(ScrambledRandom.getSeedInt() ^ 0x1c30);
            short salt2 = (short)(ScrambledRandom.getSeedInt() ^ 0x579c);
            int codes[] = new int["".length()];
            CharCursor charcursor = new CharCursor("");
            int i = 0;
            while(charcursor.hasNext())
            {
                int next = charcursor.next();
                CharCodec codec = CharCodec.forChar(next);
                codes[i] = codec.fromCode(salt + i + codec.toCode(next) - salt2);
                i++;
            }
            Logger.E(new String(codes, 0, i), exception.getMessage());
        }
    }

    public final ScanHandler2 handler;
}
