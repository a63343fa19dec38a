// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package n0;

public class c_2 {
    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
