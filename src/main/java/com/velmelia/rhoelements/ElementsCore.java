package com.velmelia.rhoelements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.velmelia.rhoelements.plugins.KeyCapturePlugin;
import com.velmelia.rhoelements.plugins.Plugin;
import com.velmelia.rhoelements.plugins.TTSSpeechSynthesis;

/**
 * The plug-in core. RhoElementsProxy hands it the activity's life cycle; it keeps the plug-ins, creating each one
 * when a setting first names it, and hands every setting to the plug-in it names. Settings come from the pages'
 * meta tags (http-equiv names the plug-in, content holds "name:value" pairs separated by ';', both first rewritten
 * by the EMMLRegexPatterns), which a script reads after each page load and passes back through the "elementsCore"
 * JavaScript interface. It also navigates for the plug-ins, shows the settings and debug buttons, and turns a
 * captured video into Base64 data for a page callback.
 */
public class ElementsCore
{
	public static final int RESULT_VIDEO_CODE = 0x5649;
	public static final int SETTINGS_DIALOG = 0x5345;
	public static final String JS_INTERFACE = "elementsCore";
	public static final String TTS_JS_INTERFACE = "TTSSpeechSynthesis";

	private static final String TAG = ElementsCore.class.getSimpleName();
	private static final String PLUGIN_PACKAGE = Plugin.class.getPackage().getName() + ".";
	private static final String META_SCRIPT = "javascript:(function(){if(!window." + JS_INTERFACE + ")return;"
			+ "var m=document.getElementsByTagName('meta');for(var i=0;i<m.length;i++){"
			+ "var h=m[i].getAttribute('http-equiv');"
			+ "if(h)" + JS_INTERFACE + ".meta(h,m[i].getAttribute('content')||'');}})();";

	/** The Base64 data of the last captured video, until a page callback has taken it. */
	public String base64Data = null;

	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<BroadcastReceiver> customReceivers = new ArrayList<BroadcastReceiver>();
	private Activity activity = null;
	private View topView = null;
	private String homePage = null;
	private String currentPage = null;
	private LinearLayout buttonBar = null;
	private View settingsButton = null;
	private final List<View> debugButtons = new ArrayList<View>();
	private android.webkit.WebView configuredView = null;

	public void onCreate(Activity a, View topView, Bundle extras)
	{
		this.activity = a;
		this.topView = topView;
		Common.mainActivity = a;
		Common.elementsCore = this;
		Common.internalDataPath = "/Android/data/" + a.getPackageName() + "/";
		Logger.T(TAG, "created");
	}

	public void onStart(Activity a)
	{
		activity = a;
		Common.mainActivity = a;
	}

	public void onResume(Activity a)
	{
		for (Plugin plugin : pluginList())
		{
			plugin.onResume();
		}
	}

	public void onPause(Activity a)
	{
		for (Plugin plugin : pluginList())
		{
			plugin.onPause();
		}
	}

	public void onStop(Activity a)
	{
	}

	public void onDestroy(Activity a)
	{
		for (Plugin plugin : pluginList())
		{
			plugin.onShutdown();
		}
		synchronized (plugins)
		{
			plugins.clear();
		}
	}

	/** A new start: go to the page that the intent names, or home when a new configuration was loaded. */
	public void onNewIntent(Intent intent, boolean newConfig)
	{
		Uri data = intent != null ? intent.getData() : null;
		if (data != null)
		{
			navigate(data.toString());
		}
		else if (newConfig)
		{
			browserHome();
		}
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		Logger.T(TAG, "configuration changed: " + newConfig.orientation);
	}

