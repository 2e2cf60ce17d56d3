// Stand-in for Mobile Ads' initialization status.
package d.c.b.b.a.x;

public class b_2 {
}
