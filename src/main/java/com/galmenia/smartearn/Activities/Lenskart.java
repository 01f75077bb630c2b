/*
 * A GameWebview subclass with no overrides, so all behaviour is inherited.
 */
package com.galmenia.smartearn.Activities;

import com.galmenia.smartearn.GameWebview;

public class Lenskart extends GameWebview {
}
