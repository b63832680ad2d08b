/*
 * Wraps an MxListener in a Rhodes extension so the extension manager can hold it and reach the
 * listener through the public field.
 */
package app.scanner;

import com.velmelia.mx.MxListener;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class MxListenerExtension extends AbstractRhoExtension {
    public final MxListener listener;

    public MxListenerExtension(MxListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onNewConfig(IRhoExtManager manager, IRhoConfig config, String type, boolean startup) {
        // The result mirrors the startup flag, ignoring manager, config and type.
        return startup;
    }
}
