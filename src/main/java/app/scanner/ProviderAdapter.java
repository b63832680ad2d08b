/*
 * Adapts a BatchReader to ProviderInterface, passing batch reads through and turning
 * ReaderException into ConfigException3.
 */
package app.scanner;

public class ProviderAdapter implements ProviderInterface {
	
	public BatchReader delegate;
	
	
	public ProviderAdapter(ChannelHolder reference) {
		
		
		// Only a SESSION status gets a ResponseParser2 delegate; any other status leaves delegate
		// null.
		if (reference.getStatus() == ProviderType.SESSION) {
			this.delegate = new ResponseParser2(reference);
		}
	}

	
	
	@Override
	public String[] getStrings(int start) throws ConfigException3 {
		
		try {
			return delegate.readBatch(start);
		}catch(ReaderException e) {
			// Only the localized message is carried over; the original exception is not attached
			// as a cause.
			throw new ConfigException3(e.getLocalizedMessage());
		}
		
	}

}
