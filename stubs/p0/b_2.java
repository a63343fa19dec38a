// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package p0;

public class b_2 {
    public x0.a_2<a_2> loadListener;
    public q0.a_2 adListener;

    public static class b_3 {
        private final b_2 config = new b_2();

        public b_3(x0.a_2<a_2> loadListener) {
            config.loadListener = loadListener;
        }

        public b_3 b(q0.a_2 adListener) {
            config.adListener = adListener;
            return this;
        }

        public b_2 a() {
            return config;
        }
    }
}
