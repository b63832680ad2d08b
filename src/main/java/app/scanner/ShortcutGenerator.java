/*
 * Thin subclass that passes its id to ShortcutgeneratorBase and adds no behavior of its own.
 */
package app.scanner;

import com.velmelia.shortcutgenerator.IShortcutgenerator;
import com.velmelia.shortcutgenerator.ShortcutgeneratorBase;

public class ShortcutGenerator extends ShortcutgeneratorBase implements IShortcutgenerator {

    public ShortcutGenerator(final String id)
    {
        super(id);
    }
}
