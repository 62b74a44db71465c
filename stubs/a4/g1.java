// Stand-in for ExoPlayer's PlaybackParameters, a type the listener names.
package a4;

public final class g1 {}
