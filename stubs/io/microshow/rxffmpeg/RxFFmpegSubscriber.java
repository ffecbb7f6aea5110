// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg. The listener given to
// RxFFmpegInvoke.runCommandRxJava(..).subscribe(..); every method is called on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    /** progress in percent; progressTime in microseconds of output written. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
