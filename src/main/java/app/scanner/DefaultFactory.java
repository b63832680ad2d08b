/*
 * Each call supplies a fresh ValueMapBuilder or ValueListBuilder, while every call shares one
 * empty metadata map.
 */
package app.scanner;

import java.util.Collections;
import java.util.Map;

/**
 * The default type for the decoder context factory.
 */
public class DefaultFactory implements DecodeContext {


	
	/**
	 * Collections.emptyMap is immutable, so a caller that puts into getMetadata's result gets
	 * UnsupportedOperationException.
	 */
	public final Map<String,?> emptyParams;
	
	{
		emptyParams = Collections.emptyMap();

	}
	public DefaultFactory(){

	}
	@Override
	public ValueBuilder getErrorCorrection(){
		return new ValueMapBuilder();
	}

	@Override
	public ValueBuilder2 getResultPoints() {
		return new ValueListBuilder();
	}

	@Override
	public Map<String,?> getMetadata(){
		return emptyParams;
	}
}
