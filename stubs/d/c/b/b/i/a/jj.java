// Stand-in for Mobile Ads' internal rewarded ad service: every load succeeds at once.
package d.c.b.b.i.a;

import android.os.RemoteException;

public class jj {
    public void H0(k1 request, vj callback) throws RemoteException {
        callback.a();
    }
}
