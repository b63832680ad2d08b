// Stand-in for the Rho framework's DisableSIPHandler: shows and hides the soft input panel (the on-screen
// keyboard), keeps it off when asked, and holds the app's flags about it.
package com.rhomobile.rhodes;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DisableSIPHandler {
	public static boolean disableFlag;
	public static boolean apiToggleval;

	private static DisableSIPHandler instance;

	public static synchronized DisableSIPHandler getInstance() {
		if (instance == null) {
			instance = new DisableSIPHandler();
		}
		return instance;
	}

	private static View focus() {
		RhodesActivity activity = RhodesActivity.getInstance();
		if (activity == null) {
			return null;
		}
		View view = activity.getCurrentFocus();
		return view != null ? view : activity.getMainView().getView();
	}

	private static InputMethodManager inputMethods() {
		return (InputMethodManager) RhodesActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void hide() {
		View view = focus();
		if (view != null) {
			inputMethods().hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void show() {
		View view = focus();
		if (view != null) {
			inputMethods().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	// keeps the soft input panel from showing until resetToDefault
	public void disableAllIME() {
		hide();
		setInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public void resetToDefault() {
		setInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
	}

	private static void setInputMode(int mode) {
		RhodesActivity activity = RhodesActivity.getInstance();
		if (activity != null) {
			// through the attributes: Window.setSoftInputMode leaves the mode as it is for UNSPECIFIED
			android.view.WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
			attributes.softInputMode = mode;
			activity.getWindow().setAttributes(attributes);
		}
	}
}
