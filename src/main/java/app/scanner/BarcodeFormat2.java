package app.scanner;

/**
 * Kind of a remote (SNMP) value client: READ or WRITE community, and the value type it sets (STRING, INT, LONG).
 */
public enum BarcodeFormat2 {
    READ,
    WRITE,
    STRING,
    INT,
    LONG
}
