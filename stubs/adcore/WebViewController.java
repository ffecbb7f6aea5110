// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import java.util.Map;

public class WebViewController {
    public final Messenger messenger = new Messenger();

    public static class Messenger {
        public void sendMessage(String name, Map params) {
        }
    }
}
