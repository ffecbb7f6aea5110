// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class AdComponentImpl implements AdComponent {
    public AdComponentImpl(Object a, AdComponent parent, Object x, Object y, Object component, ValueHolder holder) {
    }
}
