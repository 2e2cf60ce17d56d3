// Stand-in for Mobile Ads' internal ad request.
package d.c.b.b.i.a;

import java.util.ArrayList;
import java.util.List;

public class k1 {
    public final List<String> a; // test device ids

    public k1(j1 builder) {
        a = new ArrayList<>(builder.d);
    }
}
