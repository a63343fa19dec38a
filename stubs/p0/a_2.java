// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package p0;

public class a_2 extends x0.b_2 {
    public a_2(q0.a_2 listener) {
        super(listener);
    }
}
