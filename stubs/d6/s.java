// Stand-in for ExoPlayer's VideoSize, a type the listener names.
package d6;

public final class s {}
