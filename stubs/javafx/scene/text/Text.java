/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: lines of text, drawn when
 * visible with their font size and fill, from their top or their baseline.
 */
package javafx.scene.text;

import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javafx.scene.Node;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * Draws its content split at each newline, one line per font height, from a top or baseline
 * origin, in its font or else the current one at 12 points.
 */
public class Text extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$textOrigin;
    public static int VOFF$textAlignment;
    public static int VOFF$fill;
    public static int VOFF$font;
    public static int VOFF$content;
    public static int VOFF$wrappingWidth;
    public static int VOFF$effect;
    public static int VOFF$stroke;
    public static int VOFF$strokeWidth;
    public static int VOFF$visible;

    private float x;
    private float y;
    private TextOrigin textOrigin;
    private TextAlignment textAlignment;
    private Paint fill = Color.get$BLACK();
    private Font font;
    private final ObjectVariable<String> content = ObjectVariable.make("");
    private float wrappingWidth;
    private Effect effect;
    private Paint stroke;
    private float strokeWidth = 1;
    private final BooleanVariable visible = BooleanVariable.make(true);

    public Text(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            int slot = Node.VCNT$();
            VOFF$x = slot++;
            VOFF$y = slot++;
            VOFF$textOrigin = slot++;
            VOFF$textAlignment = slot++;
            VOFF$fill = slot++;
            VOFF$font = slot++;
            VOFF$content = slot++;
            VOFF$wrappingWidth = slot++;
            VOFF$effect = slot++;
            VOFF$stroke = slot++;
            VOFF$strokeWidth = slot++;
            VOFF$visible = slot++;
            VCNT$ = slot;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$x(float x) {
        this.x = x;
    }

    public void set$y(float y) {
        this.y = y;
    }

    public void set$textOrigin(TextOrigin textOrigin) {
        this.textOrigin = textOrigin;
    }

    public void set$textAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
    }

    public void set$fill(Paint fill) {
        this.fill = fill;
    }

    public void set$font(Font font) {
        this.font = font;
    }

    public void set$content(String content) {
        this.content.set(content);
    }

    public ObjectVariable<String> loc$content() {
        return content;
    }

    public void set$wrappingWidth(float wrappingWidth) {
        this.wrappingWidth = wrappingWidth;
    }

    public void set$effect(Effect effect) {
        this.effect = effect;
    }

    public void set$stroke(Paint stroke) {
        this.stroke = stroke;
    }

    public void set$strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public BooleanVariable loc$visible() {
        return visible;
    }

    @Override
    protected Dimension draw(Graphics2D g) {
        if (!visible.getAsBoolean()) {
            return new Dimension();
        }
        g.setFont(font != null ? font.awt() : g.getFont().deriveFont(12F));
        FontMetrics metrics = g.getFontMetrics();
        String[] lines = String.valueOf(content.get()).split("\n");
        float top = textOrigin == TextOrigin.TOP ? y : y - metrics.getAscent();
        int width = 0;
        g.setPaint(fill.awt(0, 0));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], x, top + metrics.getAscent() + i * metrics.getHeight());
            width = Math.max(width, metrics.stringWidth(lines[i]));
        }
        return new Dimension(Math.round(x) + width, Math.round(y) + lines.length * metrics.getHeight());
    }
}
