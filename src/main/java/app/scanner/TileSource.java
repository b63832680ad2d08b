package app.scanner;

import java.util.Hashtable;

public interface TileSource {

  Payload[] decode(BitmapWrapper image) throws NoMatchException;

  Payload[] decode(BitmapWrapper image, Hashtable hints) throws NoMatchException;
}
