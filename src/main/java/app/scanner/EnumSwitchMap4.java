/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.scanner;

class EnumSwitchMap4 {
}
