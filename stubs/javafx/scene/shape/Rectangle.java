/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a rectangle drawn with its
 * fill, stroke, stroke width and opacity. Its effect is kept and not drawn.
 */
package javafx.scene.shape;

import com.sun.javafx.runtime.location.FloatVariable;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;

/**
 * Draws a plain rectangle with Java2D, its fill under its stroke, and has no arc width or height,
 * so it cannot round its corners as the public JavaFX Rectangle can.
 */
public class Rectangle extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$strokeWidth;
    public static int VOFF$stroke;
    public static int VOFF$fill;
    public static int VOFF$opacity;
    public static int VOFF$effect;

    private float x;
    private float y;
    private float width;
    private float height;
    private float strokeWidth = 1;
    private Paint stroke;
    private Paint fill;
    private final FloatVariable opacity = FloatVariable.make(1);
    private Effect effect;

    public Rectangle(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            int slot = Node.VCNT$();
            VOFF$x = slot++;
            VOFF$y = slot++;
            VOFF$width = slot++;
            VOFF$height = slot++;
            VOFF$strokeWidth = slot++;
            VOFF$stroke = slot++;
            VOFF$fill = slot++;
            VOFF$opacity = slot++;
            VOFF$effect = slot++;
            VCNT$ = slot;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public float get$x() {
        return x;
    }

    public void set$x(float x) {
        this.x = x;
    }

    public float get$y() {
        return y;
    }

    public void set$y(float y) {
        this.y = y;
    }

    public void set$width(float width) {
        this.width = width;
    }

    public void set$height(float height) {
        this.height = height;
    }

    public void set$strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void set$stroke(Paint stroke) {
        this.stroke = stroke;
    }

    public Paint get$fill() {
        return fill;
    }

    public void set$fill(Paint fill) {
        this.fill = fill;
    }

    public FloatVariable loc$opacity() {
        return opacity;
    }

    public void set$effect(Effect effect) {
        this.effect = effect;
    }

    @Override
    protected Dimension draw(Graphics2D g) {
        Rectangle2D shape = new Rectangle2D.Float(x, y, width, height);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity.getAsFloat()));
        if (fill != null) {
            g.setPaint(fill.awt(width, height));
            g.fill(shape);
        }
        if (stroke != null) {
            g.setStroke(new BasicStroke(strokeWidth));
            g.setPaint(stroke.awt(width, height));
            g.draw(shape);
        }
        return new Dimension(Math.round(x + width), Math.round(y + height));
    }
}
