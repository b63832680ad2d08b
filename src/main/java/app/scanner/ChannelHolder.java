package app.scanner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A printer over its connection: its language (status), settings, files, graphics and commands.
 * ProtocolProfile and ClientBinding (through ForwardingScanner) are its two kinds.
 */
public interface ChannelHolder {

    void invokeWithArgs(String name, String[] values, String encoding) throws ReaderException, UnsupportedEncodingException;

    void flushPending() throws ReaderException;

    void setSymbolParams(String name, Sized size, int first, int second) throws ReaderException, ConfigException7;

    String[] readStringSettings() throws ReaderException, ConfigException7;

    void configureSymbology(String name, int first, int second, int third, int fourth, boolean flag) throws ReaderException, IOException;

    void closeSession() throws ReaderException;

    void invokeWithParamMap(String name, Map<Integer, String> values, String encoding) throws ReaderException, UnsupportedEncodingException;

    String[] readNamedSettings(String[] names) throws ReaderException, ConfigException7;

    void invokeWithArray(String name, String[] values) throws ReaderException;

    void setStringSetting(String name, RangeListener listener) throws ReaderException;

    void applySymbolParams(Sized size, int first, int second, int third, int fourth, boolean flag) throws ReaderException;

    void commitChanges() throws ReaderException;

    void setSymbolRange(String name, String value, int first, int second) throws ReaderException, ConfigException7, IOException;

    void removeStringSetting(String name) throws ReaderException;

    void setSymbolLimit(String name, int first, int second) throws ReaderException, IOException;

    Transport3 getChannel2();

    RankedName[] listItems(String name);

    void writeRecord(String value) throws ReaderException;

    void reset() throws ReaderException;

    byte[] readBytes(String name) throws ReaderException;

    void invokeWithMap(String name, Map<Integer, String> values) throws ReaderException;

    ProcessorBase getReader() throws ScannerException, ReaderException;

    ProviderType getStatus();

    void setChannel(Transport3 channel);
}
