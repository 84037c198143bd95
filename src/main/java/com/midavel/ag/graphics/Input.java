package com.midavel.ag.graphics;

/**
 * The device's touch screen and keys.
 */
public interface Input {
}
