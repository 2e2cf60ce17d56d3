// Stand-in for Play Games' entry point: the achievements client of an account.
package d.c.b.b.h;

import android.accounts.Account;
import android.content.Context;

import d.c.b.b.i.h.n;

public final class f {
    public static n a(Context context, Account account) {
        return new n(account);
    }
}
