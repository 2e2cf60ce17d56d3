// Stand-in for the AndroidX activity base class (AppCompatActivity): a plain framework Activity.
package c.b.c;

import android.app.Activity;

public class j extends Activity {
}
