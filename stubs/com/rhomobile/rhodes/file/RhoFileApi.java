// Stand-in for the Rho framework's RhoFileApi: opens the app's files (a path on disk, a path under the
// app's files folder, or else an asset of the app).
package com.rhomobile.rhodes.file;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.rhomobile.rhodes.util.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RhoFileApi {
	private static final String FILE_SCHEME = "file://";

	public static String normalizePath(String path) {
		if (path.startsWith(FILE_SCHEME)) {
			path = path.substring(FILE_SCHEME.length());
		}
		if (!path.startsWith("/")) {
			path = new File(ContextFactory.getAppContext().getFilesDir(), path).getAbsolutePath();
		}
		return path;
	}

	private static String assetName(String path) {
		if (path.startsWith(FILE_SCHEME)) {
			path = path.substring(FILE_SCHEME.length());
		}
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return path;
	}

	public static InputStream open(String path) throws IOException {
		File file = new File(normalizePath(path));
		if (file.exists()) {
			return new FileInputStream(file);
		}
		return ContextFactory.getAppContext().getAssets().open(assetName(path));
	}

	public static AssetFileDescriptor openFd(String path) throws IOException {
		File file = new File(normalizePath(path));
		if (file.exists()) {
			ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
			return new AssetFileDescriptor(fd, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
		}
		Context context = ContextFactory.getAppContext();
		return context.getAssets().openFd(assetName(path));
	}

	public static void close(InputStream stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			// the stream is done with either way
		}
	}
}
