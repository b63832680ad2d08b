/*
 * Mutable holder of a StateValue and a timestamp; neither constructor stores its owner argument.
 */
package app.scanner;

public class  StateHolder2
{
	public long timestamp;
	public StateValue state;

	public StateValue getState()
	{
		return this.state;
	}

	public void setTimestamp(long timestamp){
		this.timestamp=timestamp;
	}
	//Getter
	public long getTimestamp()
	{
		return this.timestamp;
	}

	public StateHolder2(StateOwner owner)
	{
		// Starts at StateValue.DEFAULT with timestamp 0.
		this.state = StateValue.DEFAULT;
		this.timestamp=0;
	}
	
	public StateHolder2(StateOwner owner, long timestamp, StateValue state)
	{
		this.timestamp = timestamp;
		// Stores the given state as it is, including null.
		this.state = state;
	}

	public void setState(StateValue state)
	{
		this.state = state;
	}
}
