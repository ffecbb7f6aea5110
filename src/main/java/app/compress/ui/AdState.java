/*
 * A static process-wide flag, false at start, that any code can set and read.
 */
package app.compress.ui;

public class AdState {

    public static boolean shown = false;

}
