/*
 * A WebView factory that holds one WebViewApiSingleton and registers it with the extension
 * manager. registerWithManager first makes this factory the global WebViewFactorySingleton
 * instance. It then builds the extension name by lowering each code point index by three times a
 * key plus its position, and registers the singleton under that name.
 */
package app.scanner;

import com.velmelia.webview.IWebView;
import com.velmelia.webview.IWebViewFactory;
import com.velmelia.webview.IWebViewSingleton;
import com.velmelia.webview.WebViewFactorySingleton;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class WebViewExtensionFactory
        implements IWebViewFactory {

    public WebViewApiSingleton apiSingleton = new WebViewApiSingleton();

    @Override
    public IWebViewSingleton getApiSingleton() {
        return apiSingleton;
    }

    @Override
    public IWebView getApiObject(String id) {
        // Returns null for every id; only the singleton object is provided.
        return null;
    }

    public void registerWithManager(IRhoExtManager extManager) {
        WebViewFactorySingleton.setInstance(this);
        short key = (short)(PseudoRandom.getSeed() ^ 0xffffb2e9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codes[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + length));
            length++;
        }
        extManager.registerExtension(new String(codes, 0, length), apiSingleton);
    }

}
