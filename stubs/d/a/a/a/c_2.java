// Stand-in for Play Billing's client interface.
package d.a.a.a;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public abstract class c_2 {
    // acknowledge a purchase
    public abstract void a(a params, b_2 listener);

    // consume a purchase
    public abstract void b(h params, i listener);

    // end the connection
    public abstract void c();

    // is ready
    public abstract boolean d();

    // launch the billing flow for an item
    public abstract g e(Activity activity, SkuDetails item);

    // query the details of in-app items
    public abstract void f(List<String> skus, l listener);
}
