/*
 * Mutable holder for a scan's text, orientation and position, exposed through public fields and
 * plain getters and setters.
 */
package app.scanner;

public class ScanResult6 {
	public String text;
	public int orientation;
	public int position;
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getOrientation() {
		return orientation;
	}
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
