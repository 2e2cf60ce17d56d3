// Stand-in for Mobile Ads' interstitial load callback.
package d.c.b.b.a.z;

import d.c.b.b.a.m;

public abstract class b {
    // failed to load
    public abstract void a(m adError);

    // loaded
    public abstract void b(a ad);
}
