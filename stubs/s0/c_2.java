// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package s0;

public class c_2 extends v0.b_2 {
    public c_2(String placementId) {
        super(placementId);
    }
}
