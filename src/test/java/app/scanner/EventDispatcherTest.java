package app.scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertSame;

// The RFID reader's replies go through EventDispatcher2 to the reply queue that the reader session waits on.
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

	@Test
	public void recordSetWithThreeEntriesIsReplied() {
		LinkedBlockingQueue<SessionProvider> replies = new LinkedBlockingQueue<>();
		EventDispatcher2 dispatcher = new EventDispatcher2(new LinkedBlockingQueue<String>(), replies,
				new LinkedBlockingQueue<Object>(), new LinkedBlockingQueue<BaseOperation>());
		RecordSet set = new RecordSet();
		set.entries = new RecordEntry[3];
		String[] texts = { "1", "2", "" };
		for (int i = 0; i < texts.length; i++) {
			set.entries[i] = new RecordEntry();
			set.entries[i].parse(texts[i]);
		}

		dispatcher.handleReply(set);

		assertSame(set, replies.poll());
	}
}
