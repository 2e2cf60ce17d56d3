// Stand-in for Mobile Ads' internal ad request builder.
package d.c.b.b.i.a;

import java.util.ArrayList;
import java.util.List;

public class j1 {
    public final List<String> d = new ArrayList<>(); // test device ids
}
