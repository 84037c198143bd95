package com.midavel.game;

import com.midavel.ag.audio.Sound;
import com.midavel.ag.core.LifecycleListener;
import com.midavel.ag.files.FileHandle;

/**
 * Loads sounds and music tracks from file handles.
 */
public interface ComponentFactory {
	Sound newSound(FileHandle path);

	LifecycleListener newMusic(FileHandle path);
}
