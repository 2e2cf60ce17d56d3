// Stand-in for Mobile Ads' internal ad request.
package d.c.b.b.i.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class k1 {
    public final List<String> a; // test device ids
    public final Bundle b; // network extras

    public k1(j1 builder) {
        a = new ArrayList<>(builder.d);
        b = builder.a;
    }
}
