// Stand-in for Play services' version constant.
package d.c.b.b.d;

public final class f {
    public static final int a_4 = 1;
}
