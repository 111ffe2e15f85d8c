/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a light from far away at an
 * azimuth.
 */
package javafx.scene.effect.light;

public class DistantLight extends Light {
    public static int VCNT$ = -1;
    public static int VOFF$azimuth;

    private float azimuth;

    public DistantLight(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Light.VCNT$() + 1;
            VOFF$azimuth = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$azimuth(float azimuth) {
        this.azimuth = azimuth;
    }
}
