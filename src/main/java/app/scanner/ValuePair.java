package app.scanner;

public final class ValuePair 
{
	public CipherKey left;
	public PairedEntry right;

	public ValuePair(CipherKey left, PairedEntry right)
	{
		super();

		this.left = left;
		this.right = right;
	}

	/**
	 * Getter for left.
	 * 
	 * @return the left
	 */
	public CipherKey getLeft()
	{
		return left;
	}

	/**
	 * Getter for right.
	 * 
	 * @return the right
	 */
	public PairedEntry getRight()
	{
		return right;
	}
}
