// Stand-in for ExoPlayer's DeviceInfo, a type the listener names.
package a4;

public final class o {}
