/*
 * Contract for decoding several results from one BitmapWrapper image, optionally guided by a hints
 * table, with failures signalled by NoMatchException.
 */
package app.scanner;

import java.util.Hashtable;

public interface TileSource {

  Payload[] decodeMultiple(BitmapWrapper image) throws NoMatchException;

  Payload[] decodeMultiple(BitmapWrapper image, Hashtable hints) throws NoMatchException;
}
