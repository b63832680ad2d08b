package app.scanner;

import java.security.cert.X509Certificate;

/**
 * Trust-manager helpers: the empty list of accepted issuers that ValidityTrustManager reports.
 */
public final class TrustManagers {

    private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];

    private TrustManagers() {
    }

    public static X509Certificate[] getEmptyCertificates() {
        return EMPTY_CERTIFICATES;
    }
}
