package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A printer's stored formats: print one with its field values (by name, by field number, in an encoding), list a
 * format's fields and read a format back.
 */
public interface ScannerCommandApi {

    void invokeWithArgs(String name, String[] values, String encoding) throws ReaderException, UnsupportedEncodingException;

    void invokeWithParamMap(String name, Map<Integer, String> values, String encoding) throws ReaderException, UnsupportedEncodingException;

    void invokeWithArray(String name, String[] values) throws ReaderException;

    RankedName[] listItems(String name);

    byte[] readBytes(String name) throws ReaderException;

    void invokeWithMap(String name, Map<Integer, String> values) throws ReaderException;
}
