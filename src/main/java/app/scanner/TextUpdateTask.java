/*
 * Background task that sets the shared ConnectionState4 input field to text from
 * ApkIntegrityChecker.decodeCipher, keyed by mixing TextKey with a salt, then returns the field's
 * current text.
 */
package app.scanner;

import android.os.AsyncTask;
import android.widget.EditText;

public class TextUpdateTask extends AsyncTask {
	public String updateText(String... input) {
		EditText field = ConnectionState4.inputField;
		int mask = PcgRandom.getSalt() ^ (0x1FA3539C ^ 0xD27645C6);
		field.setText(ApkIntegrityChecker.decodeCipher("", (short) (TextKey.value() ^ mask)));

		return ConnectionState4.inputField.getText().toString();
	}

	@Override
	public Object doInBackground(Object[] params) {
		return updateText((String[]) params);
	}
}
