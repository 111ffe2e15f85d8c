/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: what shapes and texts are
 * filled with.
 */
package javafx.scene.paint;

import com.sun.javafx.runtime.FXBase;

public abstract class Paint extends FXBase {
    protected Paint(boolean dummy) {
        super(dummy);
    }

    /** The Java2D paint for an area of the given size whose corner is at the origin. */
    public abstract java.awt.Paint awt(float width, float height);
}
