/*
 * Turns asset files into sounds and music tracks. newSound loads a file into one shared SoundPool
 * and wraps the id it returns, while newMusic gives each track its own MediaPlayer, prepared
 * before it is handed back. Both read the path from the app's assets whatever the handle's type,
 * and rethrow a failed open or prepare as an unchecked exception.
 */
package com.midavel.ag.backends.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.midavel.ag.audio.Sound;
import com.midavel.ag.core.LifecycleListener;
import com.midavel.ag.files.FileHandle;
import com.midavel.game.ComponentFactory;

import java.io.IOException;

/**
 * Loads sounds from the app's assets into a SoundPool and music tracks into MediaPlayers.
 */
final class AndroidAudio implements ComponentFactory {
	private final AssetManager assets;
	/**
	 * Shared by every sound made here, so at most 16 of them play at once.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(16).build();

	AndroidAudio(Context context) {
		assets = context.getAssets();
	}

	@Override
	public Sound newSound(FileHandle file) {
		try (AssetFileDescriptor descriptor = assets.openFd(file.path)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Error loading sound " + file.path, e);
		}
	}

	@Override
	public LifecycleListener newMusic(FileHandle file) {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor descriptor = assets.openFd(file.path)) {
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			// Prepared here because AndroidMusic starts out counting its player as prepared.
			player.prepare();
			return new AndroidMusic(player);
		} catch (IOException e) {
			throw new RuntimeException("Error loading music " + file.path, e);
		}
	}
}
