// Stand-in for the ad SDK's internal AdRequest builder (obfuscated name): no ad is ever served.
package x5;

import java.util.HashSet;
import java.util.Set;

public class fn {
    public final Set<String> d = new HashSet<>();
}
