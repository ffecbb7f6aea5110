// Stand-in for the app's FFmpeg library: runs Debian's ffmpeg. The callback of FfmpegExecutor.
package ffmpeg;

public interface FfmpegCallback {
    /** How far the run is, 0 to 1. */
    void onProgress(float progress);

    void onFailure();

    void onSuccess();
}
