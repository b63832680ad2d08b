package app.scanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.rhomobile.rhodes.api.IMethodResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * The full-screen signature capture that a CameraSession starts and then sends its changes to, and the
 * saving of a captured signature to a file.
 *
 * The screen shows a SignatureView and, once it is up, tells the session's ResultReceiver (the one extra of
 * that type in the starting intent), which then sends the changes it held back while the screen was not
 * ready (isReady).
 */
public class FileOpener extends Activity {
    public static FileOpener instance;

    public SignatureView signatureView;

    public static boolean isReady() {
        return instance != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signatureView = new SignatureView(this, null);
        setContentView(signatureView);
        instance = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ResultReceiver) {
                    ((ResultReceiver) value).send(RESULT_OK, null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Opens a file for writing, given its path or its file: URI. */
    public static FileOutputStream open(String path) throws IOException, URISyntaxException {
        URI uri = new URI(path);
        File file = uri.getScheme() != null ? new File(uri) : new File(path);
        return new FileOutputStream(file);
    }

    /**
     * Saves a captured signature to the path and hands the path to the page: compressed when the format names
     * one of Bitmap.CompressFormat's kinds, else as a two-colour bitmap file (BmpWriter) in the pen and
     * background colours.
     */
    public static void openFile(IMethodResult result, String path, Bitmap bitmap, String format, int penColor,
                                int backgroundColor) {
        try {
            Bitmap.CompressFormat compressFormat = null;
            for (Bitmap.CompressFormat kind : Bitmap.CompressFormat.values()) {
                if (kind.name().equalsIgnoreCase(format)) {
                    compressFormat = kind;
                }
            }
            if (compressFormat == null) {
                BmpWriter.saveBitmap(bitmap, path, penColor, backgroundColor);
            } else {
                FileOutputStream out = open(path);
                try {
                    bitmap.compress(compressFormat, 100, out);
                } finally {
                    out.close();
                }
            }
            result.set(path);
        } catch (IOException | URISyntaxException | IllegalArgumentException e) {
            result.setError(e.getMessage());
        }
    }
}
