package com.midavel.game;

/**
 * Where a file lives: the app's assets, the classpath, local storage or external storage.
 */
public enum FileType {

	Internal, Classpath, Local, External

}
