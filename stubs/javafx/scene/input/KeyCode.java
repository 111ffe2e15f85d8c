/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the keys the game knows, by
 * their Swing codes.
 */
package javafx.scene.input;

public enum KeyCode {
    VK_N(java.awt.event.KeyEvent.VK_N),
    VK_UP(java.awt.event.KeyEvent.VK_UP),
    VK_DOWN(java.awt.event.KeyEvent.VK_DOWN),
    VK_LEFT(java.awt.event.KeyEvent.VK_LEFT),
    VK_RIGHT(java.awt.event.KeyEvent.VK_RIGHT),
    VK_P(java.awt.event.KeyEvent.VK_P),
    VK_S(java.awt.event.KeyEvent.VK_S);

    final int swingCode;

    KeyCode(int swingCode) {
        this.swingCode = swingCode;
    }
}
