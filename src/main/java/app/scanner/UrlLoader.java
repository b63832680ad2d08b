/*
 * A Runnable that loads a URL into the web view held by the injection service. The URL is a
 * decoded prefix followed by the stored path. The view is looked up through host.host.service each
 * time run is called, not when the object is constructed, so it must run where that web view may
 * be used.
 */
package app.scanner;

import com.velmelia.service.InjectionService;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class UrlLoader implements Runnable {

    public final InjectionLoadTask host;
    public final String path;

    public UrlLoader(InjectionLoadTask injectionloadtask, String path) {
        host = injectionloadtask;
        this.path = path;
    }

    @Override
    public void run() {
        IRhoWebView view = InjectionService.getWebView(this.host.host.service);
        StringBuilder builder = new StringBuilder();
        // decode the URL prefix code point by code point
        short key = (short) (SeedSource.getSeed() ^ 0x3fa6);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point loses three times the key plus its index.
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
            count++;
        }
        // path is appended as given, with no escaping.
        view.loadUrl(builder.append(new String(codes, 0, count)).append(this.path).toString());
    }
}
