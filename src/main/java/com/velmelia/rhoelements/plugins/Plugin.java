package com.velmelia.rhoelements.plugins;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.ElementsCore;
import com.velmelia.rhoelements.NavigateException;
import com.velmelia.rhoelements.PluginSetting;

/**
 * The base of the plug-ins. ElementsCore creates them, hands each the settings that name it and tells it of the
 * life cycle and of page loads; a plug-in sends its events out by navigating to the callback URL that a setting gave.
 */
public abstract class Plugin
{
	public abstract void onSetting(PluginSetting setting);

	public abstract void onShutdown();

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onPageStarted(String url)
	{
	}

	public void onPageFinished(String url)
	{
	}

	public void navigate(String url) throws NavigateException
	{
		ElementsCore core = Common.getElementsCore();
		if (core == null)
		{
			throw new NavigateException("No browser to navigate to " + url);
		}
		core.navigate(url);
	}

	/**
	 * Sends an event to its callback URL. "%json" in the URL stands for an object of all names and values, each
	 * "%s" for the next value; a URL that has neither gets the values as its query (a javascript: URL stays as it is).
	 * Nothing is sent when no callback URL is set.
	 */
	public void navigate(String url, String[] names, String[] values) throws NavigateException
	{
		if (url == null || url.length() == 0)
		{
			return;
		}
		if (names == null || values == null || names.length != values.length)
		{
			throw new NavigateException("Event names and values do not match for " + url);
		}
		boolean script = url.regionMatches(true, 0, "javascript:", 0, 11);
		String target = url;
		if (target.contains("%json"))
		{
			JSONObject object = new JSONObject();
			try
			{
				for (int i = 0; i < names.length; i++)
				{
					object.put(names[i], values[i] == null ? "" : values[i]);
				}
			}
			catch (JSONException e)
			{
				throw new NavigateException(e.getMessage());
			}
			target = target.replace("%json", object.toString());
		}
		else if (target.contains("%s"))
		{
			StringBuilder built = new StringBuilder();
			int from = 0;
			int next = 0;
			int at;
			while ((at = target.indexOf("%s", from)) >= 0)
			{
				String value = next < values.length && values[next] != null ? values[next] : "";
				built.append(target, from, at).append(script ? JSONObject.quote(value) : encode(value));
				from = at + 2;
				next++;
			}
			target = built.append(target.substring(from)).toString();
		}
		else if (!script)
		{
			StringBuilder built = new StringBuilder(target);
			for (int i = 0; i < names.length; i++)
			{
				built.append(i == 0 && target.indexOf('?') < 0 ? '?' : '&');
				built.append(encode(names[i])).append('=').append(encode(values[i] == null ? "" : values[i]));
			}
			target = built.toString();
		}
		navigate(target);
	}

	private static String encode(String value) throws NavigateException
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new NavigateException(e.getMessage());
		}
	}
}
