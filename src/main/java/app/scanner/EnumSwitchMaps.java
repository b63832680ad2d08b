/*
 * Empty class that declares no fields, methods or state.
 */
package app.scanner;

public class EnumSwitchMaps {
}
