// Stand-in for Mobile Ads' internal ad request builder.
package d.c.b.b.i.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class j1 {
    public final Bundle a = new Bundle(); // network extras
    public final List<String> d = new ArrayList<>(); // test device ids
}
