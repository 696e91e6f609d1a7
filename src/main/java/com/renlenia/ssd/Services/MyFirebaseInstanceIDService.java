package com.renlenia.ssd.Services;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Empty subclass, so all behavior comes from FirebaseInstanceIdService under this class name.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {}
