/*
 * Orders Endpoint2 values numerically by scheme, breaking ties numerically by query.
 */
package app.scanner;

import java.util.Comparator;

public final class VersionComparator implements Comparator<Endpoint2> {

    @Override
    public int compare(Endpoint2 o1, Endpoint2 o2) {
        // Both schemes must be decimal integers or parseInt throws NumberFormatException; parsing
        // makes "10" sort after "9".
        int endpointVersion1 = Integer.parseInt(o1.getScheme());
        int endpointVersion2 = Integer.parseInt(o2.getScheme());
        if (endpointVersion1 < endpointVersion2) {
            return -1;
        } else if (endpointVersion1 > endpointVersion2) {
            return 1;
        } else {
            // Queries are parsed only on a scheme tie, so a non-numeric query goes unchecked when
            // schemes differ.
            int passVersion1 = Integer.parseInt(o1.getQuery());
            int passVersion2 = Integer.parseInt(o2.getQuery());
            if (passVersion1 < passVersion2) {
                return -1;
            } else if (passVersion1 > passVersion2) {
                return 1;
            }
            return 0;
        }
    }
}
