// Stand-in for ExoPlayer's TrackSelectionArray, a type the listener names.
package y5;

public final class h {}
