/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the fill and content of the
 * window. Its view is the Swing component that the stand-in window shows.
 */
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;

import javax.swing.JComponent;
import javax.swing.Timer;

import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Paint;

public class Scene extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$fill;
    public static int VOFF$content;

    private Paint fill;
    private final SequenceVariable<Node> content = SequenceVariable.make(TypeInfo.getTypeInfo());

    public Scene(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$fill = VCNT$ - 2;
            VOFF$content = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$fill(Paint fill) {
        this.fill = fill;
    }

    public SequenceVariable<Node> loc$content() {
        return content;
    }

    /** A component that paints the scene, hands its keys to the focused group and repaints as the game changes. */
    public JComponent view() {
        JComponent view = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                if (fill != null) {
                    g2.setPaint(fill.awt(getWidth(), getHeight()));
                    g2.fillRect(0, 0, getWidth(), getHeight());
                }
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                Node.drawAll(g2, content.getAsSequence(), 0, 0, 0);
            }
        };
        view.setFocusable(true);
        view.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (Node.focusOwner instanceof Group && ((Group) Node.focusOwner).get$onKeyPressed() != null) {
                    ((Group) Node.focusOwner).get$onKeyPressed().invoke(new KeyEvent(e.getKeyCode()));
                }
            }
        });
        new Timer(40, e -> view.repaint()).start();
        return view;
    }
}
