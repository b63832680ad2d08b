/*
 * Loads, once in the constructor, the private key and certificate chain stored under one alias of
 * a KeyStore, using the given password as the key password. The results are kept in final fields
 * and returned by the getters without further store access.
 */
package app.scanner;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 Holds the alias, private key and certificate chain for a specific
 key store alias.
 */

public class KeyEntry {
   public final String alias;
   public KeyEntry(KeyStore keyStore,
                    final String alias,
                    final String password)
      throws GeneralSecurityException
   {
      this.alias = alias;
      // The password must be non-null because toCharArray is called on it. The cast fails with
      // ClassCastException if the alias holds a key that is not a PrivateKey.
      privateKey = (PrivateKey)keyStore.getKey(this.alias,
         password.toCharArray());
      Certificate[] chain = keyStore.getCertificateChain(this.alias);
      X509Certificate[] certificates =
         new X509Certificate[chain.length];
      // Each chain element is cast to X509Certificate, so a chain with any non-X.509 certificate
      // makes the constructor throw ClassCastException.
      for(int i = 0; i < chain.length; i++)
      {
         certificates[i] =
            (X509Certificate)chain[i];
      }
      certificateChain = certificates;
   }
   public final X509Certificate[] certificateChain;

   public final X509Certificate[] getCertificateChain()
   {
      return certificateChain;
   }

   public final PrivateKey privateKey;

   public final PrivateKey getPrivateKey()
   {
      return privateKey;
   }

   public final String getAlias()
   {
      return alias;
   }
}
