/*
 * Empty subclass of Firebase's instance-ID service that adds no behaviour of its own.
 */
package com.galmenia.smartearn.HandlingNotification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService {

}
