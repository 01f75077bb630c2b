/*
 * Declares no members of its own, so it behaves exactly like Dart.
 */
package com.galmenia.smartearn.Games;

public class CricketFRVR extends Dart {
}
