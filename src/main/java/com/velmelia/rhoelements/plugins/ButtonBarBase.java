package com.velmelia.rhoelements.plugins;

import android.view.View;
import android.widget.AbsoluteLayout;

import com.rhomobile.rhodes.Logger;
import com.velmelia.rhoelements.PluginSetting;

/**
 * The base of the ButtonBar plug-ins: each one finds its panel in the main view and names itself; the panel stays
 * hidden until a "visibility" setting of "visible" shows it ("hidden" hides it again).
 */
public abstract class ButtonBarBase extends Plugin
{
	protected AbsoluteLayout mButtonBarPanel = null;
	protected String mButtonBarName = null;

	protected void InitialiseButtonBar()
	{
		if (mButtonBarPanel == null)
		{
			Logger.W(getClass().getSimpleName(), "no panel for button bar " + mButtonBarName);
			return;
		}
		mButtonBarPanel.setTag(mButtonBarName);
		setVisible(false);
	}

	@Override
	public void onSetting(PluginSetting setting)
	{
		if ("visibility".equalsIgnoreCase(setting.getName()))
		{
			setVisible("visible".equalsIgnoreCase(setting.getValue()));
		}
	}

	@Override
	public void onShutdown()
	{
		setVisible(false);
	}

	private void setVisible(final boolean visible)
	{
		final View panel = mButtonBarPanel;
		if (panel != null)
		{
			panel.post(new Runnable()
			{
				public void run()
				{
					panel.setVisibility(visible ? View.VISIBLE : View.GONE);
				}
			});
		}
	}
}
