/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a colour at an offset of a
 * gradient.
 */
package javafx.scene.paint;

import com.sun.javafx.runtime.FXBase;

public class Stop extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$offset;
    public static int VOFF$color;

    float offset;
    Color color = Color.get$BLACK();

    public Stop(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$offset = VCNT$ - 2;
            VOFF$color = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$offset(float offset) {
        this.offset = offset;
    }

    public void set$color(Color color) {
        this.color = color;
    }
}
