// Stand-in for the Rho framework's NativeBar: a toolbar (type 0, below the page) or a tab bar (type 1,
// above the page) of buttons made from the page's items ("label", "action"); a button loads its action.
package com.rhomobile.rhodes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.util.PerformOnUiThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeBar {
	public static final int TOOLBAR_TYPE = 0;
	public static final int TABBAR_TYPE = 1;

	private static LinearLayout toolbar;
	private static LinearLayout tabbar;
	private static List<Map<String, Object>> tabs;
	private static int activeTab;

	public static void create(final int type, final List<Map<String, Object>> items, Map<String, ?> options, final IMethodResult result) {
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				RhodesActivity activity = RhodesActivity.safeGetInstance();
				if (type == TABBAR_TYPE) {
					removeTabbar();
				} else {
					removeToolbar();
				}
				LinearLayout bar = new LinearLayout(activity);
				bar.setOrientation(LinearLayout.HORIZONTAL);
				for (int i = 0; i < items.size(); i++) {
					Map<String, Object> item = items.get(i);
					Button button = new Button(activity);
					Object label = item.get("label");
					button.setText(label != null ? String.valueOf(label) : "");
					final int index = i;
					button.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							if (type == TABBAR_TYPE) {
								selectTab(index, result);
							} else {
								runAction(items.get(index));
							}
						}
					});
					bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
				}
				activity.getMainView().addBar(bar, type == TABBAR_TYPE);
				if (type == TABBAR_TYPE) {
					tabbar = bar;
					tabs = items;
					activeTab = 0;
				} else {
					toolbar = bar;
				}
			}
		});
	}

	private static void runAction(Map<String, Object> item) {
		Object action = item.get("action");
		if (action != null) {
			RhoExtManager.getInstance().navigate(String.valueOf(action));
		}
	}

	private static void selectTab(int index, IMethodResult result) {
		activeTab = index;
		runAction(tabs.get(index));
		if (result != null) {
			Map<String, Object> event = new HashMap<String, Object>();
			event.put("tab_index", index);
			result.set(event);
		}
	}

	public static void removeToolbar() {
		if (toolbar != null) {
			RhodesActivity.safeGetInstance().getMainView().removeBar(toolbar);
			toolbar = null;
		}
	}

	public static void removeTabbar() {
		if (tabbar != null) {
			RhodesActivity.safeGetInstance().getMainView().removeBar(tabbar);
			tabbar = null;
			tabs = null;
		}
	}

	public static boolean isToolbarStarted() {
		return toolbar != null;
	}

	public static boolean isTabbarStarted() {
		return tabbar != null;
	}

	public static int activeTab() {
		return activeTab;
	}

	public static void switchTab(final int index) {
		PerformOnUiThread.exec(new Runnable() {
			public void run() {
				if (tabs != null && index >= 0 && index < tabs.size()) {
					selectTab(index, null);
				}
			}
		});
	}
}
