/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: where a text's y lies; a
 * text with no origin set has its baseline there.
 */
package javafx.scene.text;

public enum TextOrigin {
    TOP
}
