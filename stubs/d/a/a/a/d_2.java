// Stand-in for Play Billing's client. No store is reached: the billing flow always ends unpaid
// (a non-OK result and no purchase) and the purchase history is empty unless a test fills h_2.
package d.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {

    private static final String TAG = "Billing";
    private static final g OK = new g(0, "");

    private final k purchasesListener;
    private boolean ready;
    public final List<PurchaseHistoryRecord> h_2 = new ArrayList<>(); // owned in-app items

    public d_2(String publicKey, Context context, k purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // start the connection
    public void h(e listener) {
        // Connects at once on the calling thread; Play Billing binds to the Play Store service and
        // reports later.
        ready = true;
        listener.a(OK);
    }

    // current result of the connection
    public g j() {
        return ready ? OK : w.m;
    }

    // runs the work now and hands back its finished Future; the work cannot outlast the time-out here
    public <T> Future<T> k(Callable<T> work, long timeoutMs, Runnable onTimeout) {
        FutureTask<T> task = new FutureTask<>(work);
        task.run();
        return task;
    }

    @Override
    public void a(a params, b_2 listener) {
        Log.d(TAG, "acknowledge " + params.a);
        listener.h(ready ? OK : w.m);
    }

    @Override
    public void b(h params, i listener) {
        Log.d(TAG, "consume " + params.a);
        listener.a(ready ? OK : w.m, params.a);
    }

    @Override
    public void c() {
        ready = false;
        Log.d(TAG, "end connection");
    }

    @Override
    public boolean d() {
        return ready;
    }

    @Override
    public g e(Activity activity, SkuDetails item) {
        g unpaid = new g(1, "No payment was made");
        purchasesListener.e(unpaid, null);
        return unpaid;
    }

    @Override
    public void f(List<String> skus, l listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new SkuDetails(sku));
        }
        listener.a(ready ? OK : w.m, ready ? details : null);
    }
}
