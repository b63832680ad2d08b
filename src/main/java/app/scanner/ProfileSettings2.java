package app.scanner;

public class ProfileSettings2 {

	public int JG;
	public int qG;
	public WbG TG;
	public int wG;
	public lqG hG;
	public int yG;
	public sDG UG;
	public int iG;
	public int QG;
	public int zG;
	public int YG;
	public int IG;
	public int WG;
	public int jG;
	public oA XG;
}
