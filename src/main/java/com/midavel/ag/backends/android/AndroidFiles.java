package com.midavel.ag.backends.android;

import android.content.Context;
import android.content.res.AssetManager;

import com.midavel.ag.files.FileHandle;
import com.midavel.game.FileResolver;
import com.midavel.game.FileType;

import java.io.File;

/**
 * Files from the app's assets, the classpath, its files folder and its external files folder.
 */
final class AndroidFiles implements FileResolver {
	private final AssetManager assets;
	private final File local;
	private final File external;

	AndroidFiles(Context context) {
		assets = context.getAssets();
		local = context.getFilesDir();
		// Null when external storage is not available, and external handles then get a null
		// folder.
		external = context.getExternalFilesDir(null);
	}

	@Override
	public FileHandle getFileHandle(String path, FileType type) {
		// Every type but External gets the files folder; internal and classpath handles never read
		// it.
		return new FileHandle(path, type, assets, type == FileType.External ? external : local);
	}

	/** An internal file, from the app's assets. */
	@Override
	public FileHandle getFileHandle(String path) {
		return getFileHandle(path, FileType.Internal);
	}

	/** The folder that local files are read from. */
	@Override
	public String getBasePath() {
		// Ends with a slash, so a relative path can be appended as it is.
		return local.getAbsolutePath() + "/";
	}

	@Override
	public FileHandle getClassPathFileHandle(String path) {
		return getFileHandle(path, FileType.Classpath);
	}

	@Override
	public FileHandle getLocalFileHandle(String path) {
		return getFileHandle(path, FileType.Local);
	}

	@Override
	public FileHandle getExternalFileHandle(String path) {
		return getFileHandle(path, FileType.External);
	}
}
