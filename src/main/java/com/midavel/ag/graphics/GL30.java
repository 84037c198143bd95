package com.midavel.ag.graphics;

/**
 * OpenGL ES 3.0.
 */
public interface GL30 extends GL20 {
}
