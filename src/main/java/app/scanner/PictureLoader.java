package app.scanner;

/**
 * The density icons' name for {@link PictureParser}.
 */
public class PictureLoader extends PictureParser {
}
