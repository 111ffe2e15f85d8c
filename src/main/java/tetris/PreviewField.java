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
        Group $Instance0 = new Group(true);
        $Instance0.addTriggers$();

        int count$ = $Instance0.count$();
        for (int VFLGS$1 = 0; VFLGS$1 < count$; VFLGS$1++) {
            if (VFLGS$1 == Group.VOFF$content) {
                $Instance0.loc$content().bind(false, BoundSequences.singleton(false, TypeInfo.getTypeInfo(),
                        ObjectVariable.make(null, false, new SBECL<Node>(0,
                                get$logic() != null ? get$logic().loc$nextPiece() : ObjectVariable.make(null),
                                GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0])));
            } else {
                $Instance0.applyDefaults$(VFLGS$1);
            }
        }

        $Instance0.complete$();
        return $Instance0;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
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
        Rectangle $Instance0 = new Rectangle(true);
        $Instance0.addTriggers$();

        int count$ = $Instance0.count$();
        short[] map = GameField.GETMAP$javafx$scene$shape$Rectangle();
        for (int VFLGS$2 = 0; VFLGS$2 < count$; VFLGS$2++) {
            switch (map[VFLGS$2]) {
                case 1:
                    $Instance0.set$x(x);
                    break;
                case 2:
                    $Instance0.set$y(y);
                    break;
                case 3:
                    $Instance0.set$width(size);
                    break;
                case 4:
                    $Instance0.set$height(size);
                    break;
                case 6:
                    $Instance0.set$stroke(Color.get$BLACK());
                    break;
                case 7:
                    $Instance0.set$fill(fill);
                    break;
                default:
                    $Instance0.applyDefaults$(VFLGS$2);
                    break;
            }
        }

        $Instance0.complete$();
        return $Instance0;
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public PreviewField() {
        this(false);
        initialize$();
    }

    public PreviewField(final boolean $dummy) {
        super($dummy);
    }

    private static class SBECL<T$> extends com.sun.javafx.runtime.location.SBECL<T$> {

        public void compute() {
            switch (id) {
                // The background, then one square per point of the next piece. The points run
                // from -1 to 2 across and -1 to 1 down, so they are shifted by one square.
                case 0: {
                    TetrisPiece piece = (TetrisPiece) ((ObjectLocation) arg$0).get();
                    int size = ((IntLocation) arg$1).getAsInt();
                    ObjectArraySequence<Node> squares = new ObjectArraySequence(5, TypeInfo.getTypeInfo());
                    squares.add(square(0, 0, 4 * size, Color.get$LIGHTGRAY()));
                    Sequence<? extends Point> points = piece != null ? piece.squarePositionsForRotatedPiece(piece, 1)
                            : (Sequence) TypeInfo.getTypeInfo().emptySequence;
                    for (int i = 0; i < Sequences.size(points); i++) {
                        squares.add(square((points.get(i).x + 1) * size, (points.get(i).y + 1) * size, size,
                                piece.get$squareColor()));
                    }
                    Group $Instance1E0 = new Group(true);
                    $Instance1E0.addTriggers$();

                    int count$0 = $Instance1E0.count$();
                    for (int VFLGS$3 = 0; VFLGS$3 < count$0; VFLGS$3++) {
                        if (VFLGS$3 == Group.VOFF$content) {
                            $Instance1E0.loc$content().setAsSequence(squares);
                        } else {
                            $Instance1E0.applyDefaults$(VFLGS$3);
                        }
                    }

                    $Instance1E0.complete$();
                    pushValue((T$) $Instance1E0);
                    break;
                }
            }
        }

        private SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int flags) {
            super(id, arg$0, arg$1, moreArgs, flags);
        }
    }
}
