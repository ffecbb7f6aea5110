/*
 * Gets a song's waveform by running ffprobe and ffmpeg as external processes. create first asks
 * ffprobe for the sample rate and duration, then reads ffmpeg's raw mono 16-bit output in blocks
 * of SAMPLES_PER_FRAME samples and keeps each block's peak absolute value, reporting progress
 * after every block. writeFile starts another ffmpeg that cuts a time range from inputFile and
 * re-encodes it. It reads inputFile, so it works only on an instance returned by create.
 */
package app.audio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * A song decoded by ffmpeg into 16-bit mono samples, kept as one gain (the loudest sample) per
 * frame of SAMPLES_PER_FRAME samples for the waveform. writeFile cuts a part of the source file.
 */
public class SoundFile {

    public interface ProgressListener {
        /** fractionComplete runs from 0 to 1; returning false stops the decode. */
        boolean reportProgress(double fractionComplete);
    }

    /**
     * One frame is 1024 samples, which is 2048 bytes of s16le per read.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    public File inputFile;
    public int sampleRate;
    public int numFrames;
    public int[] frameGains;

    /**
     * Returns null when ffprobe finds no audio stream in the file. A stopped decode keeps the
     * frames read so far.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException, InterruptedException {
        // A missing path fails here, before any process is started.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        // Prints the first audio stream's sample rate, then the file's duration in seconds.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                "stream=sample_rate:format=duration", "-of", "csv=p=0", path)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // All of stdout is read before waitFor. The first line is the sample rate and the second
        // the duration; fewer than two lines means no audio stream, and create returns null.
        String[] lines = new String(probe.getInputStream().readAllBytes()).trim().split("\n");
        if (probe.waitFor() != 0 || lines.length < 2) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.inputFile = new File(path);
        soundFile.sampleRate = Integer.parseInt(lines[0].trim());
        // For example, 180.5 s at 44100 Hz gives an estimate of 7,960,050 samples.
        double expectedSamples = Double.parseDouble(lines[1].trim()) * soundFile.sampleRate;
        Process decoder = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vn", "-ac", "1", "-f", "s16le",
                "-acodec", "pcm_s16le", "-").redirectInput(new File("/dev/null"))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Sized from the estimate, 7,960,050 / 1024 = 7773 (truncated) + 1 = 7774 slots. The +1
        // keeps the length at least 1, so the doubling below never yields 0.
        int[] gains = new int[(int) (expectedSamples / SAMPLES_PER_FRAME) + 1];
        byte[] buffer = new byte[2 * SAMPLES_PER_FRAME];
        int frames = 0;
        try (InputStream in = decoder.getInputStream()) {
            // readNBytes fills the whole buffer unless the stream ends, so only the last block can
            // be short. It returns 0 at end of stream, which ends the loop.
            for (int n; (n = in.readNBytes(buffer, 0, buffer.length)) > 0; ) {
                int gain = 0;
                // i + 1 < n skips a stray odd byte at the end of a short last block.
                for (int i = 0; i + 1 < n; i += 2) {
                    // little-endian signed 16-bit
                    gain = Math.max(gain, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
                // Grows by doubling when the duration estimate was too short; unused slots past
                // numFrames stay 0.
                if (frames == gains.length) {
                    gains = Arrays.copyOf(gains, frames * 2);
                }
                gains[frames++] = gain;
                // After 3887 of the 7,960,050 expected samples' frames, 3,980,288 / 7,960,050 is
                // about 0.5. Math.min caps the fraction at 1 when the estimate runs short.
                if (!listener.reportProgress(Math.min(1.0, frames * SAMPLES_PER_FRAME / expectedSamples))) {
                    break;
                }
            }
        } finally {
            // Ends ffmpeg whether decoding reached the end or the listener stopped it.
            decoder.destroy();
        }
        soundFile.numFrames = frames;
        soundFile.frameGains = gains;
        return soundFile;
    }

    /**
     * Writes lengthMs of the source from startMs into outputFile, encoded by ffmpeg for the
     * output's extension.
     */
    public void writeFile(File outputFile, int startMs, int lengthMs) throws IOException, InterruptedException {
        // -ss before -i seeks the input, and -t limits the length; for example, startMs 90500
        // becomes "90.500".
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-ss", seconds(startMs), "-i", inputFile.getPath(),
                "-t", seconds(lengthMs), "-vn", outputFile.getPath()).redirectInput(new File("/dev/null"))
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // stderr is read in full before waitFor and becomes the exception message; stdout is
        // discarded.
        String errors = new String(process.getErrorStream().readAllBytes()).trim();
        if (process.waitFor() != 0) {
            // SaveAudioThread tells a full disk by this exact message.
            throw new IOException(errors.contains("No space left on device") ? "No space left on device" : errors);
        }
    }

    private static String seconds(int ms) {
        // Locale.US forces a dot as the decimal separator in the time argument.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
