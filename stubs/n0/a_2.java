// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package n0;

public interface a_2 {
    void onSuccess();

    void onFail(c_2 error);
}
