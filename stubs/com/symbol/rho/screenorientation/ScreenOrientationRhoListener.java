// Stand-in for the browser framework's screen-orientation listener (com.symbol.rho.screenorientation
// .ScreenOrientationRhoListener): XG registers the screen-orientation singleton, which the listener then holds.
package com.symbol.rho.screenorientation;

import com.velmelia.screenorientation.IScreenOrientationSingleton;

public class ScreenOrientationRhoListener {

    private static IScreenOrientationSingleton singleton;

    public static void XG(IScreenOrientationSingleton screenOrientation) {
        singleton = screenOrientation;
    }

    public static IScreenOrientationSingleton getSingleton() {
        return singleton;
    }
}
