/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a font by name and size. A
 * name the machine lacks falls back to the default font.
 */
package javafx.scene.text;

import com.sun.javafx.runtime.FXBase;

public class Font extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$name;
    public static int VOFF$size;

    private String name;
    private float size = 12;

    public Font(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$name = VCNT$ - 2;
            VOFF$size = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$name(String name) {
        this.name = name;
    }

    public void set$size(float size) {
        this.size = size;
    }

    java.awt.Font awt() {
        return new java.awt.Font(name, java.awt.Font.PLAIN, 1).deriveFont(size);
    }
}
