// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg.
package io.microshow.rxffmpeg;

import java.util.Arrays;

import ffmpeg.FfmpegProcess;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    /** What runCommandRxJava returns; subscribe starts the run. */
    public interface Flowable {
        /**
         * A plain callback interface here, where the real library returns an RxJava Flowable.
         */
        void subscribe(RxFFmpegSubscriber subscriber);
    }

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** The argument list as given, where a leading word "ffmpeg" names the program. */
    public Flowable runCommandRxJava(String[] command) {
        return subscriber -> FfmpegProcess.run(Arrays.asList(command), new FfmpegProcess.Listener() {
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
