package app.scanner;

/**
 * An RFID reader as the reader list shows it: name, address, description and its connection settings.
 */
public class RfidReader2 {
	public String name;
	public String address;
	public String description;
	public final ReaderInfo info;

	public RfidReader2(String name, String address, ReaderInfo info) {
		this.name = name;
		this.address = address;
		this.info = info;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ReaderInfo getInfo() {
		return info;
	}
}
