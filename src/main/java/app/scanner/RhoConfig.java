/*
 * Singleton adapter that answers the platform's IRhoConfig lookups from a Config object set at
 * runtime. getString is the base lookup. The typed getters turn a missing value into
 * ValueNotFoundException, and parse failures become the same exception with the original error as
 * its cause.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.util.Config;

public class RhoConfig implements IRhoConfig {

    public static final String TAG = RhoConfig.class.getSimpleName();

    public static RhoConfig instance = null;

    public Config config;

    /**
     * Logs on every call, creates the instance on the first call and returns that same instance
     * afterwards; the method uses no locking.
     */
    public static RhoConfig getInstance() {
        Logger.D(TAG, ScanUtils.decodeShifted(
                "",
                (short) (PcgRandom.getSalt() ^ 0x7CC1),
                (short) (PcgRandom.getSalt() ^ 0x1409)));

        if (instance == null) {
            instance = new RhoConfig();
        }

        return instance;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    @Override
    public String getString(String name) {
        // Returns null while no Config has been set.
        return config != null ? config.getValue(name) : null;
    }

    @Override
    public boolean isExist(String name) {
        // Unlike getString, this reads config directly, so setConfig must have been called first.
        return config.getValue(name) != null;
    }

    private void resetState() {
    }

    @Override
    public boolean getBool(String name) throws ValueNotFoundException {
        // A missing value throws an exception; any present value that does not equal the built
        // string returns false.
        String value = getString(name);

        if (value == null) {
            throw new ValueNotFoundException(name);
        } else {
            // Builds the comparison string by subtracting k + i from the decoded form of the
            // character at position i of the literal.
            final short k = (short) (PcgRandom.getSalt() ^ 0x3721);
            String obf = "\t";
            final int[] cps = new int[obf.length()];
            int i = 0;
            final IntChar cursor = new IntChar(obf);
            while (cursor.hasNext()) {
                final int cp = cursor.nextChar();
                final CharKind kind = CharKind.kindOf(cp);
                final int key = k + i;
                final int decoded = kind.decode(cp);
                final int shifted = decoded - key;
                cps[i++] = kind.encode(shifted);
            }
            return value.equals(new String(cps, 0, i));
        }
    }

    @Override
    public int getInt(String name) throws ValueNotFoundException {
        String value = getString(name);

        if (value == null) {
            throw new ValueNotFoundException(name);
        }

        // For example, "42" returns 42, while "4.2" or an out-of-range number throws
        // ValueNotFoundException with the parse error as its cause.
        try {
            return Integer.parseInt(value);
        } catch (Throwable e) {
            throw new ValueNotFoundException(name, e);
        }
    }

    @Override
    public double getDouble(String name) throws ValueNotFoundException {
        String value = getString(name);

        if (value == null) {
            throw new ValueNotFoundException(name);
        }

        // For example, "4.2" returns 4.2; text that cannot be parsed is wrapped like in getInt.
        try {
            return Double.parseDouble(value);
        } catch (Throwable e) {
            throw new ValueNotFoundException(name, e);
        }
    }

}
