// Stand-in for a Play-services API internal (renamed): only compiles what the code calls.
package api;

public interface ClientKeyHolder {
    interface KeyComparable {
    }
}
