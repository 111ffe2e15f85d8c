/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the base of every node the
 * game builds. The stand-in window draws nodes with Java2D and hands keys to the node that asked
 * for focus.
 */
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Node extends FXBase {
    static Node focusOwner;

    protected Node(boolean dummy) {
        super(dummy);
    }

    public void requestFocus() {
        focusOwner = this;
    }

    /** Paints this node in the coordinates of g and returns how far right and down it reaches. */
    protected abstract Dimension draw(Graphics2D g);

    /** Paints the nodes in turn, each moved on by (dx, dy) times the size of the one before plus spacing. */
    protected static Dimension drawAll(Graphics2D g, Sequence<? extends Node> nodes, float spacing, int dx, int dy) {
        Dimension all = new Dimension();
        int x = 0;
        int y = 0;
        for (int i = 0; i < Sequences.size(nodes); i++) {
            Graphics2D child = (Graphics2D) g.create();
            child.translate(x, y);
            Dimension size = nodes.get(i).draw(child);
            child.dispose();
            all.width = Math.max(all.width, x + size.width);
            all.height = Math.max(all.height, y + size.height);
            x += dx * Math.round(size.width + spacing);
            y += dy * Math.round(size.height + spacing);
        }
        return all;
    }
}
