/*
 * Two mutable int fields, with no check that start comes before end.
 */
package model;

/**
 * A slice of a video in milliseconds, written by the seek bar's listeners.
 */
public class TimeRange {
    public int start;
    public int end;
}
