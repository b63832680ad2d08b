package app.scanner;

import android.graphics.Picture;

/**
 * A picture read from a resource, ready to be drawn at any size.
 */
public class PictureHolder {

    public final Picture picture;

    public PictureHolder(Picture picture) {
        this.picture = picture;
    }

    public Picture getPicture() {
        return picture;
    }
}
