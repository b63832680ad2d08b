/*
 * NFC service that passes a key algorithm name to EzNFCBase and adds nothing else.
 */
package app.scanner;

import com.velmelia.eznfc.EzNFCBase;
import com.velmelia.eznfc.IEzNFC;

public class NfcService extends EzNFCBase implements IEzNFC  {
    public NfcService(String keyAlgorithm) {
        super(keyAlgorithm);
    }
}
