package com.midavel.ag.loader;

import android.content.Context;

import com.midavel.game.Engine2;

import java.io.File;

/**
 * Deletes the files left in the app's cache folder, on a thread of its own.
 */
public final class TempFileCleaner implements Runnable {
	/**
	 * Engine2.app must be an Android Context, set before this object is made.
	 */
	private final File cacheDir = ((Context) Engine2.app).getCacheDir();

	public void execute() {
		new Thread(this, "TempFileCleaner").start();
	}

	@Override
	public void run() {
		// Null when the folder cannot be listed. Subfolders are skipped, not emptied.
		File[] files = cacheDir.listFiles();
		if (files == null) return;
		for (File file : files) {
			// A file that fails to delete is left as it is.
			if (file.isFile()) file.delete();
		}
	}
}
