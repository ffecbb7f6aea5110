// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg.
package ffmpeg;

import java.util.Arrays;
import java.util.List;

public class FfmpegExecutor {

    /**
     * Splits command on spaces; a leading word "ffmpeg" names the program, otherwise every word is
     * an argument. The long is not used. The callback runs on the main thread.
     */
    public static void execute(String command, long ignored, FfmpegCallback callback) {
        List<String> args = Arrays.asList(command.split(" "));
        if (args.get(0).equals("ffmpeg")) {
            args = args.subList(1, args.size());
        }
        FfmpegProcess.run(args, new FfmpegProcess.Listener() {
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
