// Stand-in for the LevelPlay ad SDK, which no registry serves; see README.
// Initialization always succeeds, on the main looper.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LevelPlay {

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        Log.i("LevelPlay", "init " + request.appKey);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitSuccess(new LevelPlayConfiguration()));
    }
}
