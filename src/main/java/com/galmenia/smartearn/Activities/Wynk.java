/*
 * A GameWebview subclass that declares nothing, so behaviour is entirely inherited.
 */
package com.galmenia.smartearn.Activities;

import com.galmenia.smartearn.GameWebview;

public class Wynk extends GameWebview {
}
