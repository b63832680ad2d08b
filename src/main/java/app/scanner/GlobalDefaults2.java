/*
 * Keeps two public static, mutable settings shared by the whole process: a ratio and a label.
 */
package app.scanner;

/**
 * Holds configurable statics
 *
 */
public class GlobalDefaults2
{
    public static double ratio 							= 0.0;
    
    public static String defaultLabel       			= "";
    
}
