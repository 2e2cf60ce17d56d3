// Stand-in for Play Billing's purchases-updated listener.
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface k {
    void e(g billingResult, List<Purchase> purchases);
}
