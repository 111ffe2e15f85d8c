/*
 * Stand-in for the JavaFX 1.x scene classes, which no registry serves: the window. When it is
 * complete and a display exists it opens a Swing window of its title and size that shows its scene;
 * closing it ends the program. With no display it opens nothing.
 */
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.BooleanVariable;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

import javafx.scene.Scene;

public class Stage extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$title;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$scene;

    private String title = "";
    private float width;
    private float height;
    private Scene scene;
    private final BooleanVariable containsFocus = BooleanVariable.make(false);

    public Stage(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 4;
            VOFF$title = VCNT$ - 4;
            VOFF$width = VCNT$ - 3;
            VOFF$height = VCNT$ - 2;
            VOFF$scene = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    public void set$title(String title) {
        this.title = title;
    }

    public void set$width(float width) {
        this.width = width;
    }

    public void set$height(float height) {
        this.height = height;
    }

    public void set$scene(Scene scene) {
        this.scene = scene;
    }

    /** Whether the window has the keyboard focus. */
    public BooleanVariable loc$containsFocus() {
        return containsFocus;
    }

    @Override
    public void complete$() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(Math.round(width), Math.round(height));
        JComponent view = scene.view();
        frame.add(view);
        frame.addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowGainedFocus(WindowEvent e) {
                view.requestFocusInWindow();
                containsFocus.setAsBoolean(true);
            }

            @Override
            public void windowLostFocus(WindowEvent e) {
                containsFocus.setAsBoolean(false);
            }
        });
        frame.setVisible(true);
    }
}
