package app.scanner;

/**
 * The popup that PopupFactory makes for a request.
 */
public class PopupImpl implements PopupResult {
    public final PopupRequest request;

    public PopupImpl(PopupRequest request) {
        this.request = request;
    }
}
