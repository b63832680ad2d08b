/*
 * Declares listing, querying and removing names, each able to fail with checked exceptions.
 */
package app.scanner;

public interface RemoteService {
   String[] listNames() throws ConfigException3, ScanException4;

   String[] queryNames(String[] names) throws ConfigException3, ScanException4;

   void removeName(String name) throws ConfigException3;
}
