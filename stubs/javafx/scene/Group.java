/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: nodes drawn at their own
 * coordinates.
 */
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javafx.scene.input.KeyEvent;

/**
 * Keeps a content sequence and a key handler in the two slots after those of Node, and draws by
 * handing the content to drawAll.
 */
public class Group extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$content;
    public static int VOFF$onKeyPressed;

    private final SequenceVariable<Node> content = SequenceVariable.make(TypeInfo.getTypeInfo());
    private Function1<Void, KeyEvent> onKeyPressed;

    public Group(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 2;
            VOFF$content = VCNT$ - 2;
            VOFF$onKeyPressed = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public SequenceVariable<Node> loc$content() {
        return content;
    }

    public Function1<Void, KeyEvent> get$onKeyPressed() {
        return onKeyPressed;
    }

    public void set$onKeyPressed(Function1<Void, KeyEvent> onKeyPressed) {
        this.onKeyPressed = onKeyPressed;
    }

    @Override
    protected Dimension draw(Graphics2D g) {
        return drawAll(g, content.getAsSequence(), 0, 0, 0);
    }
}
