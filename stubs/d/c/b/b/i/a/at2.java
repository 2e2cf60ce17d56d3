// Stand-in for Mobile Ads' internal request converter: the request goes to the service as it is.
package d.c.b.b.i.a;

import android.content.Context;

public class at2 {
    public static final at2 a = new at2();

    public k1 a(Context context, k1 request) {
        return request;
    }
}
