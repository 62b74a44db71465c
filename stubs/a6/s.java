// Stand-in for ExoPlayer's DefaultHttpDataSource: its Factory keeps the user agent that its requests send.
package a6;

public final class s {
    public static final class a implements j.a {
        public String b;

        public a c(String userAgent) {
            b = userAgent;
            return this;
        }
    }
}
