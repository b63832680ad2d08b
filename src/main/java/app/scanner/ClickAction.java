package app.scanner;

import android.os.Handler;

/**
 * The screen that a click or a decode result is handed to: it performs its action and gives the
 * handler that decode results are posted to.
 */
public interface ClickAction {
    void perform();

    Handler getHandler();
}
