/*
 * Adapts ResultListener3 callbacks by passing each reported point to the target ViewfinderView's
 * addPossibleResultPoint.
 */
package app.scanner;

public final class EventForwarder2 implements ResultListener3 {
    public final ViewfinderView target;

    public EventForwarder2(ViewfinderView target) {
        this.target = target;
    }

    @Override
    public void onResult(FloatPoint node) {
        this.target.addPossibleResultPoint(node);
    }
}
