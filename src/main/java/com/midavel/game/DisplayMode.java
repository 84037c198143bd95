/*
 * Holds a screen size. The only constructor sets refresh rate and bits per pixel to 0, so toString
 * prints, for example, 800x480, bpp: 0, hz: 0.
 */
package com.midavel.game;

public class DisplayMode {
    public final int width;
    public final int height;
    public final int refreshRate;
    public final int bitsPerPixel;

    protected DisplayMode (int width, int height) {
            this.width = width;
            this.height = height;
            this.refreshRate = 0;
            this.bitsPerPixel = 0;
    }

    /** @return This display mode's string representation. */
    @Override
    public String toString () {
            return width + "x" + height + ", bpp: " + bitsPerPixel + ", hz: " + refreshRate;
    }
}
