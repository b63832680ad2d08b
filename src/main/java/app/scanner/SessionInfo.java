/*
 * Plain operation record with public fields, getters and setters for priority, flags and name;
 * createHandle always returns Category3.SESSION_INFO.
 */
package app.scanner;

public class SessionInfo extends BaseOperation {
	public ParseOwner sessionKey;
	public ResultCode credentials;
	
	public int priority;
	public int flags;		
	public String name;
	

	
	
/**
 * modeA, modeB and sizeHint have no accessors, so callers read and write them directly.
 */
public short  modeA;
public short modeB;
public short  sizeHint;
	



	//Getter
	public int getPriority(){
		return this.priority;
	}
	
	//Getter
	public int getFlags(){
		return this.flags;
	}

	//Setter
	public void setPriority(int priority){
		this.priority=priority;
	}
	
	//Setter
	public void setFlags(int flags){
		this.flags=flags;
	}
	
	public void setName(String name){
		this.name=name;
	}
	
	public String getName(){
		return this.name;
	}

	@Override
	public Category3 createHandle() {
		return Category3.SESSION_INFO;
	}
}
