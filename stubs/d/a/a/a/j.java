// Stand-in for Play Billing's purchase-history listener.
package d.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface j {
    void a(g billingResult, List<PurchaseHistoryRecord> purchaseHistory);
}
