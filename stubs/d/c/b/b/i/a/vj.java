// Stand-in for Mobile Ads' internal rewarded load callback: hands a plain rewarded ad to the app.
package d.c.b.b.i.a;

import d.c.b.b.a.e0.b_2;

public class vj {
    private final b_2 callback;
    private final sj loader;

    public vj(b_2 callback, sj loader) {
        this.callback = callback;
        this.loader = loader;
    }

    // loaded
    public void a() {
        callback.b(new d.c.b.b.a.e0.a(loader.c));
    }
}
