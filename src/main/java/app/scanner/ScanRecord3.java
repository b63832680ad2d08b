/*
 * Plain record of a scan, with flags, a code and four text fields.
 */
package app.scanner;

public class ScanRecord3 {
    public short flags;
    public String code;
    public String title;
    public String subtitle;
    public String label;
    public String description;
}
