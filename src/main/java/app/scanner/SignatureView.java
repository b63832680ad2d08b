/*
 * Signature capture surface: touch events collect points into currentStroke, finished strokes move
 * into strokes and are sent to ControlListener in chunks tagged with deviceId. All drawing goes
 * into an offscreen bitmap through bufferCanvas, and onDraw copies that bitmap onto the screen
 * with an optional border. The surface callbacks own the bitmap: surfaceChanged creates it at the
 * view size and replays every stroke, surfaceDestroyed drops it, and redraw does nothing while it
 * is absent. configure restyles the paint and background, and saveStrokes and restoreStrokes carry
 * the strokes through a Bundle under bundleKey.
 */
package app.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.util.PerformOnUiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SignatureView extends SurfaceView implements SurfaceHolder.Callback {
  public static final String logTag;
  /**
   * Bundle key shared by saveStrokes and restoreStrokes; the two must agree for a restore to find
   * the StrokeStore.
   */
  public static String bundleKey;
  
  /**
   * Completed strokes in drawing order; redraw replays all of them after the surface is recreated
   * or the view is cleared.
   */
  public Vector<Stroke> strokes = new Vector<Stroke>();
  /**
   * Stroke being drawn right now; onTouchEvent replaces it on ACTION_DOWN and ACTION_UP, and
   * saveStrokes replaces it as well.
   */
  public Stroke currentStroke = new Stroke(this, null);
  /**
   * Offscreen image, with bufferCanvas drawing into it; both are null until surfaceChanged runs
   * and again after surfaceDestroyed.
   */
  public Bitmap bitmap;
  public Canvas bufferCanvas;

  public Paint strokePaint;
  public Paint borderPaint;
  public int backgroundColor;
  public float strokeWidth;
  public int strokeColor;

  public boolean borderVisible;
  
  /**
   * Passed with every point batch in sendStroke; it stays null until setDeviceId is called.
   */
  public Integer deviceId;
  
  static {
    // Both strings are computed once at class load from seed values through codec helpers.
    logTag = StringCodec.decode("", (short) (CipherSeed.value() ^ 0xc18), (short) (CipherSeed.value() ^ 0x3882));
    bundleKey = StringCodec.unmask("", (short) (MaskSeed.value() ^ 0x5135));
  }
  
  /**
   * Static entry point that forwards to the private drawSegment.
   */
  public static void drawSegmentOn(SignatureView view, float x1, float y1, float x2, float y2) {
    view.drawSegment(x1, y1, x2, y2);
  }
  
  public SignatureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    short tagKey = (short) (MaskSeed.value() ^ 0x4f66);
    int[] tagChars = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasMore()) {
      int codePoint = tagReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      // Each tag code point is the mapper index shifted by three times the seed-derived key plus
      // its position.
      tagChars[tagLength] = mapper.fromIndex(tagKey + tagKey + tagKey + tagLength + mapper.toIndex(codePoint));
      tagLength++;
    }
    String tag = new String(tagChars, 0, tagLength);
    
    short messageKey = (short) (ShiftSeed.value() ^ 0xffff9de3);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasMore()) {
      int codePoint = messageReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] masks = KeyTable.MASKS;
      messageChars[messageLength] = mapper.fromIndex(index - (masks[messageLength % masks.length] ^ messageKey + messageLength));
      messageLength++;
    }
    Logger.D(tag, new String(messageChars, 0, messageLength));
    
    // Registering the callback is what makes surfaceChanged run, and without it no bitmap or
    // bufferCanvas is ever created.
    getHolder().addCallback(this);

    setVisibility(View.VISIBLE);
    
    // Default pen: opaque color, width 2, round joins and caps so that segments meet smoothly.
    // configure replaces it.
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(0xff66009a);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(2);
    
    // No color is set on the border paint, so it keeps the Paint default. onDraw uses it only when
    // borderVisible is true.
    borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeCap(Paint.Cap.SQUARE);
    borderPaint.setStrokeWidth(2);
    
    // White background until configure supplies another color.
    backgroundColor = Color.WHITE;
    
    setFocusable(true);
    requestFocus();
    bringToFront();
  }
  
  /**
   * Only strokes is emptied; currentStroke is kept, so a stroke that is in progress stays visible
   * after the redraw.
   */
  public void clearStrokes() {
    String tag = TextCodec.decode("", (short) (OffsetSeed.value() ^ 0x25d8));
    short messageKey = (short) (SaltSeed.value() ^ 0xffffd7ac);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasMore()) {
      int codePoint = messageReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      messageChars[messageLength] = mapper.fromIndex(messageKey + messageKey + messageLength + mapper.toIndex(codePoint));
      messageLength++;
    }
    Logger.D(tag, new String(messageChars, 0, messageLength));
    strokes.clear();
    redraw(bufferCanvas, bitmap, true, true);
  }
  
  public void restoreStrokes(Bundle ___b) {
    // Expects the StrokeStore that saveStrokes wrote under bundleKey. Nothing is redrawn here; the
    // restored strokes appear on the next redraw.
    strokes = ((StrokeStore) ___b.getSerializable(bundleKey)).strokes;
  }
  
  public void saveStrokes(Bundle ___b) {
    // The unfinished stroke is folded into strokes before saving so it survives, even when it
    // holds no points, and drawing then starts over with a fresh stroke.
    strokes.add(currentStroke);
    currentStroke = new Stroke(this, null);
    StrokeStore ___s = new StrokeStore(this);
    ___s.strokes = strokes;

    ___b.putSerializable(bundleKey, ___s);
  }
  
  private void redraw(Canvas canvas, Bitmap bitmap, boolean clear, boolean doInvalidate) {
    // A null canvas means the surface has no bitmap yet or has been destroyed, so there is nothing
    // to draw into.
    if (canvas == null) return;
    Paint brushPaint = new Paint();
    brushPaint.setAntiAlias(false);
    // The bitmap is first filled opaque. If clear is set, it is filled again with the raw color so
    // the background alpha survives: a background of 0x00FFFFFF ends fully transparent with clear
    // and opaque white without it.
    bitmap.eraseColor(0xFF000000 | backgroundColor);
    if (clear) bitmap.eraseColor(backgroundColor);
    // Draw all strokes
    int i = 0;
    // Each stroke is drawn as lines between consecutive points, starting at index 1, so a stroke
    // with a single point draws nothing.
    while (i < strokes.size()) {
      Stroke stroke = strokes.elementAt(i);
      if (stroke != null && stroke.points != null) {
        int j = 1;
        while (j < stroke.points.size()) {
          PointF a = stroke.points.elementAt(j - 1);
          PointF b = stroke.points.elementAt(j);
          // A null point skips the two segments that touch it, which leaves a gap in the line.
          if (a != null && b != null) {
            canvas.drawLine(a.x, a.y, b.x, b.y, strokePaint);
          }
          ++j;
        }
      }
      ++i;
    }
    // Draw current stroke
    if (currentStroke != null && currentStroke.points != null) {
      int j = 1;
      while (j < currentStroke.points.size()) {
        // Only draw if we don't get a null
        PointF a = currentStroke.points.elementAt(j - 1);
        PointF b = currentStroke.points.elementAt(j);
        if (a != null && b != null) {
          canvas.drawLine(a.x, a.y, b.x, b.y, strokePaint);
        }
        ++j;
      }
    }
    
    // Invalidating makes onDraw copy the updated bitmap to the screen.
    if (doInvalidate) invalidate();
  }

  private void drawSegment(float x1, float y1, float x2, float y2) {
    Canvas canvas1 = null;
    
    // The dirty rectangle is each endpoint padded by 1 px and the two are joined. For (10,10) to
    // (20,5) this gives (9,9,11,11) union (19,4,21,6), which is (9,4,21,11).
    Rect r = new Rect((int)(x1 - 1), (int)(y1 - 1), (int)(x1 + 1), (int)(y1 + 1));
    r.union((int)(x2 - 1), (int)(y2 - 1), (int)(x2 + 1), (int)(y2 + 1));
    try {
      // The locked surface canvas is only held and posted; the line itself goes into bufferCanvas,
      // guarded by the holder lock.
      canvas1 = getHolder().lockCanvas(r);
      synchronized (getHolder()) {
        if (bufferCanvas != null && bitmap != null) {
          bufferCanvas.drawLine(x1, y1, x2, y2, strokePaint);
        }
      }
    }
    finally {
      // Unlocking in finally posts the locked region even if drawing throws.
      if (canvas1 != null) getHolder().unlockCanvasAndPost(canvas1);
    }
    
    // Only the dirty rectangle is invalidated, so onDraw repaints just that area.
    invalidate(r);
  }
  
  public void configure(int paintColor, float strokeWidth, int backgroundColor, boolean borderVisible) {
    this.strokeColor = paintColor;
    this.strokeWidth = strokeWidth;
    this.backgroundColor = backgroundColor;
    this.borderVisible = borderVisible;
    
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    // Splits strokeColor into its alpha, red, green and blue fields by mask and shift and
    // recombines them through Color.argb.
    strokePaint.setColor(android.graphics.Color.argb((strokeColor & 0xFF000000) >> 24, (strokeColor & 0xFF0000) >> 16, (strokeColor & 0xFF00) >> 8, strokeColor & 0xFF));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(strokeWidth);
    
    short firstKey = (short) (ShiftSeed.value() ^ 0xffffeb0a);
    int[] firstChars = new int["".length()];
    CodePointReader firstReader = new CodePointReader("");
    int firstLength = 0;
    while (firstReader.hasMore()) {
      int codePoint = firstReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      // Each of these blocks builds a log tag or message by shifting code points with a
      // seed-derived key. The logged messages end with the new stroke color, background color and
      // border flag.
      firstChars[firstLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (firstKey + firstKey + firstLength));
      firstLength++;
    }
    Logger.D(new String(firstChars, 0, firstLength),
        LabelCodec.decode("", (short) (MaskSeed.value() ^ 0x181f), (short) (MaskSeed.value() ^ 0x7be0)));
    
    short colorKey = (short) (OffsetSeed.value() ^ 0x4055);
    int[] colorChars = new int["".length()];
    CodePointReader colorReader = new CodePointReader("");
    int colorLength = 0;
    while (colorReader.hasMore()) {
      int codePoint = colorReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      colorChars[colorLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (colorKey + colorLength));
      colorLength++;
    }
    Logger.D(new String(colorChars, 0, colorLength),
        StringCodec.unscramble("", (short) (StepSeed.value() ^ 0x1828), (short) (StepSeed.value() ^ 0x35da)) + String.valueOf(strokeColor));
    
    String backgroundTag = LabelCodec.unscramble("", (short) (CipherSeed.value() ^ 0x5465), (short) (CipherSeed.value() ^ 0x1f0a));
    StringBuilder backgroundMessage = new StringBuilder();
    short backgroundKey = (short) (CipherSeed.value() ^ 0x5ff3);
    int[] backgroundChars = new int["".length()];
    CodePointReader backgroundReader = new CodePointReader("");
    int backgroundLength = 0;
    while (backgroundReader.hasMore()) {
      int codePoint = backgroundReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] masks = KeyTable.MASKS;
      backgroundChars[backgroundLength] = mapper.fromIndex((masks[backgroundLength % masks.length] ^ backgroundKey + backgroundKey + backgroundLength) + index);
      backgroundLength++;
    }
    Logger.D(backgroundTag, backgroundMessage.append(new String(backgroundChars, 0, backgroundLength)).append(String.valueOf(this.backgroundColor)).toString());
    
    short borderTagKey = (short) (ShiftSeed.value() ^ 0xffffd642);
    short borderTagStep = (short) (ShiftSeed.value() ^ 0xffffea2b);
    int[] borderTagChars = new int["".length()];
    CodePointReader borderTagReader = new CodePointReader("");
    int borderTagLength = 0;
    while (borderTagReader.hasMore()) {
      int codePoint = borderTagReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      borderTagChars[borderTagLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (borderTagLength * borderTagStep ^ borderTagKey));
      borderTagLength++;
    }
    String borderTag = new String(borderTagChars, 0, borderTagLength);
    StringBuilder borderMessage = new StringBuilder();
    short borderKey = (short) (MaskSeed.value() ^ 0x4357);
    short borderOffset = (short) (MaskSeed.value() ^ 0x56a7);
    int[] borderChars = new int["".length()];
    CodePointReader borderReader = new CodePointReader("");
    int borderLength = 0;
    while (borderReader.hasMore()) {
      int codePoint = borderReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      borderChars[borderLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (borderKey + borderLength) + borderOffset);
      borderLength++;
    }
    Logger.D(borderTag, borderMessage.append(new String(borderChars, 0, borderLength)).append(String.valueOf(this.borderVisible)).toString());
    
    // The surface sits above other windows in a translucent format with a transparent view
    // background, so the visible background comes only from the bitmap fill in redraw.
    setDrawingCacheEnabled(false);
    setZOrderOnTop(true);
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    setBackgroundColor(0);
    // clear is true here, so the background alpha from configure is kept. Nothing is drawn if the
    // surface has no bitmap yet.
    redraw(bufferCanvas, bitmap, true, true);
    
    // ViewportTask is run on the UI thread after a 10 ms delay.
    PerformOnUiThread.exec(new ViewportTask(this), 10L);
  }
  
  public Bitmap captureBitmap() {
    // Renders into a new bitmap at the current view size, separate from the on-screen one. With
    // clear false and invalidate skipped, the result has an opaque background and the view is not
    // repainted.
    Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    b.eraseColor(0xFF000000 | backgroundColor);
    redraw(new Canvas(b), b, false, false);
    return b;
  }
  
  private void sendStroke(Stroke stroke) {
    // Sizing: two list entries per point, capped at 1000, plus 2 for the terminating pair.
    int estimatedSize = 2*stroke.points.size();
    if (estimatedSize > 1000) {
      estimatedSize = 1000;
    }
    final int CONTROL_RELEASE = 0xFFFF;
    // +2 is for the control point terminating sequence
    List<Object> list = new ArrayList<>(estimatedSize+2);

    for (PointF p : stroke.points) {
      // Once 1000 entries (500 points) are queued, the batch is closed with two 0xFFFF markers and
      // sent before the next point is added. A stroke of 1200 points goes out as 500, 500 and 200
      // points, each batch ending in the marker pair.
      if (list.size() >= 1000) {
        list.add(CONTROL_RELEASE);
        list.add(CONTROL_RELEASE);
        ControlListener.sendPoints(list, deviceId);
        list.clear();
      }

      list.add(Math.round(p.x));
      list.add(Math.round(p.y));
    }
    // The final batch always gets the marker pair, so a stroke with no points sends only the two
    // markers.
    list.add(CONTROL_RELEASE);
    list.add(CONTROL_RELEASE);
    ControlListener.sendPoints(list, deviceId);
  }
  
  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    
    // Cases not listed here, such as cancel, are ignored but still reported as handled by
    // returning true.
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      currentStroke = new Stroke(this, null);
      currentStroke.points.add(new PointF(x, y));
      break;
    case MotionEvent.ACTION_MOVE:
      // Each move repaints the whole bitmap from all strokes instead of drawing only the new
      // segment.
      currentStroke.points.add(new PointF(x, y));
      redraw(bufferCanvas, bitmap, true, true);
      invalidate();
      break;
    case MotionEvent.ACTION_UP:
      // The lift point itself is not added; the stroke is stored, sent, and then replaced by a
      // fresh one.
      strokes.add(currentStroke);
      sendStroke(currentStroke);
      currentStroke = new Stroke(this, null);
      redraw(bufferCanvas, bitmap, true, true);
      break;
    }
    return true;
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    // Nothing is drawn until surfaceChanged has created the bitmap. The border is inset by 1 px so
    // the 2 px stroke stays inside the view.
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, 0, 0, null);
      if (borderVisible)
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    String tag = MessageCodec.decode("", (short) (StepSeed.value() ^ 0x6150));
    short messageKey = (short) (BiasSeed.value() ^ 0x3200);
    short messageOffset = (short) (BiasSeed.value() ^ 0x697a);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasMore()) {
      int codePoint = messageReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      messageChars[messageLength] = mapper.fromIndex(messageKey + messageLength + mapper.toIndex(codePoint) + messageOffset);
      messageLength++;
    }
    Logger.D(tag, new String(messageChars, 0, messageLength));
    
    // The w and h arguments are ignored in favor of the view size. Creating a new bitmap and then
    // replaying the strokes into it keeps the drawing intact across size changes.
    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(backgroundColor);
    bufferCanvas = new Canvas(bitmap);
    redraw(bufferCanvas, bitmap, true, true); 
    invalidate();
  }

  @Override
  public void surfaceCreated(SurfaceHolder arg0) {
    short tagKey = (short) (ShiftSeed.value() ^ 0xffffc8ac);
    short tagStep = (short) (ShiftSeed.value() ^ 0xffff8947);
    int[] tagChars = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasMore()) {
      int codePoint = tagReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] masks = KeyTable.MASKS;
      tagChars[tagLength] = mapper.fromIndex((masks[tagLength % masks.length] ^ tagKey + tagKey + tagLength * tagStep) + index);
      tagLength++;
    }
    String tag = new String(tagChars, 0, tagLength);
    
    short messageKey = (short) (BiasSeed.value() ^ 0x369b);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasMore()) {
      int codePoint = messageReader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      messageChars[messageLength] = mapper.fromIndex((messageKey ^ messageLength) + mapper.toIndex(codePoint));
      messageLength++;
    }
    Logger.D(tag, new String(messageChars, 0, messageLength));
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder arg0) {
    Logger.D(StringCodec.decode("", (short) (StepSeed.value() ^ 0x4cd9), (short) (StepSeed.value() ^ 0x2173)),
        StringCodec.unmask("", (short) (OffsetSeed.value() ^ 0x1803)));
    
    // Clearing both references makes redraw and drawSegment skip drawing until the next
    // surfaceChanged.
    bitmap = null;
    bufferCanvas = null;
  }

  public void setBorderVisible(boolean b) {
    // The view is repainted only when the flag actually changes.
    if (b != borderVisible) {
      borderVisible = b;
      invalidate();
    }
  }
}
