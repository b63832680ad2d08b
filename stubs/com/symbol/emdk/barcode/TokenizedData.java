// Stand-in for the device SDK's parsed label data (com.symbol.emdk.barcode.TokenizedData): the tokens of a UDI scan,
// as handed to a Scanner stand-in's trigger.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

public class TokenizedData {

    public static class Token {
        private final String key;
        private final String data;
        private final String dataType;
        private final String format;

        public Token(String key, String data, String dataType, String format) {
            this.key = key;
            this.data = data;
            this.dataType = dataType;
            this.format = format;
        }

        public String getKey() {
            return key;
        }

        public String getData() {
            return data;
        }

        public String getDataType() {
            return dataType;
        }

        public String getFormat() {
            return format;
        }

        public byte[] getRawData() {
            return data.getBytes();
        }
    }

    private final List<Token> tokens = new ArrayList<Token>();

    public TokenizedData(List<Token> tokens) {
        this.tokens.addAll(tokens);
    }

    public List<Token> getTokens() {
        return tokens;
    }
}
