// Stand-in for Play Games' achievements client: unlocks are logged with their id.
package d.c.b.b.i.h;

import android.accounts.Account;
import android.util.Log;

public class n {
    private final Account account;

    public n(Account account) {
        this.account = account;
    }

    // unlock
    public void f(String achievementId) {
        Log.d("Achievements", "unlock " + achievementId + " for " + account.name);
    }

    // run a write task
    public void b(int kind, m0 task) {
        f(task.a);
    }
}
