package app.scanner;

import java.util.ArrayList;

/**
 * The devices of CompositeReader's single-item kind (Host.ITEM): those that the scan manager finds by scanning.
 */
public class ItemProvider implements ElementSource {

    @Override
    public ArrayList<ScannerDevice> listElements() throws ScanException {
        return ServiceLocator2.appState.getScanResults();
    }
}
