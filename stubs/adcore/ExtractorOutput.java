// Stand-in for an ad-SDK internal (renamed): only compiles what the code calls.
package adcore;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
