package com.galmeza;

import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.velmelia.rhoelements.ElementsCore;

/**
 * The extension that RhoElementsProxy registers: it tells the plug-in core when a page starts and finishes loading
 * (script URLs that the core runs in the page are no pages). isFromIntent records that the app was started or
 * brought back by an intent.
 */
public class GalmeZa extends AbstractRhoExtension
{
	public static boolean isFromIntent = false;

	@Override
	public boolean onNavigateStarted(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res)
	{
		ElementsCore core = RhoElementsProxy.getElementsCore();
		if (core != null && isPage(url))
		{
			core.onPageStarted(url);
		}
		return res;
	}

	@Override
	public boolean onNavigateComplete(IRhoExtManager extManager, String url, IRhoWebView webView, boolean res)
	{
		ElementsCore core = RhoElementsProxy.getElementsCore();
		if (core != null && isPage(url))
		{
			core.onPageFinished(url);
		}
		return res;
	}

	private static boolean isPage(String url)
	{
		return url != null && !url.regionMatches(true, 0, "javascript:", 0, 11);
	}
}
