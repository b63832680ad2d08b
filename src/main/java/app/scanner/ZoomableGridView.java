package app.scanner;

import android.content.Context;
import android.view.View;

/**
 * A view that a pinch gesture zooms (PinchZoomListener): it keeps the horizontal and vertical offsets that the
 * gesture grows and shrinks, and whether they have been set by one.
 */
public class ZoomableGridView extends View {
    public int offsetX;
    public int offsetY;
    public boolean positioned;

    public ZoomableGridView(Context context) {
        super(context);
    }

    public static int getOffsetX(ZoomableGridView view) {
        return view.offsetX;
    }

    public static int getOffsetY(ZoomableGridView view) {
        return view.offsetY;
    }

    public static void addOffsetX(ZoomableGridView view, int delta) {
        view.offsetX += delta;
    }

    public static void addOffsetY(ZoomableGridView view, int delta) {
        view.offsetY += delta;
    }

    public static void subtractOffsetX(ZoomableGridView view, int delta) {
        view.offsetX -= delta;
    }

    public static void subtractOffsetY(ZoomableGridView view, int delta) {
        view.offsetY -= delta;
    }

    public static void setPositioned(ZoomableGridView view, boolean positioned) {
        view.positioned = positioned;
    }
}
