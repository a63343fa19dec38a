// Stand-in for the Kwai ad SDK: a plain local replacement, no ad service behind it.
package v0;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final String a;
    public final Map<String, String> b = new HashMap<>();

    public b_2(String placementId) {
        this.a = placementId;
    }
}
