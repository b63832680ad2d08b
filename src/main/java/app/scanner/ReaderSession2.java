/*
 * Wraps one reader handle and reads tag data through ReaderFacade into arrays that are kept on the
 * object and only ever grow. start records the continuous flag and antenna settings, then
 * pre-sizes the arrays to 100. readTagBatch and readTags read only while readerState is not
 * active, and pollPending reads through readerState only while it is. release drops the helper
 * objects, so readTagBatch, readTags and pollPending must not be called after it.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.s2;

public class ReaderSession2
{
    public boolean                    continuous;
    public int                        handle;
    public RfidTagOps          config              = new RfidTagOps();
    public StateOwner        eventHandler        = new StateOwner();
    public RfidReader5            tagMemory           = new RfidReader5();
    public TagAccessList        stateMachine        = new TagAccessList();
    public RfidReaderOps         buffers             = new RfidReaderOps();
    public s2                 readParams          = new s2();
    public s2[]                      readBuffers         = null;
    public ScanState[]                  tagResults          = null;
    public EntryList                 lastResult          = new EntryList();
    public ReaderStateMachine        readerState         = new ReaderStateMachine(this);

    /**
     * Grows tagResults to at least length and fills a new array with fresh ScanState objects. A
     * smaller or equal request keeps the old array and its contents: 100 then 50 keeps 100
     * entries, while 100 then 150 makes 150 new ones.
     */
    private void allocResults(int length)
    {
        boolean allocBuff = false;

        if (tagResults == null)
        {
            tagResults = new ScanState[length];
            allocBuff = true;
        }
        else if (tagResults.length < length) {
            tagResults = null;
            tagResults = new ScanState[length];
            allocBuff = true;
        }
        if (allocBuff)
        {
            for (int i = 0; i < tagResults.length; i++) {
                tagResults[i] = new ScanState();
            }
        }

    }

    /**
     * Follows the same grow-only rule for readBuffers. Each new s2 gets its full set of nested
     * holders, and the shape of the time fields depends on continuous at that moment: a start and
     * end TimestampRecord when continuous, otherwise a LongRange.
     */
    public void ensureBuffers(int length) {
        boolean allocBuff = false;

        if (readBuffers == null) {
            readBuffers = new s2[length];
            allocBuff = true;
        }
        else if (readBuffers.length < length) {
            readBuffers = null;
            readBuffers = new s2[length];
            allocBuff = true;
        }
        if (allocBuff) {
            for (int i = 0; i < readBuffers.length; i++) {
                readBuffers[i] = new s2();
                readBuffers[i].xG = new EmptyHolder5();
                readBuffers[i].GX = new EndpointPair();
                // An existing array that is large enough is kept even if continuous has changed
                // since it was built, so its entries keep the earlier shape.
                if (continuous) {
                    readBuffers[i].GX.primary = new FieldPair();
                    readBuffers[i].GX.primary.end = new TimestampRecord();
                    readBuffers[i].GX.primary.start = new TimestampRecord();
                }
                else {
                    readBuffers[i].GX.secondary = new LongRange();
                }
                readBuffers[i].ZG = new TimestampRecord();
                readBuffers[i].HG = new ShortHolder2();
                readBuffers[i].uG = new ConfigHolder4();
                readBuffers[i].uG.config = new ResultPair();
                readBuffers[i].uG.config.second = new ShortBox();
                readBuffers[i].uG.config.first = new ShortHolder3();
            }
        }
    }

    public EntryList readTagBatch(int length)
    {

        EntryList result = null;

        if (!readerState.isActive())
        {
            ensureBuffers(length);
            allocResults(length);
            int length2 = ReaderFacade.readTags(handle, readBuffers, length, continuous, tagResults);
            // lastResult is one shared object, so each call overwrites the count and entries a
            // previous caller received. While readerState is active, the method returns null
            // instead.
            result = lastResult;
            result.count = length2;
            result.entries = tagResults;
        }

        return result;
    }

    public ScanState[] readTags(int length)
    {
        ScanState[] returnVal = null;

        if (!readerState.isActive())
        {
            ensureBuffers(length);
            returnVal = ReaderFacade.getSelectedTags(handle, readBuffers, length, continuous);
        }

        return returnVal;
    }

    public void start(IntHolder3 antennas, boolean continuous)
    {

        // Set state of all components.
        this.continuous = continuous;
        eventHandler.setReaderConfig(antennas);

        // Sizing both arrays to 100 here means reads of up to 100 tags reuse them without
        // allocating.
        ensureBuffers(100);
        allocResults(100);
        stateMachine.clear();
    }

    public boolean isConnected()
    {
        RFIDResults expected = RFIDResults.QX_2;
        RFIDResults actual = ReaderFacade.getState(handle);
        return (RFIDResults.sX == actual);
    }

    /**
     * Unlike readTags, this skips the readerState check and always calls ReaderFacade.
     */
    public ScanState[] pollTags(int length)
    {
        ensureBuffers(length);
        return ReaderFacade.getSelectedTags(handle, readBuffers, length, continuous);
    }

    public void release()
    {
        if (eventHandler != null)
        {
            eventHandler.clearOperationParams();
        }

        // After these assignments, readTagBatch, readTags and pollPending dereference a null
        // readerState and throw NullPointerException.
        config = null;
        eventHandler = null;
        stateMachine = null;
        buffers = null;
        readBuffers = null;
        tagResults = null;
        lastResult = null;
        readerState = null;
    }

    public ScanState[] pollPending(int length)
    {
        ScanState[] returnVal = null;

        if (readerState.isActive())
        {
            returnVal = readerState.readBatch(length);
        }

        return returnVal;
    }

    @Override
    public void finalize()
    {
        // A second call to release is tolerated, because eventHandler is checked for null before
        // use.
        release();
    }

    public void checkResult() throws ReaderException2, RfidException
    {
        RFIDResults results = ReaderFacade.getTagCount(handle);

        // Any result other than sX goes to RfidErrors.throwFailure, together with the handle and
        // the message built below.
        if (RFIDResults.sX != results)
        {
            short key = (short)(SeedSource.getSeedInt() ^ 0x40B7);
            int[] chars = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext())
            {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.of(codePoint);
                chars[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(codePoint));
                length++;
            }
            RfidErrors.throwFailure(handle, new String(chars, 0, length), results, true);
            throw null;
        }
    }
    public boolean isReady()
    {
        RFIDResults expected = RFIDResults.QX_2;
        RFIDResults actual = ReaderFacade.disconnect(handle);
        return (RFIDResults.sX == actual);
    }
}
