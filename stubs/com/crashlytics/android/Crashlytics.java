// Stand-in for the Crashlytics kit of the crash-reporting service, which no registry serves and
// which is not rebuilt here: Activity_sc only creates it and hands it to Fabric.with.
package com.crashlytics.android;

/**
 * Has no members, unlike the real Crashlytics kit, which offers logging methods.
 */
public class Crashlytics {
}
