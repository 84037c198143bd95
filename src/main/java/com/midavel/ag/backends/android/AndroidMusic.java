package com.midavel.ag.backends.android;

import android.media.MediaPlayer;

import com.midavel.ag.core.LifecycleListener;

import java.io.IOException;

/**
 * A music track on a MediaPlayer; it is ready while it plays. A stopped track is prepared again
 * when it starts; resume only restarts a track that pause stopped.
 */
final class AndroidMusic implements LifecycleListener {
	private final MediaPlayer player;
	/**
	 * The player arrives prepared; stop clears this so the next start prepares again.
	 */
	private boolean prepared = true;
	private boolean paused;

	AndroidMusic(MediaPlayer player) {
		this.player = player;
	}

	@Override
	public void start() {
		try {
			if (!prepared) player.prepare();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		prepared = true;
		paused = false;
		player.start();
	}

	@Override
	public void stop() {
		player.stop();
		prepared = false;
		paused = false;
	}

	@Override
	public boolean isReady() {
		// A paused, stopped or finished track reads as not ready.
		return player.isPlaying();
	}

	@Override
	public void pause() {
		// Only a playing track counts as paused, so resume never starts a stopped or unstarted
		// one.
		if (player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	@Override
	public void resume() {
		if (paused) {
			paused = false;
			player.start();
		}
	}
}
