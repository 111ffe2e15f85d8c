/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: how a text's lines line up.
 */
package javafx.scene.text;

public enum TextAlignment {
    LEFT
}
