/*
 * Draws the logic's next piece in a 4 x 4 box. create binds a Group's content to a one-element
 * sequence whose element _SBECL rebuilds whenever the logic's next-piece variable changes. _SBECL
 * lays down a light-gray background, then one square per point of the piece, each made by square.
 * create takes the logic's location only once, so the logic has to be set before create runs.
 */
package tetris;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Point;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

/**
 * Next-piece view: a background of 4 x 4 squares with the logic's next piece on it at rotation 1,
 * in the piece's color. Its own variable takes the last slot after those inherited from
 * CustomNode.
 */
@Public()
public class PreviewField extends CustomNode implements FXObject {
    /**
     * The slot count is -1 until VCNT$() first works it out, and VOFF$logic holds 0 until then.
     */
    public static int VCNT$ = -1;
    public static int VOFF$logic = 0;
    @PublicInitable()
    @ScriptPrivate()
    @SourceName(value = "logic")
    public GameLogic $logic = null;

    /**
     * Builds the view. logic is read once here; the squares are built anew each time its next
     * piece changes.
     */
    @Protected()
    public Node create() {
        Group group = new Group(true);
        group.addTriggers$();

        // Each slot of the Group gets a value: content is bound, and every other slot gets its
        // default.
        int groupCount = group.count$();
        for (int i = 0; i < groupCount; i++) {
            if (i == Group.VOFF$content) {
                // With no logic, a fresh variable holding null stands in, so the preview shows
                // only the background. SQUARE_SIZE arrives as a new variable that never changes,
                // so only a change of next piece recomputes the squares. Id 0 selects the one case
                // in _SBECL.compute.
                group.loc$content().bind(false, BoundSequences.singleton(false, TypeInfo.getTypeInfo(),
                        ObjectVariable.make(null, false, new _SBECL<Node>(0,
                                get$logic() != null ? get$logic().loc$nextPiece() : ObjectVariable.make(null),
                                GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0])));
            } else {
                group.applyDefaults$(i);
            }
        }

        // complete$ comes only after every slot has its value or binding.
        group.complete$();
        return group;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // One slot is added after the inherited ones and logic takes it, so its offset depends
            // on CustomNode's own count.
            VCNT$ = CustomNode.VCNT$() + 1;
            VOFF$logic = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return PreviewField.VCNT$();
    }

    @PublicInitable()
    @ScriptPrivate()
    public GameLogic get$logic() {
        return $logic;
    }

    @PublicInitable()
    @ScriptPrivate()
    public GameLogic set$logic(final GameLogic varNewValue) {
        $logic = varNewValue;
        return $logic;
    }

    /**
     * A square at (x, y) of the given size with a black outline; the other Rectangle variables
     * keep their defaults.
     */
    @ScriptPrivate()
    public static Rectangle square(float x, float y, float size, Paint fill) {
        Rectangle square = new Rectangle(true);
        square.addTriggers$();

        int squareCount = square.count$();
        // map turns a slot index into a code for the variable in it. Here codes 1 to 4, 6 and 7
        // carry x, y, width, height, stroke and fill.
        short[] map = GameField.GETMAP$javafx$scene$shape$Rectangle();
        for (int i = 0; i < squareCount; i++) {
            switch (map[i]) {
                case 1:
                    square.set$x(x);
                    break;
                case 2:
                    square.set$y(y);
                    break;
                case 3:
                    square.set$width(size);
                    break;
                case 4:
                    square.set$height(size);
                    break;
                case 6:
                    square.set$stroke(Color.get$BLACK());
                    break;
                case 7:
                    square.set$fill(fill);
                    break;
                default:
                    square.applyDefaults$(i);
                    break;
            }
        }

        square.complete$();
        return square;
    }

    /**
     * The no-argument constructor runs this. The boolean one leaves initialisation to its caller.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public PreviewField() {
        this(false);
        initialize$();
    }

    public PreviewField(final boolean dummy) {
        super(dummy);
    }

    private static class _SBECL<T$> extends SBECL<T$> {

        public void compute() {
            switch (id) {
                // The background, then one square per point of the next piece. The points run
                // from -1 to 2 across and -1 to 1 down, so they are shifted by one square.
                case 0: {
                    // piece is null before the first game, while the logic has no next piece yet.
                    // Then points is empty and only the background is drawn.
                    TetrisPiece piece = (TetrisPiece) ((ObjectLocation) arg$0).get();
                    int size = ((IntLocation) arg$1).getAsInt();
                    ObjectArraySequence<Node> squares = new ObjectArraySequence(5, TypeInfo.getTypeInfo());
                    // With size 20 the background is 80 wide and 80 high.
                    squares.add(square(0, 0, 4 * size, Color.get$LIGHTGRAY()));
                    Sequence<? extends Point> points = piece != null ? piece.squarePositionsForRotatedPiece(piece, 1)
                            : (Sequence) TypeInfo.getTypeInfo().emptySequence;
                    for (int i = 0; i < Sequences.size(points); i++) {
                        // With size 20, the point (-1, 0) is drawn at (0, 20) and the point (2, 0)
                        // at (60, 20), both inside the 80-wide background.
                        squares.add(square((points.get(i).x + 1) * size, (points.get(i).y + 1) * size, size,
                                piece.get$squareColor()));
                    }
                    // One Group holds the whole drawing, so the bound singleton swaps a single
                    // node on each change.
                    Group group = new Group(true);
                    group.addTriggers$();

                    int groupCount = group.count$();
                    for (int i = 0; i < groupCount; i++) {
                        if (i == Group.VOFF$content) {
                            group.loc$content().setAsSequence(squares);
                        } else {
                            group.applyDefaults$(i);
                        }
                    }

                    group.complete$();
                    // Hands the new Group to the bound variable, which replaces the one element of
                    // the view's content.
                    pushValue((T$) group);
                    break;
                }
            }
        }

        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int flags) {
            super(id, arg$0, arg$1, moreArgs, flags);
        }
    }
}
