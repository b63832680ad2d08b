/*
 * Gson type token for ConfigEntry3 that also carries the owning ConfigStore.
 */
package app.scanner;

public class OwnerAdapter extends com.google.gson.reflect.TypeToken<ConfigEntry3>
{
	public final ConfigStore owner;
	
	public OwnerAdapter(ConfigStore owner) 
	{
		this.owner = owner;
	}
}
