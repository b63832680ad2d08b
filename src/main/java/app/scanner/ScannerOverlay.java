/*
 * Drives a SignatureView drawn over the Rhodes web view, using the config and callback held by
 * BaseResultHandler. reset creates the view on first use, attaches it to the web view's parent and
 * shows it. The setters update config through super and then restyle or reposition the view.
 * fetchResult captures the view as a bitmap for FileOpener, and finish hides the view, detaches it
 * and drops it so the next reset builds a new one.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.util.ContextFactory;

public class ScannerOverlay extends BaseResultHandler {
    public static final String TAG;

    static {
        TAG = Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ (0x1f3e1edd ^ 0x44b65a59 ^ 0xa477f8d7)));
    }

    /**
     * Null until reset creates it and again after finish; fetchResult, onError, onSuccess and
     * finish check it, but applyLayout, setBorder and the direct layout fallbacks do not, so those
     * need reset to have run first.
     */
    public SignatureView overlay;

    /**
     * A no-argument Handler binds to the Looper of the thread running the constructor, so posted
     * layout updates run on that thread, and the object must be built on a thread that has a
     * Looper.
     */
    public Handler handler = new Handler();

    /**
     * Static accessor that LayoutTask uses to reach the view.
     */
    public static SignatureView getOverlay(ScannerOverlay owner) {
        return owner.overlay;
    }

    /**
     * With no overlay it returns without calling result. The target path is a built string when
     * outputFormat matches another built string ignoring case, otherwise config.fileName; the
     * bitmap, compression format and both colours then go to FileOpener.openFile along with
     * result.
     */
    @Override
    public void fetchResult(final IMethodResult result) {
       if (overlay == null)
            return;

        String summary = config.outputFormat;
        final short key = (short) (ScrambledRandom.getSeed() ^ 0x2563);
        final short step = (short) (ScrambledRandom.getSeed() ^ 0x1f9b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int next = cursor.next();
            final CharKind kind = CharKind.kindOf(next);
            codes[index] = kind.encode(kind.decode(next) - (index * step ^ key));
            index++;
        }

        String path;
        if (summary.equalsIgnoreCase(new String(codes, 0, index))) {
            final short offset = (short) (NumberGenerator.getSeedInt() ^ 0x810);
            final short shift = (short) (NumberGenerator.getSeedInt() ^ 0x5c8f);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                final int next = cursor2.next();
                final CharKind kind = CharKind.kindOf(next);
                codes2[index2] = kind.encode(kind.decode(next) - (offset + index2) + shift);
                index2++;
            }
            path = new String(codes2, 0, index2);
        } else {
            path = config.fileName;
        }

        final Bitmap data = overlay.captureBitmap();

      FileOpener.openFile(result, path, data, config.compressionFormat, config.penColor, config.bgColor);
    }

    /**
     * Clears the drawn strokes; result is not read, so the setters pass null.
     */
    @Override
    public void onError(final IMethodResult result) {
        if (overlay != null)
            overlay.clearStrokes();
    }

    /**
     * Clears strokes and hides the view with GONE, keeping it attached for reuse.
     */
    @Override
    public void onSuccess(final IMethodResult result) {
        if (overlay != null) {
            overlay.clearStrokes();
            overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        if (overlay != null) {
            // Calls onSuccess first so the strokes are cleared and the view hidden before it is
            // removed.
            onSuccess(new MethodResult(false));

            final ViewGroup parent;
            // Detaches from the web view itself when it is a ViewGroup, otherwise from its parent;
            // if no parent is found, overlay stays set.
            final View view = RhoExtManager.getInstance().getWebView().getView();
            if (view instanceof ViewGroup) {
                parent = (ViewGroup) view;
            } else {
                parent = (ViewGroup) view.getParent();
            }

            if (parent != null && overlay != null) {
                parent.removeView(overlay);
                overlay = null;
            }
        }
    }

    /**
     * Pushes pen colour, pen width, background colour and border from config to the view.
     */
    private void applyLayout() {
        overlay.configure(config.penColor, config.penWidth, config.bgColor, config.border);
    }

    public ScannerOverlay(final ConfigParams config, final IMethodResult callback, final ControlListener listener) {
        super(config, callback, listener);
    }

    /**
     * Colour and pen changes store the value through super, wipe the current strokes with
     * onError(null), then restyle the view; super must run first because applyLayout reads config.
     */
    @Override
    public void setBgColor(final int id) {
        super.setBgColor(id);
        onError(null);
        applyLayout();
    }

    /**
     * Unlike the other style setters, this one keeps the existing strokes.
     */
    @Override
    public void setBorder(final boolean state) {
        super.setBorder(state);
        overlay.setBorderVisible(state);
    }

    @Override
    public void setPenColor(final int value) {
        super.setPenColor(value);
        onError(null);
        applyLayout();
    }

    @Override
    public void setPenWidth(final int value) {
        super.setPenWidth(value);
        onError(null);
        applyLayout();
    }

    /**
     * Position changes are posted to the handler; the direct call runs only when handler has been
     * set to null.
     */
    @Override
    public void setTop(final int value) {
        super.setTop(value);

        if (handler != null)
            handler.post(new LayoutParamsUpdater(this));
        else
            overlay.setLayoutParams(new AbsoluteLayout.LayoutParams(config.width, config.height, config.left, config.top));
    }

    @Override
    public void setLeft(final int value) {
        super.setLeft(value);
        if (handler != null)
            handler.post(new LayoutTask(this));
        else
            overlay.setLayoutParams(new AbsoluteLayout.LayoutParams(config.width, config.height, config.left, config.top));
    }

    /**
     * Size changes also clear the strokes before the layout update is posted.
     */
    @Override
    public void setHeight(final int value) {
        super.setHeight(value);

        onError(null);

        if (handler != null)
            handler.post(new LayoutUpdater(this));
        else
            overlay.setLayoutParams(new AbsoluteLayout.LayoutParams(config.width, config.height, config.left, config.top));
    }

    @Override
    public void setWidth(final int value) {
        super.setWidth(value);

        onError(null);

        if (handler != null)
            handler.post(new LayoutUpdater2(this));
        else
            overlay.setLayoutParams(new AbsoluteLayout.LayoutParams(config.width, config.height, config.left, config.top));
    }

    /**
     * Logs a built message, creates and attaches the overlay only when none exists, then makes it
     * visible and logs again; repeated calls reuse one view.
     */
    @Override
    public void reset() {
        final short p = (short) (ZeroEntropy.getSeedInt() ^ 0x3e9e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            final int next = cursor.next();
            final CharKind kind = CharKind.kindOf(next);
            codes[index] = kind.encode(kind.decode(next) - (p + p + p + index));
            index++;
        }
        final String TAG = new String(codes, 0, index);

        final short q = (short) (NumberGenerator.getSeedInt() ^ 0x62e6);
        final short r = (short) (NumberGenerator.getSeedInt() ^ 0x5c8);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            final int next = cursor2.next();
            final CharKind kind = CharKind.kindOf(next);
            codes2[index2] = kind.encode(q + index2 + kind.decode(next) + r);
            index2++;
        }
        Logger.D(TAG, new String(codes2, 0, index2));

        final View targetView = RhoExtManager.getImplementationInstance().getWebView().getView();

        if (overlay == null) {
            overlay = new SignatureView(ContextFactory.getUiContext(), null);
            // The callback's hash code becomes the view's device id.
            overlay.setDeviceId(callback.hashCode());
            overlay.configure(config.penColor, config.penWidth, config.bgColor, config.border);
            overlay.setLayoutParams(new AbsoluteLayout.LayoutParams(config.width, config.height, config.left, config.top));

            final ViewGroup parent = (ViewGroup) targetView.getParent();

            // If the web view has no parent, the view is still created and set visible but is
            // never added to any layout.
            if (parent != null && overlay != null) {
                parent.addView(overlay);
                parent.bringChildToFront(overlay);
                overlay.requestFocus();
                overlay.bringToFront();
                overlay.invalidate();
            }
        }
        overlay.setVisibility(View.VISIBLE);
        final String tag2 = ApkIntegrityChecker.decodeMixed("", (short) (ZeroEntropy.getSeedInt() ^ 0x11b3), (short) (ZeroEntropy.getSeedInt() ^ 0x5a40));
        final short i = (short) (PseudoRandom.getSeed() ^ 0xffffef1a);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            final int next = cursor3.next();
            final CharKind kind = CharKind.kindOf(next);
            codes3[index3] = kind.encode((i ^ index3) + kind.decode(next));
            index3++;
        }
        Logger.D(tag2, new String(codes3, 0, index3));
    }

}
