/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a shadow behind a node, kept
 * and not drawn.
 */
package javafx.scene.effect;

public class DropShadow extends Effect {
    public static int VCNT$ = -1;
    public static int VOFF$offsetX;
    public static int VOFF$offsetY;

    private float offsetX;
    private float offsetY;

    public DropShadow(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Effect.VCNT$() + 2;
            VOFF$offsetX = VCNT$ - 2;
            VOFF$offsetY = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$offsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void set$offsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
