package app.scanner;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Records a drawable resource into a Picture; where the replace colour differs from the search colour
 * the (single-colour) image is drawn in the replace colour.
 */
public class PictureParser {

    public static PictureHolder fromResource(Resources resources, int resId, int searchColor, int replaceColor) {
        Picture picture = new Picture();
        Drawable drawable = resId != 0 ? resources.getDrawable(resId) : null;
        int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Canvas canvas = picture.beginRecording(width, height);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            if (replaceColor != searchColor) {
                drawable.setColorFilter(new PorterDuffColorFilter(replaceColor, PorterDuff.Mode.SRC_IN));
            }
            drawable.draw(canvas);
        }
        picture.endRecording();
        return new PictureHolder(picture);
    }
}
