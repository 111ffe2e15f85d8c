/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a gradient from the top left
 * corner to (endX, 1) of the area it fills, in proportion to its size, through its stops.
 */
package javafx.scene.paint;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;

import java.awt.LinearGradientPaint;

public class LinearGradient extends Paint {
    public static int VCNT$ = -1;
    public static int VOFF$endX;
    public static int VOFF$stops;

    private float endX = 1;
    private final SequenceVariable<Stop> stops = SequenceVariable.make(TypeInfo.getTypeInfo());

    public LinearGradient(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Paint.VCNT$() + 2;
            VOFF$endX = VCNT$ - 2;
            VOFF$stops = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$endX(float endX) {
        this.endX = endX;
    }

    public SequenceVariable<Stop> loc$stops() {
        return stops;
    }

    @Override
    public java.awt.Paint awt(float width, float height) {
        Sequence<Stop> all = stops.getAsSequence();
        float[] offsets = new float[all.size()];
        java.awt.Color[] colors = new java.awt.Color[all.size()];
        for (int i = 0; i < all.size(); i++) {
            offsets[i] = all.get(i).offset;
            colors[i] = all.get(i).color.color;
        }
        return new LinearGradientPaint(0, 0, endX * width, height, offsets, colors);
    }
}
