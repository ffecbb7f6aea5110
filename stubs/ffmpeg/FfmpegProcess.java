// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg. The part that RxFFmpegInvoke and
// FfmpegExecutor share: one run on a background thread, with progress read from ffmpeg's stderr.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FfmpegProcess {

    /** Both methods are called on the main thread. */
    public interface Listener {
        /** fraction: time= against the first Duration: (0 to 1); timeUs: time= in microseconds. */
        void onProgress(float fraction, long timeUs);

        /** exitCode 0 is success; message is ffmpeg's last stderr line. */
        void onEnd(int exitCode, String message);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    /** Runs the argument list as given: a leading word "ffmpeg" names the program, otherwise all are ffmpeg's. */
    public static void run(List<String> args, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> command = new ArrayList<>(args);
            if (command.isEmpty() || !command.get(0).equals("ffmpeg")) {
                command.add(0, "ffmpeg");
            }
            int exitCode;
            String line = "";
            try {
                Process process = new ProcessBuilder(command).redirectInput(new File("/dev/null"))
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                StringBuilder sb = new StringBuilder();
                long durationUs = 0;
                // ffmpeg ends its progress lines with \r, the others with \n.
                for (int c; (c = err.read()) != -1; ) {
                    if (c != '\r' && c != '\n') {
                        sb.append((char) c);
                    } else if (sb.length() > 0) {
                        line = sb.toString();
                        sb.setLength(0);
                        Matcher m = DURATION.matcher(line);
                        if (durationUs == 0 && m.find()) {
                            durationUs = micros(m);
                        } else if ((m = TIME.matcher(line)).find() && durationUs > 0) {
                            long timeUs = micros(m);
                            float fraction = Math.min(1f, (float) timeUs / durationUs);
                            main.post(() -> listener.onProgress(fraction, timeUs));
                        }
                    }
                }
                exitCode = process.waitFor();
            } catch (Exception e) {
                exitCode = -1;
                line = e.toString();
            }
            int code = exitCode;
            String message = line;
            main.post(() -> listener.onEnd(code, message));
        }).start();
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1_000_000);
    }
}
