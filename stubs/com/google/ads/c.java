/*
 * Stand-in for the AdMob ad service's ad request class. It stands for a request to load an ad;
 * it carries nothing and does no network work.
 */
package com.google.ads;

/**
 * An ad request, with no contents.
 */
public final class c {
}
