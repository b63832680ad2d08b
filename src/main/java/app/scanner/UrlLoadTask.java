/*
 * Loads into the service's web view a URL made of a prefix decoded at runtime followed by path.
 */
package app.scanner;

import com.velmelia.service.InjectionService;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class UrlLoadTask implements Runnable {
    public final InjectionCallback page;
    public final String path;

    public UrlLoadTask(InjectionCallback page, String path) {
        this.page = page;
        this.path = path;
    }

    @Override
    public void run() {
        IRhoWebView wv = InjectionService.getWebView(this.page.service);
        short key = (short) (XorKeyD.getKey() ^ 0x2f1b);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharTable table = CharTable.of(c);
            int code = table.toCode(c);
            short[] keys = KeyTable.keys;
            // Because + binds tighter than ^, each code is reduced by the cycled KeyTable entry
            // XOR (key + position).
            chars[count] = table.fromCode(code - (keys[count % keys.length] ^ key + count));
            count++;
        }
        wv.loadUrl(new StringBuilder().append(new String(chars, 0, count)).append(path).toString());
    }
}
