// Stand-in for the SDK annotation androidx.annotation.RecentlyNonNull (not in the androidx.annotation jar): only compiles what the code calls.
package androidx.annotation;

public @interface RecentlyNonNull {
}
