package com.midavel.ag.files;

import android.content.res.AssetManager;

import com.midavel.game.FileType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file by path and type: internal files come from the app's assets, classpath files from the
 * class loader, local and external files from their folder on the device.
 */
public class FileHandle {
	public final String path;
	public final FileType type;
	private final AssetManager assets;
	private final File folder;

	public FileHandle(String path, FileType type, AssetManager assets, File folder) {
		this.path = path;
		this.type = type;
		this.assets = assets;
		this.folder = folder;
	}

	public InputStream read() throws IOException {
		switch (type) {
		case Internal:
			return assets.open(path);
		case Classpath:
			// The leading slash resolves the path from the class-path root, not from this package.
			InputStream input = FileHandle.class.getResourceAsStream("/" + path);
			// A missing resource comes back null; it becomes an IOException like the other types'
			// failures.
			if (input == null) throw new IOException("File not found: " + path);
			return input;
		default:
			// Every other type resolves the path inside its folder.
			return new FileInputStream(new File(folder, path));
		}
	}
}
