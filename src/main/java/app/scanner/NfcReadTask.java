package app.scanner;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;

import com.rhomobile.rhodes.api.IMethodResult;

import java.util.Arrays;

/**
 * Reads a found tag off the UI thread: its id (hex, reversed hex, decimal), its family (first technology) and
 * the text of its first NDEF record as the label; then sends the reader's result. The status is empty when the
 * tag was read, else the failure's message.
 */
public class NfcReadTask extends AsyncTask<Tag, Void, String> {

	public final NfcReader reader;
	public final IMethodResult callback;

	public NfcReadTask(NfcReader reader, IMethodResult callback) {
		this.reader = reader;
		this.callback = callback;
	}

	@Override
	public String doInBackground(Tag... tags) {
		Tag tag = tags.length > 0 ? tags[0] : null;
		if (tag == null) {
			return null;
		}
		byte[] id = tag.getId();
		NfcReader.setTagId(reader, reader.bytesToHex(id));
		NfcReader.setUidHexReversed(reader, reader.bytesToHexReversed(id));
		NfcReader.setUidDecimal(reader, reader.bytesToDecimal(id));
		String[] techs = tag.getTechList();
		if (techs.length > 0) {
			NfcReader.setTagFamily(reader, techs[0].substring(techs[0].lastIndexOf('.') + 1));
		}
		Ndef ndef = Ndef.get(tag);
		if (ndef == null) {
			return "";
		}
		try {
			NdefMessage message = ndef.getCachedNdefMessage();
			if (message == null) {
				ndef.connect();
				try {
					message = ndef.getNdefMessage();
				} finally {
					ndef.close();
				}
			}
			if (message != null && message.getRecords().length > 0) {
				NdefRecord record = message.getRecords()[0];
				if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
					NfcReader.setTagLabel(reader, NdefTextParser.splitTextPayload(record.getPayload())[1]);
				} else {
					NfcReader.setTagLabel(reader, new String(record.getPayload()));
				}
			}
			return "";
		} catch (Exception e) {
			return String.valueOf(e.getMessage());
		}
	}

	@Override
	public void onPostExecute(String status) {
		if (status == null) {
			reader.sendEmptyResult();
		} else {
			reader.sendResult(status);
		}
	}
}
