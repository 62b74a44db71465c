// Stand-in for Glide's request options: the drawable shown when the image cannot be had.
package d3;

public abstract class a {
    public int g;

    public a h() {
        return this;
    }

    public a g(int drawable) {
        g = drawable;
        return this;
    }
}
