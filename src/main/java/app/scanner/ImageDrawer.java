/*
 * Declares the calls an image drawer provides: a bitmap placed by source at a point, a bitmap
 * region, and text in a box or from a start point; all may throw ConfigException3.
 */
package app.scanner;

import android.graphics.Bitmap;

public interface ImageDrawer {
    void drawImage(String src, Bitmap image, int x, int y)
                    throws ConfigException3, ScanException4;
    void drawText(String text, int startX, int startY, int width, int height, boolean bold)
                    throws ConfigException3;
    void drawString(String text, int startX, int startY) throws ConfigException3;
    void drawBitmapRegion(Bitmap image, int width, int height, int startX, int startY, boolean addTag)
                    throws ConfigException3;
}
