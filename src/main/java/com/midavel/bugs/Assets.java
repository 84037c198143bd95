/*
 * Holds the game's shared graphics as static fields that other code reads directly.
 * Game.createStartScreen fills them by reflection: each public TextureRegion field gets the atlas
 * region whose name is the field name with underscores turned into dots, and each List field gets
 * the result of findRegions for that name. Fields with no matching atlas entry stay null. Renaming
 * a field therefore changes which atlas entry it loads.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureRegion;

import java.util.List;

public class Assets {
    /**
     * Loaded from its own .fnt and .png files in createStartScreen; the reflection loop skips it
     * because its type is neither TextureRegion nor List.
     */
    public static BitmapFont font;
    public static TextureRegion game_background;
    public static TextureRegion level;
    public static TextureRegion help_background;
    public static TextureRegion white;
    public static TextureRegion title_over;
    /**
     * Looks up the atlas entry title.congradulation, so this spelling must match the atlas name
     * exactly.
     */
    public static TextureRegion title_congradulation;
    public static TextureRegion title_completed;
    public static TextureRegion title_newbest;
    public static TextureRegion title_timeup;
    public static TextureRegion title_feedback;
    public static TextureRegion freeze_bg;
    public static TextureRegion score_lose;
    public static TextureRegion dialog;
    public static TextureRegion bomb;
    public static TextureRegion time_freeze;
    public static TextureRegion time_bonus;
    //property
    public static TextureRegion score_double_1;
    public static TextureRegion score_double_2;
    //menu
    public static TextureRegion menu_title;
    public static TextureRegion mode_title;
    public static TextureRegion mode_adventure;
    public static TextureRegion mode_arcade;
    public static TextureRegion mode_happy;
    public static TextureRegion mode_happy_pointer;
    //button
    public static TextureRegion btn_play_up;
    public static TextureRegion btn_play_down;
    public static TextureRegion btn_retry_up;
    public static TextureRegion btn_retry_down;
    public static TextureRegion btn_back_up;
    public static TextureRegion btn_back_down;
    public static TextureRegion btn_next_up;
    public static TextureRegion btn_next_down;
    public static TextureRegion btn_sound_on;
    public static TextureRegion btn_sound_off;
    public static TextureRegion btn_skip_up;
    public static TextureRegion btn_skip_down;
    public static TextureRegion btn_feedback_up;
    public static TextureRegion btn_feedback_down;
    public static TextureRegion btn_help_up;
    public static TextureRegion btn_help_down;
    public static TextureRegion btn_openfeint;
    public static TextureRegion btn_more_up;
    public static TextureRegion btn_more_down;
    //item
    public static TextureRegion item_bomb_dead_1;
    public static TextureRegion item_bomb_dead_2;
    public static TextureRegion item_bomb_score_1;
    public static TextureRegion item_bomb_score_2;
    public static TextureRegion item_double_1;
    public static TextureRegion item_double_2;

    public static TextureRegion item_time_1;
    public static TextureRegion item_time_2;

    public static TextureRegion item_slow_1;
    public static TextureRegion item_slow_2;

    //fish
    public static TextureRegion fish_red_1;
    public static TextureRegion fish_red_2;
    public static TextureRegion fish_yellow_1;
    public static TextureRegion fish_yellow_2;
    //light
    public static TextureRegion light;

    //num
    public static List num;
    public static List score;
}
