package app.scanner;

public class ProfileSettings2 {

	public int JG;
	public int qG;
	public ScanMode TG;
	public int wG;
	public StatusCode6 hG;
	public int yG;
	public StatusCode5 UG;
	public int iG;
	public int QG;
	public boolean zG;
	public int YG;
	public int IG;
	public int WG;
	public int jG;
	public StatusCode8 XG;
}
