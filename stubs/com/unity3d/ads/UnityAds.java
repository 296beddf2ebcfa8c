// Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app calls.
// No ad network is reachable, so no placement ever loads and none is ready to show.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public static void initialize(Context context, String gameId) {
    }

    /** Offline the load fails, so the placement does not become ready. */
    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
