/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a key pressed in the window.
 * Its code is null for a key the game does not know.
 */
package javafx.scene.input;

public class KeyEvent {
    private KeyCode code;

    /** The event of the key with the given java.awt.event.KeyEvent code. */
    public KeyEvent(int swingCode) {
        for (KeyCode known : KeyCode.values()) {
            if (known.swingCode == swingCode) {
                code = known;
            }
        }
    }

    public KeyCode get$code() {
        return code;
    }
}
