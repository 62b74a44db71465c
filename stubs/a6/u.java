// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package a6;

public final class u {}
