package app.scanner;

import com.symbol.emdk.EMDKManager;

/**
 * Receives the EMDKManager instance.
 */
public interface EmdkListener {

    /**
     * @param emdkManager An instance of EMDKManager class.
     */
    void onOpened(EMDKManager emdkManager);

    void onClosed();

}
