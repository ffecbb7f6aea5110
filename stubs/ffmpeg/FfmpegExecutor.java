// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg.
package ffmpeg;

import java.util.Arrays;

public class FfmpegExecutor {

    /** Splits command on spaces, then runs it as execute(String[], ..) does. */
    public static void execute(String command, long ignored, FfmpegCallback callback) {
        execute(command.split(" "), ignored, callback);
    }

    /**
     * Runs the argument list as given: a leading word "ffmpeg" names the program, otherwise every
     * word is an argument. The long is not used. The callback runs on the main thread.
     */
    public static void execute(String[] command, long ignored, FfmpegCallback callback) {
        FfmpegProcess.run(Arrays.asList(command), new FfmpegProcess.Listener() {
            public void onProgress(float fraction, long timeUs) {
                callback.onProgress(fraction);
            }

            public void onEnd(int exitCode, String message) {
                if (exitCode == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
