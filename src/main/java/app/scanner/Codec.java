package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A printer's stored formats in its label language: prints one with its field values (field number to
 * value), reads one back, and lists the numbered fields of a format; fills a format's fields in as text.
 */
public class Codec extends AbstractFormPoster {

    public static final Pattern FIELD = Pattern.compile("\\^FN(\\d+)(?:\"([^\"]*)\")?");

    public Codec(Transport3 transport) {
        super(transport);
    }

    // the fields of a format's text, in the order of their numbers
    public static RankedName[] parseSegments(String format) {
        Map<Integer, String> fields = new TreeMap<>();
        Matcher m = FIELD.matcher(format);
        while (m.find()) {
            int rank = Integer.parseInt(m.group(1));
            if (!fields.containsKey(rank) || m.group(2) != null) {
                fields.put(rank, m.group(2) == null ? "" : m.group(2));
            }
        }
        List<RankedName> names = new ArrayList<>();
        for (Map.Entry<Integer, String> e : fields.entrySet()) {
            names.add(new RankedName(e.getKey(), e.getValue()));
        }
        return names.toArray(new RankedName[0]);
    }

    // the label format of a stored format's text: from its start to its end command
    public static String computeDigest(String format) {
        int start = format.indexOf("^XA");
        int end = format.lastIndexOf("^XZ");
        return start < 0 || end < start ? format : format.substring(start, end + 3);
    }

    // the format with each numbered field that has a value given that value, and the print quantity when given
    public static String render(String format, Map<Integer, String> values, String quantity) {
        Matcher m = FIELD.matcher(format);
        StringBuffer label = new StringBuffer();
        while (m.find()) {
            String value = values.get(Integer.parseInt(m.group(1)));
            m.appendReplacement(label, Matcher.quoteReplacement(value == null ? m.group() : "^FD" + value));
        }
        m.appendTail(label);
        int end = label.lastIndexOf("^XZ");
        if (quantity != null && quantity.length() > 0 && end >= 0) {
            label.insert(end, "^PQ" + quantity);
        }
        return label.toString();
    }

    @Override
    public void invokeWithParamMap(String name, Map<Integer, String> values, String encoding)
            throws ReaderException, UnsupportedEncodingException {
        StringBuilder label = new StringBuilder("^XA^XF").append(name).append("^FS");
        for (Map.Entry<Integer, String> e : new TreeMap<>(values).entrySet()) {
            label.append("^FN").append(e.getKey()).append("^FD").append(e.getValue()).append("^FS");
        }
        label.append("^XZ");
        transport.write(encoding == null ? label.toString().getBytes() : label.toString().getBytes(encoding));
    }

    @Override
    public void invokeWithMap(String name, Map<Integer, String> values) throws ReaderException {
        try {
            invokeWithParamMap(name, values, null);
        } catch (UnsupportedEncodingException e) {
            throw new ReaderException(e.getMessage());
        }
    }

    @Override
    public byte[] readBytes(String name) throws ReaderException {
        return transport.sendText(("^XA^HF" + name + "^XZ").getBytes(), transport.getFirstByteTimeout(),
                transport.getMoreDataTimeout(), "^XZ");
    }

    @Override
    public RankedName[] listItems(String name) {
        try {
            return parseSegments(new String(readBytes(name)));
        } catch (ReaderException e) {
            return new RankedName[0];
        }
    }
}
