/*
 * Android click listener that ignores the view and runs the ClickAction given at construction on
 * every click.
 */
package app.scanner;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {

    public final ClickAction target;

    @Override
    public void onClick(View v) {
        target.perform();
    }

    public ClickForwarder(ClickAction target) {
        this.target = target;
    }
}
