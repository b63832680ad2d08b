/*
 * Returns one fixed TextCodec for any requested type whose raw class can be assigned to the stored
 * class, and null for any other type. toString joins decoded text pieces, the stored type's name
 * and the adapter into a description.
 */
package app.scanner;

public final class ExactTypeAdapterFactory implements RequestFactory {
    public final Class type;
    public final TextCodec adapter;

    public ExactTypeAdapterFactory(Class type, TextCodec adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> type) {
        // isAssignableFrom also matches subclasses: a stored Number matches a request for Integer,
        // but a stored Integer does not match Number.
        return this.type.isAssignableFrom(type.getRawType()) ? adapter : null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(LabelDecoder.decode("",
                (short) (TokenSeed.seed() ^ 0xffffbc89), (short) (TokenSeed.seed() ^ 0xffffaabf))).append(type.getName());
        short key = (short) (TokenSeed.seed() ^ 0xffffc0f2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is lowered by key plus its index.
            codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count));
            count++;
        }
        return builder.append(new String(codes, 0, count)).append(adapter)
                .append(MessageDecoder.decodeTwoKeys("",
                (short) (CipherSeed.seed() ^ 0x2c12), (short) (CipherSeed.seed() ^ 0x59ee))).toString();
    }
}
