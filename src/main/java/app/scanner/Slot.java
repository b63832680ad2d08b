/*
 * Holds an index together with a TagAccessList, an ImageInfo listener and a DecoderState handler,
 * with plain getters and setters. The full constructor copies the given list's elements into a new
 * list, so later changes to the caller's list do not affect this slot. Handler and listener are
 * kept by reference.
 */
package app.scanner;

public class Slot
{
    public DecoderState handler;
    public int index;
    public ImageInfo listener;
    public TagAccessList list;
    
    public Slot(final int index) {
        this.index = index;
        // Starts with an empty list and with no handler or listener.
        this.list = new TagAccessList();
        this.handler = null;
        this.listener = null;
    }
    
    public Slot(final int index, final TagAccessList list, final ImageInfo listener, final DecoderState handler) throws ReaderException2, RfidException {
        this.index = index;
        this.list = new TagAccessList();
        final CardFile card = new CardFile(0, this.index);
        // A null list leaves the new list empty instead of failing.
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                this.list.add(list.get(i));
            }
        }
        if (handler != null) {
            this.handler = new DecoderState(card);
            this.handler = handler;
        }
        else {
            this.handler = null;
        }
        if (listener != null) {
            this.listener = new ImageInfo(card);
            this.listener = listener;
        }
        else {
            this.listener = null;
        }
    }
    
    public DecoderState getHandler() {
        return this.handler;
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public TagAccessList getList() {
        return this.list;
    }
    
    public ImageInfo getListener() {
        return this.listener;
    }
    
    public void setHandler(final DecoderState handler) {
        this.handler = handler;
    }
    
    public void setIndex(final int index) {
        this.index = index;
    }
    
    public void setList(final TagAccessList list) {
        // Unlike the constructor, stores the caller's list itself, so later changes to that list
        // show through getList.
        this.list = list;
    }
    
    public void setListener(final ImageInfo listener) {
        this.listener = listener;
    }
}
