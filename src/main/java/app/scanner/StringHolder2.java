/*
 * Holds one public static string that any code in the process can read or replace.
 */
package app.scanner;

public class StringHolder2 {

    public static String value = "";
}
