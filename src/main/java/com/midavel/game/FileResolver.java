/*
 * Turns path strings into file handles, either with an explicit FileType or through methods tied
 * to the classpath, local or external storage.
 */
package com.midavel.game;

import com.midavel.ag.files.FileHandle;

public interface FileResolver {

	public FileHandle getFileHandle(String path, FileType type);
	
	public FileHandle getFileHandle(String path);

	public String getBasePath();
	
	public FileHandle getClassPathFileHandle(String path);
	
	public FileHandle getLocalFileHandle(String path);
	
	public FileHandle getExternalFileHandle(String path);

}
