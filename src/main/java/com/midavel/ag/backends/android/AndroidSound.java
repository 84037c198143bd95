/*
 * Plays a sound that a SoundPool has loaded, by the id the pool gave it.
 */
package com.midavel.ag.backends.android;

import android.media.SoundPool;

import com.midavel.ag.audio.Sound;

/**
 * A sound loaded into a SoundPool.
 */
final class AndroidSound implements Sound {
	private final SoundPool soundPool;
	private final int soundId;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play() {
		// Full volume on both sides, priority 1, no loop, normal rate.
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}
}
