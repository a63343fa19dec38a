// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package q0;

public interface a_2 {
    void onAdShow();

    void onAdShowFailed(n0.c_2 error);

    void onAdClick();

    void onAdClose();

    void onAdPlayComplete();
}
