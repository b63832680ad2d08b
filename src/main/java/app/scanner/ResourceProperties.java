package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class allows to access the resource bundle
 * without the need to initialize the getResourceAsStream
 * in multiple classes
 */
public class ResourceProperties {
    public static final Properties properties;

    static {
        // decode the resource path
        short key = (short) (PcgRandom.getSalt() ^ 0x2c30);
        int[] nameChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int nameLength = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            nameChars[nameLength] = codec.fromValue(key + key + nameLength + codec.toValue(codePoint));
            nameLength++;
        }
        InputStream is = ResourceProperties.class.getResourceAsStream(new String(nameChars, 0, nameLength));
        Properties pro = null;
        if (is != null) {
            pro = new Properties();

            try {
                pro.load(is);
            } catch (IOException e) {
                // keep whatever was read before the failure
            } finally {
                try {
                    is.close();
                } catch (IOException e1) {
                }
            }
        }
        properties = pro;
    }
}
