package com.galmenia.smartearn.HandlingNotification;

import c.f.c.s.q;

/**
 * Declares no members; every behaviour comes from the extended superclass.
 */
public class FirebaseIdService extends q {

}