	public boolean onKeyDispatchFromActivity(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			KeyCapturePlugin.backKeyPressFlag = true;
		}
		return false;
	}

	// ---- plug-ins and their settings

	/** Rewrites one meta tag by the EMML patterns and hands each of its settings to the plug-in it names. */
	public void applyMeta(String httpEquiv, String content)
	{
		String plugin = rewrite(httpEquiv.trim(), EMMLRegexPatterns.regExPatternsHE);
		String settings = rewrite(content == null ? "" : content.trim(), EMMLRegexPatterns.regExPatternsCT);
		for (String part : settings.split(";"))
		{
			part = part.trim();
			if (part.length() == 0)
			{
				continue;
			}
			int colon = part.indexOf(':');
			String name = colon < 0 ? part : part.substring(0, colon).trim();
			String value = colon < 0 ? "" : part.substring(colon + 1).trim();
			handSetting(new PluginSetting(plugin, name, value));
		}
	}

	public void handSetting(PluginSetting setting)
	{
		Plugin plugin = getPlugin(setting.getPlugin());
		if (plugin == null)
		{
			Logger.W(TAG, "no plug-in " + setting.getPlugin() + " for " + setting.getName());
			return;
		}
		plugin.onSetting(setting);
	}

	public Plugin getPlugin(String name)
	{
		String key = name.toLowerCase(Locale.ROOT);
		synchronized (plugins)
		{
			Plugin plugin = plugins.get(key);
			if (plugin == null)
			{
				plugin = createPlugin(name);
				if (plugin != null)
				{
					plugins.put(key, plugin);
				}
			}
			return plugin;
		}
	}

	private static Plugin createPlugin(String name)
	{
		for (String candidate : new String[] { name, name + "Plugin" })
		{
			Class<?> type;
			try
			{
				type = Class.forName(PLUGIN_PACKAGE + candidate);
			}
			catch (ClassNotFoundException e)
			{
				continue;
			}
			if (type == TTSSpeechSynthesis.class)
			{
				return TTSSpeechSynthesis.getInstance();
			}
			if (!Plugin.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers()))
			{
				continue;
			}
			try
			{
				return (Plugin) type.getConstructor().newInstance();
			}
			catch (Exception e)
			{
				Logger.E(TAG, "cannot create plug-in " + candidate + ": " + e);
				return null;
			}
		}
		return null;
	}

	private List<Plugin> pluginList()
	{
		synchronized (plugins)
		{
			return new ArrayList<Plugin>(plugins.values());
		}
	}

	private static String rewrite(String text, String[][] patterns)
	{
		for (String[] pattern : patterns)
		{
			if (pattern[0] == null || pattern[0].length() == 0)
			{
				continue;
			}
			try
			{
				text = text.replaceAll(pattern[0], pattern[1]);
			}
			catch (PatternSyntaxException e)
			{
				Logger.W(TAG, "bad EMML pattern: " + e.getMessage());
			}
		}
		return text;
	}

	// ---- pages

	public void onPageStarted(String url)
	{
		if (homePage == null)
		{
			homePage = url;
		}
		currentPage = url;
		for (Plugin plugin : pluginList())
		{
			plugin.onPageStarted(url);
		}
	}

	public void onPageFinished(String url)
	{
		IRhoWebView webView = getWebViewInstance();
		if (webView != null)
		{
			webView.loadUrl(META_SCRIPT);
		}
		for (Plugin plugin : pluginList())
		{
			plugin.onPageFinished(url);
		}
	}

	public void navigate(String url)
	{
		if (url.regionMatches(true, 0, "javascript:", 0, 11))
		{
			IRhoWebView webView = getWebViewInstance();
			if (webView != null)
			{
				webView.loadUrl(url);
			}
			return;
		}
		RhoExtManager.getInstance().navigate(url);
	}

	public void browserHome()
	{
		if (homePage != null)
		{
			navigate(homePage);
		}
	}

	public IRhoWebView getWebViewInstance()
	{
		return RhoExtManager.getInstance().getWebView();
	}

	/** Lets pages run script, and gives them the meta-tag bridge and the speech synthesis. */
	public void configureWebKit()
	{
		IRhoWebView webView = getWebViewInstance();
		if (webView == null || !(webView.getView() instanceof android.webkit.WebView)
				|| webView.getView() == configuredView)
		{
			return;
		}
		configuredView = (android.webkit.WebView) webView.getView();
		configuredView.getSettings().setJavaScriptEnabled(true);
		configuredView.addJavascriptInterface(new MetaBridge(), JS_INTERFACE);
		TTSSpeechSynthesis tts = TTSSpeechSynthesis.getInstance();
		synchronized (plugins)
		{
			plugins.put(TTSSpeechSynthesis.class.getSimpleName().toLowerCase(Locale.ROOT), tts);
		}
		configuredView.addJavascriptInterface(tts, TTS_JS_INTERFACE);
	}

	private class MetaBridge
	{
		@JavascriptInterface
		public void meta(final String httpEquiv, final String content)
		{
			Activity a = activity;
			if (a == null || httpEquiv == null)
			{
				return;
			}
			a.runOnUiThread(new Runnable()
			{
				public void run()
				{
					applyMeta(httpEquiv, content);
				}
			});
		}
	}

	// ---- settings and debug buttons

	public void enableSettingsButton(boolean enable)
	{
		if (enable && settingsButton == null)
		{
			settingsButton = addButton("Settings", new View.OnClickListener()
			{
				@SuppressWarnings("deprecation")
				public void onClick(View v)
				{
					activity.showDialog(SETTINGS_DIALOG);
				}
			});
		}
		else if (!enable && settingsButton != null)
		{
			removeButton(settingsButton);
			settingsButton = null;
		}
	}

	public void enableDebugButtons(boolean enable)
	{
		if (enable && debugButtons.isEmpty())
		{
			debugButtons.add(addButton("Back", new View.OnClickListener()
			{
				public void onClick(View v)
				{
					android.webkit.WebView view = pageView();
					if (view != null && view.canGoBack())
					{
						view.goBack();
					}
				}
			}));
			debugButtons.add(addButton("Forward", new View.OnClickListener()
			{
				public void onClick(View v)
				{
					android.webkit.WebView view = pageView();
					if (view != null && view.canGoForward())
					{
						view.goForward();
					}
				}
			}));
			debugButtons.add(addButton("Reload", new View.OnClickListener()
			{
				public void onClick(View v)
				{
					android.webkit.WebView view = pageView();
					if (view != null)
					{
						view.reload();
					}
				}
			}));
			debugButtons.add(addButton("Quit", new View.OnClickListener()
			{
				public void onClick(View v)
				{
					RhoExtManager.getInstance().quitApp();
				}
			}));
		}
		else if (!enable)
		{
			for (View button : debugButtons)
			{
				removeButton(button);
			}
			debugButtons.clear();
		}
	}

	public Dialog onCreateDialog(int id)
	{
		if (id != SETTINGS_DIALOG || activity == null)
		{
			return null;
		}
		final EditText address = new EditText(activity);
		address.setSingleLine(true);
		address.setText(currentPage);
		return new AlertDialog.Builder(activity)
				.setTitle("Settings")
				.setView(address)
				.setPositiveButton("Go", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						String url = address.getText().toString().trim();
						if (url.length() > 0)
						{
							navigate(url);
						}
					}
				})
				.setNeutralButton("Home", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						browserHome();
					}
				})
				.setNegativeButton("Cancel", null)
				.create();
	}

	private android.webkit.WebView pageView()
	{
		IRhoWebView webView = getWebViewInstance();
		return webView != null && webView.getView() instanceof android.webkit.WebView
				? (android.webkit.WebView) webView.getView() : null;
	}

	private View addButton(String label, View.OnClickListener action)
	{
		if (!(topView instanceof ViewGroup))
		{
			Logger.W(TAG, "no view to put the " + label + " button in");
			return null;
		}
		if (buttonBar == null)
		{
			buttonBar = new LinearLayout(activity);
			buttonBar.setOrientation(LinearLayout.HORIZONTAL);
			((ViewGroup) topView).addView(buttonBar, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(action);
		buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		return button;
	}

	private void removeButton(View button)
	{
		if (button != null && buttonBar != null)
		{
			buttonBar.removeView(button);
			if (buttonBar.getChildCount() == 0)
			{
				((ViewGroup) topView).removeView(buttonBar);
				buttonBar = null;
			}
		}
	}

	// ---- video capture

	/** Reads the captured video and keeps it as Base64 data for the page callback that asks for it. */
	public void writeVideoCapture(Uri video)
	{
		if (video == null || activity == null)
		{
			return;
		}
		InputStream in = null;
		try
		{
			in = activity.getContentResolver().openInputStream(video);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
			{
				bytes.write(buffer, 0, n);
			}
			base64Data = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		}
		catch (IOException e)
		{
			Logger.E(TAG, "cannot read captured video " + video + ": " + e.getMessage());
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					// closed
				}
			}
		}
	}

	// ---- custom receivers

	public void registerCustomReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		activity.registerReceiver(receiver, filter);
		synchronized (customReceivers)
		{
			customReceivers.add(receiver);
		}
	}

	public void unRegisterCustomReceiver()
	{
		synchronized (customReceivers)
		{
			for (BroadcastReceiver receiver : customReceivers)
			{
				try
				{
					activity.unregisterReceiver(receiver);
				}
				catch (IllegalArgumentException e)
				{
					Logger.W(TAG, "receiver was not registered: " + e.getMessage());
				}
			}
			customReceivers.clear();
		}
	}
}
