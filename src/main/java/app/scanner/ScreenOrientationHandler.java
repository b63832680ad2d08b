/*
 * Concrete orientation class with no behaviour of its own; it passes its string argument straight
 * to the base constructor.
 */
package app.scanner;

import com.velmelia.screenorientation.IScreenOrientation;
import com.velmelia.screenorientation.ScreenOrientationBase;

public class ScreenOrientationHandler extends ScreenOrientationBase implements IScreenOrientation {
    public ScreenOrientationHandler(String str) {
        super(str);
    }
}
