/*
 * Holds one integer constant for a drawable resource.
 */
package app.scanner;

public final class DrawableResources {
    public static final int baseDrawable = 2130837504;
}
