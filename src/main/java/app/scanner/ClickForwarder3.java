/*
 * Adapts a ClickAction to a View click listener: each click calls perform(), and the clicked view
 * is ignored.
 */
package app.scanner;

import android.view.View;

public class ClickForwarder3 implements View.OnClickListener {
	
	public final ClickAction action;
	public ClickForwarder3(ClickAction action) { this.action = action; }

	@Override
	public void onClick(View v) {
		action.perform();
	}
}
