package com.symbol.enterprisebrowser;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.IMxFrameworkService;
import com.zebra.valueadd.IZVAService;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import scanner.CharDecoder;
import app.scanner.CryptoUtil;
import scanner.KeyTable;
import app.scanner.LicenseCheckTask;
import app.scanner.LicenseFlags;
import app.scanner.LicenseInfo;
import app.scanner.LicenseListener;
import app.scanner.LicenseRunnable;
import app.scanner.LicenseState;
import scanner.LicenseStatus;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.StringDecoder;
import scanner.TextDecoder;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener
{

    public final long m_CheckIntervalMs2;
    
    public LicenseInfo m_licenseInfo;
    
    /** The dialog view ID. */
    public final int m_dialogViewId;
    
    /** The cancel button ID. */
    public final int m_cancelButtonId;
    
    public String m_sDeviceSerial;
    
    public String m_sActivationCode;
    public String incomeName;
    
    public IMxFrameworkService frameworkServiceB;  
    public IZVAService zvaService;
  
	public static final String EMPTY = "";
    
	public static final String EMPTY2 = "";
    
    private boolean populateResult(LicenseListener  mxFrameworksServiceV2, LicenseInfo resultToUpdate)
    {
    	resultToUpdate.holder = mxFrameworksServiceV2.holder;
    	resultToUpdate.notes  = mxFrameworksServiceV2.notes;
    	resultToUpdate.expiry = mxFrameworksServiceV2.expiry;
    	
    	if(mxFrameworksServiceV2.identity.toLowerCase().contains(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x6eb1), (short) (PcgRandom.getSalt() ^ 0x48c6))))
    	{
    		resultToUpdate.type = LicenseFlags.EXPIRY;
    	}
    	else{
    		String identity = mxFrameworksServiceV2.identity.toLowerCase();
    		// decode the first token to look for
    		short firstKey = (short) (XorKeyD.getKey() ^ 0xffffdf7a);
    		int[] firstChars = new int["".length()];
    		CharCursor firstCursor = new CharCursor("");
    		int firstCount = 0;
    		while (firstCursor.hasNext())
    		{
    			int ch = firstCursor.next();
    			CharDecoder decoder = CharDecoder.of(ch);
    			firstChars[firstCount] = decoder.charOf(firstKey + firstKey + firstKey + firstCount + decoder.codeOf(ch));
    			firstCount++;
    		}
    		if(!identity.contains(new String(firstChars, 0, firstCount)))
    		{
    			String identityAgain = mxFrameworksServiceV2.identity.toLowerCase();
    			// decode the second token to look for
    			short secondKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3174);
    			int[] secondChars = new int["".length()];
    			CharCursor secondCursor = new CharCursor("");
    			int secondCount = 0;
    			while (secondCursor.hasNext())
    			{
    				int ch = secondCursor.next();
    				CharDecoder decoder = CharDecoder.of(ch);
    				int code = decoder.codeOf(ch);
    				short[] keys = KeyTable.KEYS;
    				secondChars[secondCount] = decoder.charOf(code - (keys[secondCount % keys.length] ^ secondKey + secondCount));
    				secondCount++;
    			}
    			if(!identityAgain.contains(new String(secondChars, 0, secondCount)))
    			{
    				resultToUpdate.type = LicenseFlags.NONE;
    			}
    			else
    			{
    				resultToUpdate.type = LicenseFlags.USER;
    				resultToUpdate.email = mxFrameworksServiceV2.identity;
    			}
    		}
    		else
    		{
    			resultToUpdate.type = LicenseFlags.USER;
    			resultToUpdate.email = mxFrameworksServiceV2.identity;
    		}
    	}
    	
    	short tagKey = (short) (MersenneTwister.nextInt() ^ 0xffffd082);
    	short tagStep = (short) (MersenneTwister.nextInt() ^ 0xffff9cc0);
    	int[] tagChars = new int["".length()];
    	CharCursor tagCursor = new CharCursor("");
    	int tagCount = 0;
    	while (tagCursor.hasNext())
    	{
    		int ch = tagCursor.next();
    		CharDecoder decoder = CharDecoder.of(ch);
    		int code = decoder.codeOf(ch);
    		short[] keys = KeyTable.KEYS;
    		tagChars[tagCount] = decoder.charOf((keys[tagCount % keys.length] ^ tagKey + tagKey + tagCount * tagStep) + code);
    		tagCount++;
    	}
    	Logger.T(new String(tagChars, 0, tagCount), CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffc963)) + mxFrameworksServiceV2.category);
    	
    	if (ScannerHelpers.decodeIndexXor("", (short)(XorShiftRandom.getSeedInt() ^ 0x3618), (short)(XorShiftRandom.getSeedInt() ^ 0x4edf)).equalsIgnoreCase(mxFrameworksServiceV2.category))
    	{
    		resultToUpdate.state = LicenseState.EXEMPT;
    	}

    	resultToUpdate.company = mxFrameworksServiceV2.company;
    	resultToUpdate.product = mxFrameworksServiceV2.product;		//ProductId
    	resultToUpdate.phone   = mxFrameworksServiceV2.phone;
    	
    	short printKey = (short) (ScrambledRandom.getSeedInt() ^ 0x69b0);
    	int[] printChars = new int["".length()];
    	CharCursor printCursor = new CharCursor("");
    	int printCount = 0;
    	while (printCursor.hasNext())
    	{
    		int ch = printCursor.next();
    		CharDecoder decoder = CharDecoder.of(ch);
    		printChars[printCount] = decoder.charOf(decoder.codeOf(ch) - (printKey ^ printCount));
    		printCount++;
    	}
    	System.out.println(new String(printChars, 0, printCount));
    	return true;
    	
    }
    	
    /*
     *  Removes every 53-character marker from the given string and logs what is left.
     */
    private void removeMarkers(String stringToRemoveMarkers)
    {
    	short marker = (short) (MersenneTwister.nextInt() ^ 0xffffea75);
    	int[] markerChars = new int["".length()];
    	CharCursor markerCursor = new CharCursor("");
    	int markerCount = 0;
    	while (markerCursor.hasNext())
    	{
    		int ch = markerCursor.next();
    		CharDecoder decoder = CharDecoder.of(ch);
    		markerChars[markerCount] = decoder.charOf(marker + marker + marker + markerCount + decoder.codeOf(ch));
    		markerCount++;
    	}
    	String lineString = new String(markerChars, 0, markerCount);
    	String  stringMarker = EMPTY;
    	
    	//Remove the Marker on Name
    	int markerLength = 53;
    	int AM = stringToRemoveMarkers.indexOf(lineString);
    	while (-1 != AM)
    	{
    		stringMarker = stringToRemoveMarkers;
					//keep the text before the marker
					String beforeString = stringMarker.substring(0, AM);
					//keep the text after the marker
					String afterString = stringMarker.substring(AM + markerLength);
					//join both parts without the marker
					stringMarker = beforeString + afterString;
					stringToRemoveMarkers = stringMarker;
					AM = stringToRemoveMarkers.indexOf(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x77df)));
			}
    	short logKey = (short) (PcgRandom.getSalt() ^ 0x25c3);
    	int[] logChars = new int["".length()];
    	CharCursor logCursor = new CharCursor("");
    	int logCount = 0;
    	while (logCursor.hasNext())
    	{
    		int ch = logCursor.next();
    		CharDecoder decoder = CharDecoder.of(ch);
    		logChars[logCount] = decoder.charOf(logKey + logCount + decoder.codeOf(ch));
    		logCount++;
    	}
    	Logger.T(new String(logChars, 0, logCount), stringToRemoveMarkers);
    	}
    
    
      
    /**
     * Starts the license check on a background thread.
     */
    public void startLicenseThread()
    {
        Logger.T(ScannerHelpers.decodeSubtract("", (short)(MersenneTwister.nextInt() ^ 0xffffda75)), ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x30f), (short)(PcgRandom.getSalt() ^ 0x6f12)));
        
        // Start license thread
        LicenseCheckTask licenseCheckTask = new LicenseCheckTask(this);
        new Thread(licenseCheckTask).start();
        
    }
    
    /**
     * Posts a license task to the UI thread.
     */
    private void postToUiThread()
    {
    	RhodesActivity rhodesActivity = RhodesActivity.safeGetInstance();
    	LicenseRunnable licenseRunner = new LicenseRunnable(this);
    	
    	rhodesActivity.runOnUiThread(licenseRunner);
    }
    
    /**
     * Check if service is started.
     *
     * @return true, if service is started
     */
    public boolean checkLicense3()
    {
    	boolean m_bServiceStarted = false;
    	
    	try
    	{
    		if(frameworkServiceB != null || zvaService != null) 
			{
    			Logger.T(ApkIntegrityChecker.decodeOffset("", (short)(PcgRandom.getSalt() ^ 0x421f)), ApkIntegrityChecker.decodeRotated("", (short)(SeedSource.getSeedInt() ^ 0x36e9)));
				
    			short startKey = (short) (MersenneTwister.nextInt() ^ 0xffffdd34);
    			int[] startChars = new int["".length()];
    			CharCursor startCursor = new CharCursor("");
    			int startCount = 0;
    			while (startCursor.hasNext())
    			{
    				int ch = startCursor.next();
    				CharDecoder decoder = CharDecoder.of(ch);
    				startChars[startCount] = decoder.charOf(startKey + startCount + decoder.codeOf(ch));
    				startCount++;
    			}
    			Logger.T(new String(startChars, 0, startCount), TextDecoder.decode("", (short) (PseudoRandom.getSeed() ^ 0x44d5)));
				// Get the service status 
				LicenseStatus mxStatus = validateLicense();
				
				if (LicenseStatus.ACTIVE == mxStatus)
					m_bServiceStarted = true;
				else if (LicenseStatus.INACTIVE == mxStatus)
					m_bServiceStarted = false;
				else
					m_bServiceStarted = true; 
				
    			short doneKey = (short) (ScrambledRandom.getSeedInt() ^ 0x17fe);
    			int[] doneChars = new int["".length()];
    			CharCursor doneCursor = new CharCursor("");
    			int doneCount = 0;
    			while (doneCursor.hasNext())
    			{
    				int ch = doneCursor.next();
    				CharDecoder decoder = CharDecoder.of(ch);
    				doneChars[doneCount] = decoder.charOf(decoder.codeOf(ch) - (doneKey + doneKey + doneCount));
    				doneCount++;
    			}
    			Logger.T(new String(doneChars, 0, doneCount), StringDecoder.decode("", (short) (PseudoRandom.getSeed() ^ 0x846), (short) (PseudoRandom.getSeed() ^ 0x509c)));
			}
    		else
    		{
    			// no service is bound
    			String noServiceTag = ScannerHelpers.decodeIndexXor("", (short)(RandomSource2.getSeedValue() ^ 0x4f8c), (short)(RandomSource2.getSeedValue() ^ 0x7878));
    			short noServiceKey = (short) (PcgRandom.getSalt() ^ 0x7175);
    			int[] noServiceChars = new int["".length()];
    			CharCursor noServiceCursor = new CharCursor("");
    			int noServiceCount = 0;
    			while (noServiceCursor.hasNext())
    			{
    				int ch = noServiceCursor.next();
    				CharDecoder decoder = CharDecoder.of(ch);
    				noServiceChars[noServiceCount] = decoder.charOf(decoder.codeOf(ch) - (noServiceKey ^ noServiceCount));
    				noServiceCount++;
    			}
    			Logger.T(noServiceTag, new String(noServiceChars, 0, noServiceCount));
    		}
    	} 
    	catch (Exception e)
    	{
    		short errorKey = (short) (PcgRandom.getSalt() ^ 0x658a);
    		int[] errorChars = new int["".length()];
    		CharCursor errorCursor = new CharCursor("");
    		int errorCount = 0;
    		while (errorCursor.hasNext())
    		{
    			int ch = errorCursor.next();
    			CharDecoder decoder = CharDecoder.of(ch);
    			errorChars[errorCount] = decoder.charOf(decoder.codeOf(ch) - (errorKey + errorCount));
    			errorCount++;
    		}
    		short detailKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6360);
    		short detailOffset = (short) (XorShiftRandom.getSeedInt() ^ 0xd2c);
    		int[] detailChars = new int["".length()];
    		CharCursor detailCursor = new CharCursor("");
    		int detailCount = 0;
    		while (detailCursor.hasNext())
    		{
    			int ch = detailCursor.next();
    			CharDecoder decoder = CharDecoder.of(ch);
    			detailChars[detailCount] = decoder.charOf(detailKey + detailCount + decoder.codeOf(ch) - detailOffset);
    			detailCount++;
    		}
    		Logger.T(new String(errorChars, 0, errorCount), new String(detailChars, 0, detailCount) + e); 
    	}
    	
    	return m_bServiceStarted;
    }
    
    /**
     * Publish the provided result to the result state.
     *
     * @param resultToUpdate The result to be published
     */
    private void publishResult(LicenseInfo resultToUpdate)
    {
    	if (resultToUpdate.type == LicenseFlags.EXPIRY)
		{
    		m_licenseInfo.type = LicenseFlags.EXPIRY;
    		m_licenseInfo.holder = formatExpiryDate(resultToUpdate.holder);
    		if (LicenseState.EXEMPT == resultToUpdate.state)
        	{
        		m_licenseInfo.state = LicenseState.EXEMPT;
        	}	
        	else
        	{
        		if(isDatePast(resultToUpdate.holder))
        		{
        			m_licenseInfo.state = LicenseState.EXPIRED;	
        		}
        		else
        		{
        			m_licenseInfo.state = LicenseState.VALID;	
        		}	
        	}
		}
		else if (resultToUpdate.type == LicenseFlags.USER)
		{
			formatExpiryDate(resultToUpdate.holder);
			m_licenseInfo.type = LicenseFlags.USER;
    		m_licenseInfo.holder = resultToUpdate.holder;
    		m_licenseInfo.product = resultToUpdate.product;
    		m_licenseInfo.company = resultToUpdate.company;
    		m_licenseInfo.email = resultToUpdate.email;
    		
    		if (LicenseState.EXEMPT == resultToUpdate.state)
        	{
        		m_licenseInfo.state = LicenseState.EXEMPT;
        	}	
        	else
        	{
        		if(isDatePast(resultToUpdate.holder))
        		{
        			m_licenseInfo.state = LicenseState.EXPIRED;	
        	    }
        		else
        		{
        			m_licenseInfo.state = LicenseState.VALID;	
        		}	
        	}
		}
    	else
    	{
    		m_licenseInfo.type = LicenseFlags.NONE;
    		m_licenseInfo.state = LicenseState.VALID;
    	}
    			
		m_licenseInfo.expiry = resultToUpdate.expiry;
    }
    
    
    /**
     * Compares two strings and return the result.
     *
     * @param first first string value
     * @param second second string value
     * @return true if both match
     */
    private boolean isEqual(String first, String second)
    	{
    	boolean retVal = false;
    	    	
    		if(first.equals(second))
    		{
    			retVal = true;
    		}
		return retVal;
    	}
    
    /**
     * Always reports that the trial is not blocked.
     *
     * @param archivedLicenses ignored
     * @return false
     */
    private boolean isTrialBlocked(String archivedLicenses)
    {
    	return false;    
    }
}
