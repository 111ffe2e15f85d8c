/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: content laid out in a row.
 */
package javafx.scene.layout;

public class HBox extends Container {
    public HBox(boolean dummy) {
        super(dummy);
    }
}
