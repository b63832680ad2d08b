/*
 * Walks a ScanRecord2's parallel key and value arrays. It skips keys the record reports as hidden
 * and yields each remaining pair as an Attribute2 bound to the record.
 */
package app.scanner;

import java.util.Iterator;

public class PairIterator implements Iterator<Attribute2>
{

    public int idx;
    public final ScanRecord2 record;

    public PairIterator(final ScanRecord2 record)
    {
        this.record = record;
        this.idx = 0;
    }

    @Override
    public boolean hasNext()
    {
        // Hidden keys are skipped here and not in next, so callers must call hasNext before each
        // next.
        while (this.idx < ScanRecord2.getSize(this.record) && ScanRecord2.isHiddenIn(this.record, this.record.keys[this.idx]))
        {
            ++this.idx;
        }
        return this.idx < ScanRecord2.getSize(this.record);
    }

    @Override
    public Attribute2 next()
    {
        final Attribute2 attribute2 = new Attribute2(this.record.keys[this.idx], this.record.vals[this.idx], this.record);
        ++this.idx;
        return attribute2;
    }

    @Override
    public void remove()
    {
        // The pair last returned sits just before idx. It is removed, and idx steps back onto that
        // slot.
        ScanRecord2.removeAt(this.record, --this.idx);
    }
}
