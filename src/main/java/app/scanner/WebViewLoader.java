/*
 * A Runnable that fetches the web view from an InjectionService and loads into it a URL string
 * built at run time.
 */
package app.scanner;

import com.velmelia.service.InjectionService;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

public class WebViewLoader implements Runnable {

  public WebViewLoader(InjectionService service) {
    this.service = service;
  }

  @Override
  public void run() {
    IRhoWebView webView = InjectionService.getWebView(service);
    short key = (short) (KeyStream.next() ^ 0x5c84);
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      // Code point n is lowered by the key plus n, with the key derived from KeyStream; the web
      // view returned above must be non-null for loadUrl to be reached.
      codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count));
      count++;
    }
    webView.loadUrl(new String(codes, 0, count));
  }

  /**
   * The service is queried for the web view on each run, not when the loader is constructed.
   */
  public final InjectionService service;
}
