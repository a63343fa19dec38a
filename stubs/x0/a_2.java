// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package x0;

public interface a_2<T extends b_2> {
    void onAdLoadStart(String placementId);

    void onAdLoadSuccess(String placementId, T ad);

    void onAdLoadFailed(String placementId, n0.c_2 error);
}
