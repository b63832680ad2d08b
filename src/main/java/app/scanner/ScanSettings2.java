/*
 * Plain holder pairing a ResultHolder status with CodeType3 settings; both fields start null.
 */
package app.scanner;

public class ScanSettings2 {

    public ResultHolder status;

    public CodeType3 settings;

}
