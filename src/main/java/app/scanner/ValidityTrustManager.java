package app.scanner;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that verifies server certificates with the platform's default trust manager
 * and optionally checks the validity period of every certificate in the chain
 */
public class ValidityTrustManager implements X509TrustManager {

  public final boolean checkValidity;

  /**
   * Constructor
   *
   * @param checkValidity Flag indicating whether to check certificate validity
   */
  public ValidityTrustManager(boolean checkValidity) {
    this.checkValidity = checkValidity;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) {
    // client certificate verification not supported
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager().checkServerTrusted(chain, authType);
    if (checkValidity) {
      for (int index = 0; index < chain.length; index++) {
        chain[index].checkValidity();
      }
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return TrustManagers.getEmptyCertificates();
  }

  private static X509TrustManager platformTrustManager() throws CertificateException {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new CertificateException(e);
    }
    throw new CertificateException("No X509TrustManager available");
  }

}
