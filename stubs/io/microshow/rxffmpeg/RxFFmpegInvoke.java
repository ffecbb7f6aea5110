// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg.
package io.microshow.rxffmpeg;

import java.util.Arrays;
import java.util.List;

import ffmpeg.FfmpegProcess;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    /** What runCommandRxJava returns; b is its subscribe, which starts the run. */
    public interface Flowable {
        void b(RxFFmpegSubscriber subscriber);
    }

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** command[0] is the program name, as in C's argv; the rest are ffmpeg's arguments. */
    public Flowable runCommandRxJava(String[] command) {
        List<String> args = Arrays.asList(command).subList(1, command.length);
        return subscriber -> FfmpegProcess.run(args, new FfmpegProcess.Listener() {
            public void onProgress(float fraction, long timeUs) {
                subscriber.onProgress((int) (fraction * 100), timeUs);
            }

            public void onEnd(int exitCode, String message) {
                if (exitCode == 0) {
                    subscriber.onFinish();
                } else {
                    subscriber.onError(message);
                }
            }
        });
    }
}
