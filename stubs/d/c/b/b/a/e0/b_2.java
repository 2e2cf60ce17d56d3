// Stand-in for Mobile Ads' rewarded ad load callback.
package d.c.b.b.a.e0;

import d.c.b.b.a.m;

public abstract class b_2 {
    // failed to load
    public abstract void a(m adError);

    // loaded
    public abstract void b(Object ad);
}
