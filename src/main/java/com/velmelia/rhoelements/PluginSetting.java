package com.velmelia.rhoelements;

/**
 * One setting for a plug-in: the plug-in it is meant for, the setting's name and its value.
 */
public class PluginSetting
{
	private final String plugin;
	private final String name;
	private final String value;

	public PluginSetting(String plugin, String name, String value)
	{
		this.plugin = plugin;
		this.name = name;
		this.value = value;
	}

	public String getPlugin()
	{
		return plugin;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
