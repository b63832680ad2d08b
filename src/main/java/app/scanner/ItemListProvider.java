/*
 * Lists elements by returning the decoded results held by the shared ServiceLocator2.appState.
 */
package app.scanner;

import java.util.ArrayList;

public class ItemListProvider implements ElementSource {

    @Override
    public ArrayList<ScannerDevice> listElements() throws ScanException {
        return ServiceLocator2.appState.getDecodedResults();
    }
}
