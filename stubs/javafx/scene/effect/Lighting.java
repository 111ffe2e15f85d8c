/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a lit surface, kept and not
 * drawn.
 */
package javafx.scene.effect;

import javafx.scene.effect.light.Light;

public class Lighting extends Effect {
    public static int VCNT$ = -1;
    public static int VOFF$surfaceScale;
    public static int VOFF$light;

    private float surfaceScale;
    private Light light;

    public Lighting(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Effect.VCNT$() + 2;
            VOFF$surfaceScale = VCNT$ - 2;
            VOFF$light = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$surfaceScale(float surfaceScale) {
        this.surfaceScale = surfaceScale;
    }

    public void set$light(Light light) {
        this.light = light;
    }
}
