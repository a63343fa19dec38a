// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package s0;

public class a_2 extends x0.b_2 {
    private final t0.a_2 listener;

    public a_2(t0.a_2 listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        listener.onAdPlayComplete();
        listener.onRewardEarned();
    }
}
