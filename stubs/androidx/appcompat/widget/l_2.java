// Stand-in for an ad-SDK internal completion callback (obfuscated, filed under androidx.appcompat.widget; not appcompat): only compiles what the code calls.
package androidx.appcompat.widget;

import adcore.ResultCallback;
import adcore.TaskRunner;

public class l_2 {
    public l_2(TaskRunner runner, ResultCallback callback) {
    }
}
