/* Stand-in for the ads SDK's banner size, in dp. */
package ads;

public class BannerSize {
    public static final BannerSize INVALID = new BannerSize(0, 0);
    public final int width, height;
    public boolean anchored;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
