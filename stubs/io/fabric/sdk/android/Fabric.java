// Stand-in for the crash-reporting service's entry point, which no registry serves and which is
// not rebuilt here: with() only records that the app started it; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static Fabric singleton;

    /**
     * Ignores the context and kits and only keeps a new instance, unlike the real with(), which
     * starts each kit.
     */
    public static Fabric with(Context context, Crashlytics... kits) {
        singleton = new Fabric();
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
