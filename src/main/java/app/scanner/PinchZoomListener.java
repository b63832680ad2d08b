/*
 * Turns two-finger pinch gestures into changes of a ZoomableGridView's X and Y offsets and redraws
 * the grid after each scale event.
 */
package app.scanner;

import android.view.ScaleGestureDetector;

public class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomableGridView grid;

    public PinchZoomListener(ZoomableGridView grid) {
        this.grid = grid;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float prevSpanX = detector.getPreviousSpan();
        float spanX = detector.getCurrentSpan();


        // A shrinking span lowers both offsets and a growing one raises them, each by offset ×
        // span change × 2 / view width, rounded; offset 100, spans 300 to 250 and width 1000 give
        // 10. Both axes divide by the width, and equal spans change nothing but still redraw.
        if (prevSpanX - spanX > 0) {
            int lesssize_x = (Math.round(ZoomableGridView.getOffsetX(grid) * (float)(prevSpanX - spanX) * (float)2 / (float)grid.getWidth()));
            ZoomableGridView.subtractOffsetX(grid, lesssize_x);
            int lesssize_y = (Math.round(ZoomableGridView.getOffsetY(grid) * (float)(prevSpanX - spanX) * (float)2/ (float)grid.getWidth()));
            ZoomableGridView.subtractOffsetY(grid, lesssize_y);
            ZoomableGridView.setPositioned(grid, true);
        } else if (prevSpanX - spanX < 0) {
            int lesssize_x = (Math.round(ZoomableGridView.getOffsetX(grid) * (float)(spanX - prevSpanX) * (float)2 / (float)grid.getWidth()));
            ZoomableGridView.addOffsetX(grid, lesssize_x);
            int lesssize_y = (Math.round((float)(spanX - prevSpanX) * ZoomableGridView.getOffsetY(grid) * (float)2/ (float)grid.getWidth()));
            ZoomableGridView.addOffsetY(grid, lesssize_y);
            ZoomableGridView.setPositioned(grid, true);
        }

        grid.invalidate();
        // Returning true tells the detector the event was handled, so the next previous span
        // starts from this event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Do nothing
    }
}
