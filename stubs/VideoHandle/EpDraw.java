// Stand-in for EpMedia's VideoHandle.EpDraw (not served by the registry): a PNG drawn over the video
// at x,y, scaled to width x height, turned by the rotation in degrees.
package VideoHandle;

public class EpDraw {
    final String path;
    final int x, y;
    final float width, height;
    int rotate;

    public EpDraw(String path, int x, int y, float width, float height, boolean animated) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
