/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the named colours the game
 * uses.
 */
package javafx.scene.paint;

import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * Holds only twelve named, fully opaque colours, with location accessors for just BLACK and
 * LIGHTGRAY, whereas the public JavaFX Color has many more named colours and ways such as rgb and
 * web to build others.
 */
public class Color extends Paint {
    private static final Color BLACK = new Color(0x000000);
    private static final Color BLUE = new Color(0x0000FF);
    private static final Color BROWN = new Color(0xA52A2A);
    private static final Color GRAY = new Color(0x808080);
    private static final Color LIGHTGRAY = new Color(0xD3D3D3);
    private static final Color LIGHTGREEN = new Color(0x90EE90);
    private static final Color ORANGE = new Color(0xFFA500);
    private static final Color RED = new Color(0xFF0000);
    private static final Color ROYALBLUE = new Color(0x4169E1);
    private static final Color SILVER = new Color(0xC0C0C0);
    private static final Color VIOLET = new Color(0xEE82EE);
    private static final Color YELLOW = new Color(0xFFFF00);

    final java.awt.Color color;

    private Color(int rgb) {
        super(false);
        color = new java.awt.Color(rgb);
    }

    @Override
    public java.awt.Paint awt(float width, float height) {
        return color;
    }

    public static Color get$BLACK() {
        return BLACK;
    }

    public static ObjectVariable<Color> loc$BLACK() {
        return ObjectVariable.make(BLACK);
    }

    public static Color get$BLUE() {
        return BLUE;
    }

    public static Color get$BROWN() {
        return BROWN;
    }

    public static Color get$GRAY() {
        return GRAY;
    }

    public static Color get$LIGHTGRAY() {
        return LIGHTGRAY;
    }

    public static ObjectVariable<Color> loc$LIGHTGRAY() {
        return ObjectVariable.make(LIGHTGRAY);
    }

    public static Color get$LIGHTGREEN() {
        return LIGHTGREEN;
    }

    public static Color get$ORANGE() {
        return ORANGE;
    }

    public static Color get$RED() {
        return RED;
    }

    public static Color get$ROYALBLUE() {
        return ROYALBLUE;
    }

    public static Color get$SILVER() {
        return SILVER;
    }

    public static Color get$VIOLET() {
        return VIOLET;
    }

    public static Color get$YELLOW() {
        return YELLOW;
    }
}
