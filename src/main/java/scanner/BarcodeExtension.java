package scanner;

import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;

/**
 * The barcode module's extension, registered by BarcodeFactoryRhoListener at start so that the
 * extension manager knows the module; it keeps the framework's default handling of each event.
 */
public class BarcodeExtension extends AbstractRhoExtension {
}
