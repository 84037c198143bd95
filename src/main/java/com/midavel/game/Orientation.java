/*
 * The two screen orientations, landscape and portrait.
 */
package com.midavel.game;

public enum Orientation {

	Landscape, Portrait

}
