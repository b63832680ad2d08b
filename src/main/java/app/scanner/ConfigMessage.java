/*
 * Message node of kind ConfigDefaults.END_TAG. Its text form places its text, or a fallback when
 * text is null, between a rebuilt prefix and suffix.
 */
package app.scanner;

public final class ConfigMessage extends TextParser {
    public ConfigMessage() {
        // kind is inherited from TextParser and set here, so every instance carries the end-tag
        // kind.
        this.kind = ConfigDefaults.END_TAG;
    }

    @Override
    public String toString() {
        // All three rebuilt pieces are made again on every call, with keys read from the providers
        // at that moment.
        return StringDecoderJ.decodeCipher("",
                (short) ((BundleKeyProvider.getSeed() ^ 0xffff9605) & 0xffff)) +
                (text != null ? text : StringDecoderJ.decodeMixed("",
                        (short) ((KeySourceB.nextInt() ^ 0xfffff848) &
                                0xffff),
                        (short) ((KeySourceB.nextInt() ^ 0xfffff00b) &
                                0xffff))) +
                StringDecoderD2.decodeXorStringC("",
                        (short) ((KeyC.getSalt() ^ 0x428c) & 0xffff),
                        (short) ((KeyC.getSalt() ^ 0x56cb) & 0xffff));
    }
}
