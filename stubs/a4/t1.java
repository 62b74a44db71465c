// Stand-in for ExoPlayer's TracksInfo, a type the listener names.
package a4;

public final class t1 {}
