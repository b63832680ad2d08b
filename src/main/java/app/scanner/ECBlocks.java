package app.scanner;

/**
 * The error correction layout of one QR version and level: EC codewords per block and the block groups.
 */
public final class ECBlocks extends ItemGroup2
{
	public ECBlocks( int ecCodewordsPerBlock, ECBlockGroup group )
	{
		super( ecCodewordsPerBlock, group );
	}

	public ECBlocks( int ecCodewordsPerBlock, ECBlockGroup group1, ECBlockGroup group2 )
	{
		super( ecCodewordsPerBlock, group1, group2 );
	}
}
