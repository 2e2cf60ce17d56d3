// Stand-in for the AndroidX alert dialog and its builder; hands on to the framework's AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Extends the framework AlertDialog, unlike AndroidX's AlertDialog, which is an AppCompat dialog.
 */
public class g extends AlertDialog {

    protected g(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final int themeResId;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        // create
        public g a() {
            // Copies only the icon, title, message, the two buttons and the cancelable flag.
            g dialog = new g(context, themeResId);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            if (a.h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.j, a.k);
            }
            dialog.setCancelable(a.l);
            return dialog;
        }
    }
}
