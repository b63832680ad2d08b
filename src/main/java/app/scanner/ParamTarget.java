package app.scanner;

/**
 * What an ImageInfo's ParamHolder targets; the first commit's code reads none of its members.
 */
public class ParamTarget {
}
