package com.velmelia.nativetoolbar;

import com.rhomobile.rhodes.api.IMethodResult;
import java.util.List;
import java.util.Map;

public interface INativeToolbarSingleton {
	void create(List<Map<String, Object>> buttons, Map<String, Integer> options, IMethodResult result);
	void remove(IMethodResult result);
	void isCreated(IMethodResult result);
}
