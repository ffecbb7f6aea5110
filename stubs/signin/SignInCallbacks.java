// Stand-in for a Play-services sign-in / binder internal (renamed): only compiles what the code calls.
package signin;

public interface SignInCallbacks {
}
