package com.velmelia.nativetabbar;

import com.rhomobile.rhodes.api.IMethodResult;
import java.util.List;
import java.util.Map;

public interface INativeTabbarSingleton {
	void create(List<Map<String, Object>> tabs, Map<String, Object> options, IMethodResult result);
	void remove(IMethodResult result);
	void currentTabIndex(IMethodResult result);
	void switchTab(int index, IMethodResult result);
	void setTabBadge(int index, String badge, IMethodResult result);
	void removeTab(int index, IMethodResult result);
	void isCreated(IMethodResult result);
}
