/*
 * Draws a scanner viewfinder over the camera preview. The constructor resolves five colors from
 * RhoExtManager resource ids built from derived type and name strings. onDraw shades everything
 * outside CameraManager's framing rect, then either shows a captured result bitmap or draws a
 * border, a pulsing laser line and candidate points, and schedules its own redraw. Callers add
 * points with addPossibleResultPoint and switch states with setResultBitmap and clearResultBitmap.
 */
package app.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

    /**
     * Alpha steps for the laser line, one per frame; eight steps at a 100 ms redraw delay give a
     * pulse of about 800 ms.
     */
    public static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    public static final long ANIMATION_DELAY = 100L;
    public static final int MAX_ALPHA = 255;

    public final Paint paint;
    /**
     * When non-null, onDraw shows this bitmap instead of the animation and shades the exterior
     * with resultColor.
     */
    public Bitmap resultBitmap;
    public final int maskColor;
    public final int resultColor;
    public final int laserColor;
    public final int resultPointColor;
    public final int frameColor;
    /**
     * Index into SCANNER_ALPHA, kept within 0..7 by the modulo in onDraw.
     */
    public int scannerAlphaIndex;
    /**
     * Points gathered since the last draw; onDraw swaps in a fresh set whenever this one is
     * non-empty.
     */
    public Collection<FloatPoint> possibleResultPoints;
    /**
     * Points from the previous frame, drawn as smaller half-alpha dots; it becomes null after a
     * frame with no new points.
     */
    public Collection<FloatPoint> lastPossibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        Resources resources = getResources();

        // Each mask type character is shifted down by the key plus its position.
        short maskTypeKey = (short) (KeySourceB.nextInt() ^ 0xffffcc16);
        int[] maskTypeChars = new int["".length()];
        CodePointReader maskTypeReader = new CodePointReader("");
        int maskTypeLength = 0;
        while (maskTypeReader.hasNext()) {
            int codePoint = maskTypeReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            maskTypeChars[maskTypeLength] = decoder.encode(decoder.decode(codePoint) - (maskTypeKey + maskTypeLength));
            maskTypeLength++;
        }
        String maskColorType = new String(maskTypeChars, 0, maskTypeLength);
        // Each mask name code point gains the key and its position and loses the separate offset.
        short maskNameKey = (short) (PcgRandom.getSalt() ^ 0x3daa);
        short maskNameOffset = (short) (PcgRandom.getSalt() ^ 0x742a);
        int[] maskNameChars = new int["".length()];
        CodePointReader maskNameReader = new CodePointReader("");
        int maskNameLength = 0;
        while (maskNameReader.hasNext()) {
            int codePoint = maskNameReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            maskNameChars[maskNameLength] = decoder.encode(maskNameKey + maskNameLength + decoder.decode(codePoint) - maskNameOffset);
            maskNameLength++;
        }
        maskColor = resources.getColor(
                RhoExtManager.getResourceId(maskColorType, new String(maskNameChars, 0, maskNameLength))
            );

        // Result type characters are shifted down by a key-table entry XORed with position times
        // step plus the key.
        short resultTypeKey = (short) (BundleKeyProvider.getSeed() ^ 0xfffff5e9);
        short resultTypeStep = (short) (BundleKeyProvider.getSeed() ^ 0xffffac0b);
        int[] resultTypeChars = new int["".length()];
        CodePointReader resultTypeReader = new CodePointReader("");
        int resultTypeLength = 0;
        while (resultTypeReader.hasNext()) {
            int codePoint = resultTypeReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] keys = KeyTable.keys;
            resultTypeChars[resultTypeLength] = decoder.encode(value - (keys[resultTypeLength % keys.length] ^ resultTypeLength * resultTypeStep + resultTypeKey));
            resultTypeLength++;
        }
        resultColor = resources.getColor(
                RhoExtManager.getResourceId(new String(resultTypeChars, 0, resultTypeLength), StringDecoderB2.decodeStringTable("", (short)((KeySourceB.nextInt() ^ 0xFFFF8FAD))))
        );

        // Frame type characters are shifted down by position times step, XORed with the key.
        short frameTypeKey = (short) (KeySourceB.nextInt() ^ 0xffffe7dd);
        short frameTypeStep = (short) (KeySourceB.nextInt() ^ 0xffffcd26);
        int[] frameTypeChars = new int["".length()];
        CodePointReader frameTypeReader = new CodePointReader("");
        int frameTypeLength = 0;
        while (frameTypeReader.hasNext()) {
            int codePoint = frameTypeReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            frameTypeChars[frameTypeLength] = decoder.encode(decoder.decode(codePoint) - (frameTypeLength * frameTypeStep ^ frameTypeKey));
            frameTypeLength++;
        }
        frameColor = resources.getColor(
                RhoExtManager.getResourceId(new String(frameTypeChars, 0, frameTypeLength), ScanUtils.decodeOffset("", (short)((ScrambledRandom.getSeedInt() ^ 0x4B20)), (short)((ScrambledRandom.getSeedInt() ^ 0x39F5))))
        );
        
        laserColor = resources.getColor(
                RhoExtManager.getResourceId(ApkIntegrityChecker.decodeCipher("", (short)((KeySeedA.getSeedInt() ^ 0x3BF4))), CryptoUtil.decodeXorStringC("", (short)((KeySourceB.nextInt() ^ 0xFFFFD712)), (short)((KeySourceB.nextInt() ^ 0xFFFFB817))))
        );

        // Point type characters are shifted up by a key-table entry XORed with twice the key plus
        // position times step.
        short pointTypeKey = (short) (ScrambledRandom.getSeedInt() ^ 0x2e69);
        short pointTypeStep = (short) (ScrambledRandom.getSeedInt() ^ 0x2a7e);
        int[] pointTypeChars = new int["".length()];
        CodePointReader pointTypeReader = new CodePointReader("");
        int pointTypeLength = 0;
        while (pointTypeReader.hasNext()) {
            int codePoint = pointTypeReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.decode(codePoint);
            short[] keys = KeyTable.keys;
            pointTypeChars[pointTypeLength] = decoder.encode((keys[pointTypeLength % keys.length] ^ pointTypeKey + pointTypeKey + pointTypeLength * pointTypeStep) + value);
            pointTypeLength++;
        }
        String pointColorType = new String(pointTypeChars, 0, pointTypeLength);
        // Point name characters are shifted up by the key XORed with the position.
        short pointNameKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1ad9);
        int[] pointNameChars = new int["".length()];
        CodePointReader pointNameReader = new CodePointReader("");
        int pointNameLength = 0;
        while (pointNameReader.hasNext()) {
            int codePoint = pointNameReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            pointNameChars[pointNameLength] = decoder.encode((pointNameKey ^ pointNameLength) + decoder.decode(codePoint));
            pointNameLength++;
        }
        resultPointColor = resources.getColor(
                RhoExtManager.getResourceId(pointColorType, new String(pointNameChars, 0, pointNameLength))
        );

        scannerAlphaIndex = 0;
        possibleResultPoints = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.getInstance();
        Rect frame = cameraManager.getFramingRect();
        // Without a framing rect nothing is drawn and no redraw is scheduled.
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect)
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // These four rectangles cover the areas above, left of, right of and below the frame. The
        // +1 on right and bottom keeps the frame's edge pixels out of the shading.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(MAX_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            // Draw the border of the framing rect
            paint.setColor(frameColor);

            // Border thickness in pixels, also used to inset the laser line from the left.
            int frameLineWidth = 2;

            // Top
            canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + frameLineWidth, paint);
            // Left
            canvas.drawRect(frame.left, frame.top + frameLineWidth, frame.left + frameLineWidth, frame.bottom - 1, paint);
            // Right
            canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
            // Bottom
            canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

            // Draw the laser line through the middle
            paint.setColor(laserColor);
            // The alpha is read before the index advances, so the first frame uses 0 and every
            // ninth frame wraps back to 0.
            paint.setAlpha(SCANNER_ALPHA[scannerAlphaIndex]);

            scannerAlphaIndex = (scannerAlphaIndex + 1) % SCANNER_ALPHA.length;
            // For example, top 100 and height 300 give 250, and the laser then spans y 249 to 252,
            // three pixels tall.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + frameLineWidth, middle - 1, frame.right - 1, middle + 2, paint);

            // Both collections are captured before the fields change, so this frame's points are
            // drawn now and become the faded points next frame.
            Collection<FloatPoint> currentPossible = possibleResultPoints;

            Collection<FloatPoint> currentLast = lastPossibleResultPoints;

            int frameLeft = frame.left;
            int frameTop = frame.top;

            final int squareSize = 6;
            // With no new points, the older points are still drawn this frame from currentLast,
            // then dropped.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // Replacing the set instead of clearing it keeps currentPossible intact for
                // drawing and for reuse as the last points.
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(MAX_ALPHA);
                paint.setColor(resultPointColor);
                for (FloatPoint point : currentPossible) {
                    // Points are relative to the frame, so its left and top are added; new points
                    // are drawn at full alpha with radius 6.
                    canvas.drawCircle(frameLeft + point.getX(), frameTop + point.getY(), squareSize, paint);
                }
            }
            
            if (currentLast != null) {
                // Older points use alpha 127 (integer halving) and radius 3.
                paint.setAlpha(MAX_ALPHA / 2);
                paint.setColor(resultPointColor);
                for (FloatPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + point.getX(), frameTop + point.getY(), squareSize / 2, paint);
                }
            }

            // Redraw the framing area after the animation delay
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * invalidate triggers a full redraw, which returns the view to the scanning animation.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }
    /**
     * A full invalidate is needed because the scanning redraws only cover the frame area, not the
     * exterior whose color changes.
     */
    public void setResultBitmap(Bitmap bitmap) {
        this.resultBitmap = bitmap;
        invalidate();
    }

    /**
     * The set is a HashSet, so points equal by FloatPoint's equality collapse into one before the
     * next draw.
     */
    public void addPossibleResultPoint(FloatPoint point) {
        possibleResultPoints.add(point);
    }

}
