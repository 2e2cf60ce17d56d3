// Stand-in for AndroidX's AlertController: only its parameter holder b_2 (the alert params).
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public int c; // icon resource
        public CharSequence e; // title
        public CharSequence g; // message
        public CharSequence h; // positive button text
        public DialogInterface.OnClickListener i; // positive button listener
        public CharSequence j; // negative button text
        public DialogInterface.OnClickListener k; // negative button listener
        public boolean l = true; // cancelable
    }
}
