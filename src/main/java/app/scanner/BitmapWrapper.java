/*
 * Pairs a BaseContext with a lazily built BitMatrix and forwards size, row, crop and rotate
 * requests to the LuminanceSource that the context owns. Crop and rotate never change this
 * instance. They get a new luminance source from the owner, attach it with withOwner and wrap the
 * result in a fresh BitmapWrapper with an empty matrix cache.
 */
package app.scanner;

/**
 * Wrapper for BaseContext source that introduces the possibility to crop and rotate.
 */
public final  class  BitmapWrapper {

	
	public final BaseContext source;
	/**
	 * Null until the first getBlackMatrix call fills it.
	 */
	public  BitMatrix blackMatrix;
	public BitmapWrapper(BaseContext source) {
		if (source == null) {
			throw new IllegalArgumentException(StringDecoder.decodeIndexXor("", (short) (854 ^ RandomSource2.getSeedValue()), (short) (11804 ^ RandomSource2.getSeedValue())));
		}
		this.source = source;
		this.blackMatrix = null;
	}

	
	public int getWidth() {
		return source.getOwner().getWidth();
	}

	
	public int getHeight() {
		return source.getOwner().getHeight();
	}


	public BitArray getRow(int y, BitArray row) throws NoMatchException {
		return source.transform(y, row);
	}


	/**
	 * The matrix is built once and then reused. If build throws NoMatchException, the cache stays
	 * null and the next call tries again.
	 */
	public BitMatrix getBlackMatrix() throws NoMatchException {
		
		
		if (blackMatrix == null) {
			blackMatrix = source.build();
		} 
		return blackMatrix;
	}

	
	public boolean isCropSupported() {
		return source.getOwner().isCropSupported();
	}

	
	public BitmapWrapper crop(int left, int top, int width, int height) {
		final LuminanceSource g = source.getOwner().crop(left, top, width, height);
		return new BitmapWrapper(source.withOwner(g));
	}

	
	public boolean isRotateSupported() {
		return source.getOwner().isRotateSupported();
	}

	
	public BitmapWrapper rotate90() {
		final LuminanceSource g = source.getOwner().rotate90();
		return new BitmapWrapper(source.withOwner(g));
	}

}
