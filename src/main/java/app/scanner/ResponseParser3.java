/*
 * Contract for reading a response from a BufferedReader, turning one line into a FileInfo, and
 * transforming a list of lines.
 */
package app.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public abstract interface ResponseParser3
{
  public abstract String readResponse(BufferedReader reader)
    throws IOException;
  
  public abstract FileInfo parseEntry(String line);
  
  public abstract List<String> transformLines(List<String> lines);
}
