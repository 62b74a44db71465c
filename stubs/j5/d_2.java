// Stand-in for ExoPlayer's DefaultHlsExtractorFactory.
package j5;

public final class d_2 {
    public d_2(int payloadReaderFlags, boolean exposeCea608WhenMissingDeclarations) {}
}
