/*
 * Declares one operation that receives ScannerParams for implementers to act on.
 */
package app.scanner;

public interface ScannerConfigurer {
    void configure(ScannerParams settings);
}
