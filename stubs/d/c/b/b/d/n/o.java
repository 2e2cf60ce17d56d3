// Stand-in for Play services' Preconditions: the not-null check.
package d.c.b.b.d.n;

public final class o {
    public static <T> T i(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
