/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: content laid out in a
 * column.
 */
package javafx.scene.layout;

public class VBox extends Container {
    public VBox(boolean dummy) {
        super(dummy);
    }
}
