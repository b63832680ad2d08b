/*
 * Carries six mutable values (timestamp, priority, status, name, width and height) behind plain
 * getters and setters with no checks. The numeric fields start at -1 and name at null until set,
 * and the setters accept any value, including negatives.
 */
package app.scanner;

public class MediaInfo {
	public MediaInfo() {
	}

	public long timestamp = -1;
	public int priority = -1;
	public int status = -1;
	public String name = null;
	public int width = -1;
	public int height = -1;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int w) {
		width = w;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
