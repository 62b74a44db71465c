// Stand-in for ExoPlayer's Metadata, a type the listener names.
package v4;

public final class a {}
