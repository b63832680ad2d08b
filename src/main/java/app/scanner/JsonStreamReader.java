/*
 * Reads JSON tokens from a stream or reader by wrapping the input in a JsonReader2 scanner and
 * stepping through tokens with a TokenIterator given this reader. hasNext and next hand off to
 * that iterator. The typed getters read the scanner's text for the current token after checking
 * currentToken. On the wrong kind they throw IllegalStateException with the token appended to the
 * message. The state, transition table and state stack are public and start at START with a
 * TransitionTable4 given this reader.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;

public class JsonStreamReader implements JsonReader {

    public ActionType state = ActionType.START;
    // 状态机转换表
    public TransitionTable2 currentState = new TransitionTable4(this);
    // 状态栈
    public final Deque<TransitionTable2> stateStack = new ArrayDeque<>();
    // 底层扫描器
    public final JsonReader2 scanner;
    public final TokenIterator tokenIterator;
    public JsonToken2 currentToken;

    /**
     * 构造函数，使用输入流，编码取自包装流
     */
    public JsonStreamReader(InputStream inputStream) {
        // The charset comes from the BOM-aware wrapper, so the wrapper has to exist before the
        // InputStreamReader is built.
        BomInputStream bomIn = new BomInputStream(inputStream);
        this.scanner = new JsonReader2(new InputStreamReader(bomIn, bomIn.getCharset()));
        this.tokenIterator = new TokenIterator(this, null);
    }

    /**
     * 构造函数，使用输入流和指定编码
     */
    public JsonStreamReader(InputStream inputStream, Charset charset) {
        // The given charset is used as is, with no BOM wrapper in front of the stream.
        this.scanner = new JsonReader2(new InputStreamReader(inputStream, charset));
        this.tokenIterator = new TokenIterator(this, null);
    }

    /**
     * 构造函数，使用字符读取器
     */
    public JsonStreamReader(Reader reader) {
        this.scanner = new JsonReader2(reader);
        this.tokenIterator = new TokenIterator(this, null);
    }

    @Override
    public String getString() {
        // 只在名称、字符串或数字令牌时获取文本值
        if (currentToken == JsonToken2.KEY_NAME || currentToken == JsonToken2.VALUE_STRING
                || currentToken == JsonToken2.VALUE_NUMBER) {
            // Numbers are returned as their raw text, so getString also works on VALUE_NUMBER.
            return scanner.getTokenValue();
        }
        throw new IllegalStateException(ScannerHelpers.decodeAddDifference("", (short) (MaskSource.value() ^ 0xffffc2c9),
                (short) (MaskSource.value() ^ 0xffffebe8)) + currentToken);
    }

    @Override
    public boolean isIntegralNumber() {
        if (currentToken == JsonToken2.VALUE_NUMBER) {
            // Integral means BigDecimal scale 0: "10" gives true, "1.0" has scale 1 and gives
            // false, and "1e2" has scale -2 and also gives false.
            String numberStr = scanner.getTokenValue();
            // 判断是否为整数（没有小数部分）
            return new BigDecimal(numberStr).scale() == 0;
        }
        throw new IllegalStateException(ScanUtils.decodeKeyed("", (short) (NonceSource.value() ^ 0xffffe41a),
                (short) (NonceSource.value() ^ 0xffffc360)) + currentToken);
    }

    @Override
    public int getInt() {
        if (currentToken == JsonToken2.VALUE_NUMBER) {
            // intValue drops any fraction and keeps only the low 32 bits, so "2.9" gives 2 and
            // "3000000000" gives -1294967296.
            String numberStr = scanner.getTokenValue();
            // 转换为整数，注意溢出可能
            return new BigDecimal(numberStr).intValue();
        }
        StringBuilder message = new StringBuilder();
        short mask = (short) (PadSource.value() ^ 0x6536);
        short offset = (short) (PadSource.value() ^ 0x47c1);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The message prefix is decoded inline by subtracting mask + index and then offset
            // from each ordinal, before currentToken is appended.
            codePoints[index] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (mask + index) - offset);
            index++;
        }
        throw new IllegalStateException(message.append(new String(codePoints, 0, index)).append(currentToken).toString());
    }

    @Override
    public long getLong() {
        if (currentToken == JsonToken2.VALUE_NUMBER) {
            // longValue also drops the fraction and keeps only the low 64 bits, so values beyond
            // the long range wrap.
            String numberStr = scanner.getTokenValue();
            // 转换为长整数，注意精度和溢出
            return new BigDecimal(numberStr).longValue();
        }
        throw new IllegalStateException(ScannerHelpers.decodeSubtract("", (short) (SaltSource.value() ^ 0x29be)) + currentToken);
    }

    @Override
    public BigDecimal getBigDecimal() {
        if (currentToken == JsonToken2.VALUE_NUMBER) {
            String numberStr = scanner.getTokenValue();
            return new BigDecimal(numberStr);
        }
        throw new IllegalStateException(Mixer.decodeStringKey("", (short) (MaskSource.value() ^ 0xffff996e)) + currentToken);
    }

    @Override
    public TimeValues getTokenLocation() {
        return scanner.currentLocation();
    }


    public TimeValues getLocation() {
        return scanner.previousLocation();
    }

    @Override
    public boolean hasNext() {
        return tokenIterator.hasNext();
    }

    @Override
    public JsonToken2 next() {
        return tokenIterator.next();
    }

    @Override
    public void close() {
        try {
            // An IOException from closing the scanner is rethrown unchecked as
            // AppRuntimeException, with the original kept as the cause.
            scanner.close();
        } catch (IOException ex) {
            throw new AppRuntimeException(Mixer.decodeStringSum("", (short) (SaltSource.value() ^ 0x3f6b)), ex);
        }
    }
}
