// Stand-in for ExoPlayer's TrackSelectionParameters, a type the listener names.
package y5;

public final class j {}
