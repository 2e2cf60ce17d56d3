// Stand-in for Play services' availability check: services count as available here.
package d.c.b.b.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class e_2 {
    public static final e_2 d_5 = new e_2();

    // status, 0 = available
    public int d(Context context, int minVersion) {
        // Always available here, whatever Play services is installed.
        return 0;
    }

    // resolvable: missing, out of date or disabled
    public boolean f(int status) {
        return status == 1 || status == 2 || status == 3;
    }

    // dialog for a resolvable status
    public Dialog e(Activity activity, int status, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Play services are not available: " + status).create();
    }
}
