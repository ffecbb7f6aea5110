// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

import adapi.AdError;

public interface FailureHandler {
    void j(AdError error);
}
