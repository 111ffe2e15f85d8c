/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: a node that builds what it
 * shows in create() once it is complete.
 */
package javafx.scene;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class CustomNode extends Node {
    private Node shown;

    public CustomNode(boolean dummy) {
        super(dummy);
    }

    protected abstract Node create();

    @Override
    public void complete$() {
        shown = create();
    }

    @Override
    protected Dimension draw(Graphics2D g) {
        return shown == null ? new Dimension() : shown.draw(g);
    }
}
