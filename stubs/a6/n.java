// Stand-in for ExoPlayer's DefaultAllocator.
package a6;

public final class n {}
