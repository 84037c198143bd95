/*
 * Stand-in for the OpenFeint social gaming service's delegate class. It stands for the hook the
 * service calls back into the game; this stand-in never calls it and does no network work.
 */
package com.openfeint.api;

/**
 * Base class the game subclasses to receive OpenFeint events; it has no members of its own.
 */
public class OpenFeintDelegate {
}
