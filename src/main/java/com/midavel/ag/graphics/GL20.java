package com.midavel.ag.graphics;

/**
 * OpenGL ES 2.0.
 */
public interface GL20 extends GLCommon {
}
