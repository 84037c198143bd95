/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.midavel.game;

public interface Tag {
}
