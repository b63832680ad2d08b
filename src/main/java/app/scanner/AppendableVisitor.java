package app.scanner;

import java.io.IOException;

/**
 * Writes each node of a tree walk as markup into an Appendable.
 */
public class AppendableVisitor implements ParseListener {
    public final Appendable accum;
    public final OutputSettings out;

    public AppendableVisitor(Appendable accum, OutputSettings out) {
        this.accum = accum;
        this.out = out;
    }

    @Override
    public void head(Node3 node, int depth) {
        try {
            node.outerHtmlHead(accum, depth, out);
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        }
    }

    @Override
    public void tail(Node3 node, int depth) {
        try {
            node.outerHtmlTail(accum, depth, out);
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        }
    }
}
