// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public class LoaderComponentImpl implements LoaderComponent {
    public LoaderComponentImpl(Object a, LoaderComponent parent, Object w, Object x, Object component, ValueHolder holder) {
    }
}
