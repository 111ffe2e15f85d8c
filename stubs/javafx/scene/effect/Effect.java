/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: an effect on a node, which
 * the stand-in keeps and does not draw.
 */
package javafx.scene.effect;

import com.sun.javafx.runtime.FXBase;

public abstract class Effect extends FXBase {
    protected Effect(boolean dummy) {
        super(dummy);
    }
}
