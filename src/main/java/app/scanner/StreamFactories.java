package app.scanner;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

public class StreamFactories {

    public static fJ readerParser(Reader r) {
        final hjG provider = hjG.WG();
        return provider.eSX(r);
    }

    public static fJ streamParser(InputStream is) {
        return hjG.WG().iSX(is);
    }

    public static rjG writerGenerator(Writer w) {
        return hjG.WG().BSX(w);
    }

    public static rjG streamGenerator(OutputStream os) {
        return hjG.WG().ASX(os);
    }

    public static cY mapWriter(Map<String, ?> map) {
        return hjG.WG().CSX(map);
    }

    public static FPG mapReader(Map<String, ?> map) {
        return hjG.WG().KSX(map);
    }

    public static zBG writerBuilder(Writer w) {
        return hjG.WG().cSX(w);
    }

    public static zBG streamBuilder(OutputStream os) {
        return hjG.WG().dSX(os);
    }

    public static ue readerBuilder(Reader r) {
        return hjG.WG().vSX(r);
    }

    public static ue inputBuilder(InputStream is) {
        return hjG.WG().zSX(is);
    }

    public static hKG mapGenerator(Map<String, ?> map) {
        return hjG.WG().lSX(map);
    }

    public static ObG mapConverter(Map<String, ?> map) {
        return hjG.WG().DSX(map);
    }

    public static pRG defaultPrettyPrinter() {
        return hjG.WG().QSX();
    }

    public static OQG defaultFactory() {
        return hjG.WG().NSX();
    }

    public static jlG mapNodeFactory(Map<String, ?> map) {
        return hjG.WG().sSX(map);
    }
}
