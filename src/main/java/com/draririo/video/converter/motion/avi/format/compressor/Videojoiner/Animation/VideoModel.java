/*
 * Plain data holder with no logic: other code reads and writes its three public fields directly,
 * with no checks.
 */
package com.draririo.video.converter.motion.avi.format.compressor.Videojoiner.Animation;

/**
 * One clip on the arrange screen: its media-store id, its file and the selection tick that
 * Act_Swap_Video keeps while clips are moved.
 */
public class VideoModel {
    public String id;
    public String imagePath;
    public boolean selected;
}
