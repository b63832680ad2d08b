/*
 * Runs inventory commands on the reader named by handle through ReaderFacade, and turns any result
 * code outside the accepted ones into an exception from RfidErrors.throwFailure, with a message
 * decoded at call time.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidTagOps
{
	public int handle;
	
	public void checkStatus() throws ReaderException2, RfidException
	{
		RFIDResults res = ReaderFacade.stopInventory(this.handle);
		// Stopping accepts either sX or eo as success; any other result is raised.
		if (RFIDResults.sX != res && RFIDResults.eo != res)
		{
			RfidErrors.throwFailure(
					this.handle,
					ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 62644), (short) (MersenneTwister.nextInt() ^ 61683)),
					res,
					true);
		}
	}
	
	public void checkSimple() throws ReaderException2, RfidException
	{
		// Passes null operation, segment and config; only sX counts as success.
		RFIDResults res = ReaderFacade.performInventory(this.handle, (TagOperation) null, (SegmentData) null, (ReadConfig) null);
		if (RFIDResults.sX != res)
		{
			RfidErrors.throwFailure(
					this.handle,
					ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 20184), (short) (RandomSource2.getSeedValue() ^ 5765)),
					res,
					true);
		}
	}
	
	public void executeWith(TagOperation op, ReadConfig config, SegmentData segment) throws ReaderException2, RfidException
	{
		// ReaderFacade takes the segment before the config, the reverse of this method's parameter
		// order.
		RFIDResults res = ReaderFacade.performInventory(this.handle, op, segment, config);
		if (RFIDResults.sX != res)
		{
			RfidErrors.throwFailure(
					this.handle,
					CryptoUtil.decodeXorStringB(
							"", (short) (ScrambledRandom.getSeedInt() ^ 2039)),
					res,
					true);
		}
	}
}
