// Stand-in for Play Billing's purchase-history query work.
package d.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class f0 implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final j listener;

    public f0(d_2 client, String skuType, j listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        for (PurchaseHistoryRecord record : client.h_2) {
            // Reads the local h_2 list without asking any store; a record with no type counts as
            // inapp.
            if (skuType.equals(record.c.optString("type", "inapp"))) {
                records.add(record);
            }
        }
        listener.a(client.j(), records);
        return null;
    }
}
