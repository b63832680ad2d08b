/*
 * Models a TLV element that holds an ordered list of child elements, built either empty with a tag
 * or by parsing children from a stream. Parsing keeps only children marked complete. Sizing sums
 * each child's length plus its header octets. Writing emits this element's header followed by each
 * child at a running offset. getNext and getChild search the children depth-first and return the
 * first hit.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ContainerBox extends TlvElement {
    public static final String DEFAULT_NAME;
    /**
     * Child elements in order; parsing and unwrap append only complete ones, replaceChild swaps in
     * place, and sizing and writing walk them in this order.
     */
    public Vector children;

    static {
        // Set once at class load from two keys derived from SeedSource.
        DEFAULT_NAME = StringScrambler.decode("",
                (short) (SeedSource.getSeedInt() ^ 0x7b86),
                (short) (SeedSource.getSeedInt() ^ 0x34c0));
    }

    public ContainerBox() {
        // Default tag is 48 (0x30).
        this((byte) 48);
    }

    public ContainerBox(byte tag) {
        this.tag = tag;
        // A capacity and growth step of 1 keep the vector small for containers with few children.
        this.children = new Vector(1, 1);
    }

    public ContainerBox(InputStream stream, int padding, int padding1) throws IOException {
        // Runs the no-argument constructor first, so the tag is 48 and children exists before any
        // child is added.
        this();
        // Debug trace only above level 10: each character of the separator text is shifted by (i *
        // step ^ key) and re-encoded by its CharKind, then the two int arguments are printed
        // around it.
        if (TlvElement.debugLevel > 10) {
            String prefix = StringCipher.decode("", (short) (XorShiftRandom.getSeedInt() ^ 0xb26));
            short key = (short) (SeedSource.getSeedInt() ^ 0x344e);
            short step = (short) (SeedSource.getSeedInt() ^ 0x61d);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[i] = kind.encode((i * step ^ key) + kind.decode(c));
                i++;
            }
            String separator = new String(codes, 0, i);
            System.out.println(prefix + padding + separator + padding1);
        }

        TlvElement tlvElement;
        // Reads children until parseElement returns null. padding1 is advanced by each child's
        // headerLength plus depth, so the next call gets the position just past that child;
        // starting at 2, a child with headerLength 2 and depth 5 moves the next read to 9.
        while ((tlvElement = parseElement(stream, padding1)) != null) {
            padding1 += tlvElement.headerLength + tlvElement.depth;
            this.unwrap(tlvElement);
        }

    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public TlvElement unwrap(TlvElement e) {
        // Incomplete elements are returned but not kept, so a partially parsed child never enters
        // children.
        if (e.complete) {
            this.children.addElement(e);
        }

        return e;
    }

    public TlvElement replaceChild(TlvElement e, TlvElement e1) {
        // indexOf matches by equals and only the first occurrence is replaced; when e is not
        // present nothing changes and e itself is returned.
        int i = this.children.indexOf(e);
        if (i > -1) {
            this.children.setElementAt(e1, i);
            e = e1;
        }

        return e;
    }

    @Override
    public int getPadding() throws TlvException {
        // Stays 0 for an empty container.
        int padding = 0;

        Enumeration e = this.children.elements();
        while (e.hasMoreElements()) {
            int childLength = ((TlvElement) e.nextElement()).getPadding();
            // Adds one octet plus whatever lengthOctetCount reports for the child's length; a
            // child of length 5 for which lengthOctetCount gives 1 contributes 5 + 1 + 1 = 7.
            int count = this.lengthOctetCount(childLength) + 1;
            padding += childLength + count;
        }

        return padding;
    }

    public void write(OutputStream outputStream) throws IOException, TlvException {
        // Starts the whole tree at offset 0.
        this.writeContent(outputStream, 0);
    }

    @Override
    public void writeContent(OutputStream stream, int padding) throws IOException, TlvException {
        // The total content length must be known before the header, since writeHeader receives it
        // as the length.
        int padding1 = this.getPadding();
        // Records the offset this element is written at.
        this.valueLength = padding;
        this.writeHeader(stream, this.tag, padding1);
        if (TlvElement.debugLevel > 10) {
            short key = (short) (XorKeyD.getKey() ^ 0x2e5d);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (key ^ n));
                n++;
            }
            System.out.println(new String(codes, 0, n) + this.valueLength);
        }

        // Children begin right after this element's header, at the given offset plus headerLength.
        int i = padding + this.headerLength;

        Enumeration e = this.children.elements();
        while (e.hasMoreElements()) {
            TlvElement tlvElement = (TlvElement) e.nextElement();
            // Each child writes at the current offset, then its valueLength is set to that offset
            // and the offset moves past it by headerLength plus depth.
            tlvElement.writeContent(stream, i);
            tlvElement.valueLength = i;
            i += tlvElement.headerLength + tlvElement.depth;
        }

        // Trailing debug line, printed only above level 10 after all children are written.
        if (TlvElement.debugLevel > 10) {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x33d1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(key + key + key + n + kind.decode(c));
                n++;
            }
            System.out.println(new String(codes, 0, n));
        }

    }

    @Override
    public TlvElement getNext() {
        TlvElement found = null;

        Enumeration e = this.children.elements();
        while (e.hasMoreElements()) {
            // Stops at the first child whose own getNext is non-null, so earlier children win.
            found = ((TlvElement) e.nextElement()).getNext();
            if (found != null) {
                break;
            }
        }

        // A hit found under an incomplete container is itself marked incomplete.
        if (!this.complete && found != null) {
            found.complete = false;
        }

        return found;
    }

    @Override
    public TlvElement getChild() {
        TlvElement found = null;

        Enumeration e = this.children.elements();
        while (e.hasMoreElements()) {
            // Same depth-first search as getNext, using getChild.
            found = ((TlvElement) e.nextElement()).getChild();
            if (found != null) {
                break;
            }
        }

        if (!this.complete && found != null) {
            found.complete = false;
        }

        return found;
    }

    public TlvElement childAt(int index) {
        // Returned when the index is out of range: Vector.elementAt throws
        // ArrayIndexOutOfBoundsException for a negative index or one at or past size, and the
        // catch keeps this FixedValueType.
        TlvElement child = new FixedValueType();

        try {
            child = (TlvElement) this.children.elementAt(index);
        } catch (ArrayIndexOutOfBoundsException e) {
        }

        return child;
    }

    public int childCount() {
        return this.children.size();
    }
}
