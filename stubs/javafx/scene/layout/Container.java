/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a group that lays its
 * content out in a row (HBox) or a column (VBox), spacing apart, each child as wide or tall as what
 * it draws.
 */
package javafx.scene.layout;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javafx.scene.Group;

abstract class Container extends Group {
    public static int VCNT$ = -1;
    public static int VOFF$spacing;

    private float spacing;

    Container(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Group.VCNT$() + 1;
            VOFF$spacing = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$spacing(float spacing) {
        this.spacing = spacing;
    }

    @Override
    protected Dimension draw(Graphics2D g) {
        boolean row = this instanceof HBox;
        return drawAll(g, loc$content().getAsSequence(), spacing, row ? 1 : 0, row ? 0 : 1);
    }
}
