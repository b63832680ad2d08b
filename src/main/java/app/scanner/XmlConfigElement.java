/*
 * Element of a parsed configuration whose type code decides which state it carries: a byte buffer
 * in data, a list in items, a name, or an index and count. The string constructor derives items or
 * name from the annotation text through XmlConfigParser; the list constructor takes items
 * directly. The byte methods build up the buffer and toByteArray copies it out, while nextIndex
 * and nextCount act as post-increment cursors. Byte methods need a type whose constructor branch
 * created data, since the other types leave it null.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Collections;

public class XmlConfigElement {
    public XmlConfigElement(short type, String annotation) {
        this.setType(type);
        this.setAnnotation(annotation);
        // Types 1, 4, 32 and 101 get only an empty byte buffer; codes not listed get nothing,
        // leaving data and items null.
        switch(type) {
            case 1:
            case 4:
            case 32:
            case 101:
                this.data = new ArrayList();
                break;
            // Type 2 parses a list of ids from the annotation and sorts it in natural order, so
            // ids 7, 3, 5 are stored as 3, 5, 7.
            case 2:
                this.data = new ArrayList();
                ArrayList idList = new ArrayList();
                XmlConfigParser.parseIdList(annotation, idList);
                Collections.sort(idList);
                this.setItems(idList);
                break;
            case 100:
                // Type 100 takes the element text of the annotation as its name, alongside an
                // empty buffer.
                String elementText = XmlConfigParser.readElementText(annotation);
                this.setName(elementText);
                this.data = new ArrayList();
                break;
            case 2001:
            case 2002:
            case 2003:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
            case 2020:
            case 3000:
            case 3500:
            case 7002:
            case 7020:
            case 7021:
                // These types carry no buffer and null items, so size or appending bytes throws
                // NullPointerException for them.
                this.setItems(null);
                return;
            case 5:
            case 6:
                this.data = new ArrayList();
                ArrayList typedEntries = new ArrayList();
                // Types 5 and 6 parse typed entries from the annotation and reset count and index
                // to 0.
                XmlConfigParser.parseTypedEntries(annotation, typedEntries);
                this.setItems(typedEntries);
                this.setCount(0);
                this.setIndex(0);
                break;
            // Type 6000 gets parsed entries but no byte buffer.
            case 6000:
                ArrayList configEntries = new ArrayList();
                XmlConfigParser.parseConfigEntries(annotation, configEntries);
                this.setItems(configEntries);
        }

    }

    /**
     * Accepts a different set of codes than the string constructor: 16 to 19 are added, while 100,
     * 101, 2001, 2020, 3000 and 3500 are absent and get neither buffer nor items.
     */
    public XmlConfigElement(short id, ArrayList targetList) {
        this.setType(id);
        switch(id) {
            case 1:
            case 4:
            case 16:
            case 17:
            case 18:
            case 19:
            case 32:
                this.data = new ArrayList();
                return;
            case 2:
                this.data = new ArrayList();
                // Sorts the caller's list in place, so the caller sees the new order too; its
                // elements must be mutually comparable.
                Collections.sort(targetList);
                this.setItems(targetList);
                return;
            case 2002:
            case 2003:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
                this.setItems(null);
                return;
            case 5:
            case 6:
                this.data = new ArrayList();
                // Stores the given list itself rather than a copy, and leaves count and index at
                // their default 0.
                this.setItems(targetList);
                return;
            case 6000:
                // Type 6000 ignores targetList and starts with a new empty list.
                this.setItems(new ArrayList());
                break;
            case 7002:
            case 7020:
            case 7021:
                this.setItems(null);
        }

    }

    public String name;
    public int offset;
    public short type;
    /**
     * Byte buffer; null unless the constructor branch for this type created it.
     */
    public ArrayList<Byte> data;
    public ArrayList items;
    public int index;
    public int count;
    public boolean done;
    public boolean enabled;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Does nothing, so the annotation matters only during construction.
     */
    public void setAnnotation(String annotation) {
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Number of buffered bytes, not of items.
     */
    public int size() {
        return this.data.size();
    }

    public void appendByte(byte value) {
        this.data.add(value);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void decrementCount() {
        --this.count;
    }

    /**
     * Shifts later bytes right; position must lie between 0 and size, or add throws
     * IndexOutOfBoundsException.
     */
    public void insertByte(int position, byte b) {
        this.data.add(position, b);
    }

    /**
     * Copies the boxed bytes into a new array, so later changes to data do not affect the result.
     */
    public byte[] toByteArray() {
        byte[] arr = new byte[this.data.size()];

        for(int i = 0; i < this.data.size(); ++i) {
            arr[i] = this.data.get(i);
        }

        return arr;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public short getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isDone() {
        return this.done;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void clear() {
        this.data.clear();
    }

    /**
     * Returns the current index and then adds one: starting from 0, calls return 0, 1, 2.
     */
    public int nextIndex() {
        return this.index++;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getName() {
        return this.name;
    }

    public void appendBytes(byte[] bytes) {
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            this.data.add(b);
        }

    }

    /**
     * Like nextIndex, returns count before incrementing it.
     */
    public int nextCount() {
        return this.count++;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }
}
