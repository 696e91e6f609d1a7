package com.renlenia.ssd.Services;

import unnamed.InstanceIdServiceBase;

/**
 * Empty subclass, so all behavior comes from InstanceIdServiceBase under this class name.
 */
public class MyFirebaseInstanceIDService extends InstanceIdServiceBase {}
