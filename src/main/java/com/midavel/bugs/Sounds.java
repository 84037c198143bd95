/*
 * Static audio registry. init loads every effect and music track from the internal sound folder,
 * and it must run before any play call, since the helpers read the game it stores. playSound and
 * playMusic do nothing while the menu's sound toggle is off. Music tracks are handled through
 * pause, resume, start, stop and isReady. The short effects are Sound objects played with play.
 */
package com.midavel.bugs;

import com.midavel.game.Engine2;
import com.midavel.game.FileType;
import com.midavel.ag.core.LifecycleListener;
import com.midavel.ag.audio.Sound;

public final class Sounds {

    public static Sound buttonClick;

    public static Sound grow1;
    public static Sound grow2;
    public static Sound grow3;
    public static Sound eat;

    public static Sound win;
    public static Sound end;

    public static LifecycleListener musicGame;
    public static LifecycleListener itemBomb;

    public static LifecycleListener itemSlow;
    public static LifecycleListener itemTime;

    public static LifecycleListener lastTime;

    /**
     * The three grow effects in order, for indexed selection.
     */
    public static Sound []growSounds;

    /**
     * Set by init and used to reach the menu's sound toggle.
     */
    private static Game game;

    private static LifecycleListener loadMusic(String path) {
        // Paths are relative to the internal sound folder; for example, 'music_game.ogg' loads
        // 'sound/music_game.ogg'.
        return Engine2.factory.newMusic(Engine2.files.getFileHandle("sound/" + path, FileType.Internal));
    }

    private static Sound loadSound(String path) {
        return Engine2.factory.newSound(Engine2.files.getFileHandle("sound/" + path, FileType.Internal));
    }

    public static void init(Game game) {
        Sounds.game = game;
        musicGame = loadMusic("music_game.ogg");
        // The game music is paused and then resumed, while the item and last-time tracks below are
        // only paused.
        musicGame.pause();
        musicGame.resume();

        itemBomb = loadMusic("item_bomb.ogg");
        itemBomb.pause();

        itemSlow = loadMusic("item_slow.ogg");
        itemSlow.pause();

        itemTime = loadMusic("item_time.ogg");
        itemTime.pause();

        lastTime = loadMusic("last_time.ogg");
        lastTime.pause();

        buttonClick = loadSound("button.ogg");

        grow1 = loadSound("grow_1.ogg");
        grow2 = loadSound("grow_2.ogg");
        grow3 = loadSound("grow_3.ogg");
        eat = loadSound("eat.ogg");

        win = loadSound("win.ogg");
        end = loadSound("end.ogg");

        growSounds = new Sound[] { grow1, grow2, grow3 };
    }

    public static void playSound(Sound s) {
        // Effects play only while the toggle is on, and a null sound is ignored. Reading
        // game.menuScreen requires init and the menu screen to exist first.
        if (game.menuScreen.soundToggle.soundOn && s != null)
            s.play();
    }

    public static void playMusic(LifecycleListener s) {
        // Any exception from the track is swallowed, so a failed music call is simply skipped.
        try {
            if (game.menuScreen.soundToggle.soundOn && s != null) {
                if (s.isReady()) s.stop();
                s.start();
            }
        } catch (Exception e) {
        }
    }

    public static void stopMusic(LifecycleListener s) {
        // stopMusic ignores the sound toggle, so tracks can be stopped even while sound is off.
        // Exceptions are swallowed in the same way.
        try {
            if (s != null)
                if (s.isReady()) s.stop();
        } catch (Exception e) {
        }
    }
}
