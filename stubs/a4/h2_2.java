// Stand-in for ExoPlayer's Timeline, a type the listener names.
package a4;

public final class h2_2 {}
