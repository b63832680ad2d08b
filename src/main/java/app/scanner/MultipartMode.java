package app.scanner;

/**
 * How a multipart body writes its parts' headers: all of them, or only the content disposition (and, with a
 * file name, the content type) in the body's charset.
 */
public enum MultipartMode {
    STRICT,
    COMPACT
}
