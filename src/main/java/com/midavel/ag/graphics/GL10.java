package com.midavel.ag.graphics;

/**
 * OpenGL ES 1.0.
 */
public interface GL10 extends GLCommon {
}
