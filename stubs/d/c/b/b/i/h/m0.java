// Stand-in for Play Games' unlock task of one achievement.
package d.c.b.b.i.h;

public class m0 {
    public final String a; // achievement id

    public m0(String achievementId) {
        a = achievementId;
    }
}
