// Stand-in for Play services' internal helpers: error logging and the wrapping of a write task.
package d.c.b.b.c;

import android.util.Log;

import d.c.b.b.i.h.m0;

public final class a {
    public static void I3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static m0 w2(m0 task) {
        return task;
    }
}
