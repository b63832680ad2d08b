package app.scanner;

/**
 * Reads one line of a news server's overview listing into a TagNode: the tab-separated fields are
 * the article number, subject, sender, date, message id and references.
 */
public final class TagParser {

    private TagParser() {
    }

    /** The node of the line; a line with too few fields, or no number, keeps the whole line as subject. */
    public static TagNode parseTag(String line) {
        TagNode node = new TagNode();
        node.setRawText(line);
        String[] fields = line.split("\t");
        if (fields.length > 6) {
            try {
                node.setId(Long.parseLong(fields[0]));
                node.setRawText(fields[1]);
                node.setMeta(fields[2]);
                node.setKind(fields[3]);
                node.setName(fields[4]);
                node.addTags(fields[5]);
            } catch (NumberFormatException e) {
                // not an overview line: the subject stays the whole line
            }
        }
        return node;
    }
}
