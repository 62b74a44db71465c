// Stand-in for ExoPlayer's DataSource and its Factory.
package a6;

public interface j {
    interface a {}
}
