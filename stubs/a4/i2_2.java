// Stand-in for ExoPlayer's Tracks, a type the listener names.
package a4;

public final class i2_2 {}
