package app.scanner;

/**
 * A group of QR error correction blocks: how many blocks, and the data codewords in each.
 */
public final class ECBlockGroup
{
	public final int count;
	public final int dataCodewords;

	public ECBlockGroup( int count, int dataCodewords )
	{
		this.count = count;
		this.dataCodewords = dataCodewords;
	}

	public int getCount()
	{
		return count;
	}

	public int getSize()
	{
		return count;
	}

	public int getDataCodewords()
	{
		return dataCodewords;
	}
}
