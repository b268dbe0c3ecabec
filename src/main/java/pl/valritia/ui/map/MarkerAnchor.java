package pl.valritia.ui.map;

/**
 * Which side of its point a marker's label stands on: LEFT puts the point at the label's right
 * edge, RIGHT at its left edge. X and Y are the anchor as fractions of the icon.
 */
public enum MarkerAnchor {
    LEFT(1f, 0.5f),
    RIGHT(0f, 0.5f);

    private final float x;
    private final float y;

    MarkerAnchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
