/*
 * Static globals: the shared texture atlas and a quality flag.
 */
package com.midavel.bugs;

public final class Shared {
    public static com.midavel.ag.graphics.g2d.TextureAtlas atlas;
    public static boolean highQuality;
}
