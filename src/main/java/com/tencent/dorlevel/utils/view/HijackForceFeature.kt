package com.tencent.dorlevel.utils.view

/**
 * Handed to the preferences library (SharedPrefConfig.setProcessChecker) as its process checker;
 * the library asks it nothing here, so it has no members.
 */
class HijackForceFeature
