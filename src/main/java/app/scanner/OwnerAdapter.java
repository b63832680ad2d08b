package app.scanner;

public class OwnerAdapter extends GenericBase<ConfigEntry3> 
{
	public final ConfigStore owner;
	
	public OwnerAdapter(ConfigStore owner) 
	{
		this.owner = owner;
	}
}
