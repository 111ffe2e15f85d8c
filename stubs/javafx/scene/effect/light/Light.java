/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the light of a lighting
 * effect.
 */
package javafx.scene.effect.light;

import com.sun.javafx.runtime.FXBase;

public abstract class Light extends FXBase {
    protected Light(boolean dummy) {
        super(dummy);
    }
}
