// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package t0;

public interface a_2 extends q0.a_2 {
    void onRewardEarned();
}
