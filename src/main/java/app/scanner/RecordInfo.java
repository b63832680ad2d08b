package app.scanner;

public interface RecordInfo {

	/**
	 * Returns the display name of this record.
	 * 
	 * @return name
	 */
	public String getDisplayName();

	/**
	 * Text description of the record
	 * 
	 * @return description
	 */
	public String getDescription();

	/**
	 * Return record path
	 * 
	 * @return path
	 */
	public String getPath();

	/**
	 * Return size
	 * @return size
	 */
	public long getSize();
	
	/**
	 * Content mime type 
	 * 
	 * @return  mime type
	 */

	public String getMimeType();
	
	/**
	 * Return Record URL
	 * @return URL
	 */
	public String getUrl();
	
}
