// Stand-in for Play Billing's item details listener.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface l {
    void a(g billingResult, List<SkuDetails> details);
}
