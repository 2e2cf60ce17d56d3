// Stand-in for Mobile Ads' initialization listener.
package d.c.b.b.a.x;

public interface c_2 {
    void a(b_2 initializationStatus);
}
