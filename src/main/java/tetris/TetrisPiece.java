/*
 * Describes a falling-block piece as a table of sixteen square offsets, which are four rotations
 * of four squares, plus a colour, and supplies the seven standard shapes and a NONE piece.
 * randomTetrisPiece builds the seven shapes into a list on its first call and then picks one at
 * random, while squarePositionsForRotatedPiece slices one rotation's four offsets out of a piece's
 * table. Every piece built here goes through the same steps: construct with true, addTriggers$, a
 * loop over count$() slots driven by the shared map from GETMAP$tetris$TetrisPiece that gives
 * squares and squareColor their values and defaults the rest, then complete$. Values live in plain
 * fields until a loc$ accessor moves them into ObjectVariable locations, and the get$/set$ pairs
 * read and write whichever store is active. The slot numbers in VCNT$ and the VOFF fields are
 * computed once from the base class count and are shared by isInitialized$, applyDefaults$ and
 * loc$(int).
 */
package tetris;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Point;

import javafx.scene.paint.Color;

/**
 * The list behind allTetrisPieces is an instance field, so each TetrisPiece on which
 * randomTetrisPiece is called keeps its own seven-piece list.
 */
@Public
public class TetrisPiece extends FXBase implements FXObject {
    /**
     * -1 means the slot count has not been computed yet; VCNT$() replaces it on its first call and
     * never recomputes it after that.
     */
    public static int VCNT$ = -1;
    /**
     * These offsets hold 0, 1 and 2 only until VCNT$() runs; after that they are the last three
     * slot numbers, counted on from the base class's slots.
     */
    public static int VOFF$squares = 0;
    public static int VOFF$squareColor = 1;
    public static int VOFF$tetris$TetrisPiece$allTetrisPieces = 2;
    /**
     * Bit 2 records that squareColor has been assigned; set$squareColor sets it, and
     * applyDefaults$, loc$squareColor() and isInitialized$ read it.
     */
    int initFlags = 0;

    // ------------------------------------------------------------------------- //
    // Public definitions                                                        //
    // ------------------------------------------------------------------------- //

    // each of these points is an offset from the main position
    @Public
    @SourceName("squares")
    public SequenceVariable<Point> loc$squares = SequenceVariable.make(TypeInfo.getTypeInfo());
    /**
     * Holds the colour while no ObjectVariable exists for it; once loc$squareColor() runs, this
     * field is cleared to null and the variable becomes the only store.
     */
    @Public
    @SourceName("squareColor")
    public Color $squareColor = null;
    /**
     * Stays null until loc$squareColor() is first called; get$squareColor and set$squareColor test
     * it to decide which store to use.
     */
    @Public
    @SourceName("squareColor")
    public ObjectVariable<Color> loc$squareColor;
    /**
     * Not static: each instance has its own list, filled with seven pieces by the first
     * randomTetrisPiece call made on that instance.
     */
    @ScriptPrivate
    @SourceName("allTetrisPieces")
    public SequenceVariable<TetrisPiece> loc$tetris$TetrisPiece$allTetrisPieces = SequenceVariable.make(TypeInfo.getTypeInfo());

    // ------------------------------------------------------------------------- //
    // Static definitions                                                        //
    // ------------------------------------------------------------------------- //
    @Static
    @Def
    @Public
    @SourceName("NONE")
    public static TetrisPiece $NONE = null;
    /**
     * Same two-store pattern as squareColor: $NONE holds the piece until loc$NONE() moves it into
     * this variable.
     */
    @Static
    @Def
    @Public
    @SourceName("NONE")
    public static ObjectVariable<TetrisPiece> loc$NONE;
    /**
     * Init map shared by all instances, built lazily by GETMAP$tetris$TetrisPiece and reused after
     * that.
     */
    static short[] MAP$tetris$TetrisPiece;

    static {
        // NONE is built when the class loads, with all sixteen offsets at the origin, so every
        // rotation of it yields four copies of (0,0).
        TetrisPiece nonePiece = new TetrisPiece(true);
        nonePiece.addTriggers$();
        // count$() goes through VCNT$(), so the slot offsets are final before the map below reads
        // them.
        int noneCount = nonePiece.count$();
        short[] noneMap = GETMAP$tetris$TetrisPiece();
        for (int i = 0; i < noneCount; i++) {
            // The map entry tells which assigned slot slot i is: 1 is squares and 2 is
            // squareColor, following their order in the array given to makeInitMap$; every other
            // slot gets applyDefaults$(i).
            switch (noneMap[i]) {
                case 1:
                    {
                        SequenceVariable noneSquaresVar = nonePiece.loc$squares();
                        ObjectArraySequence<Point> noneSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquares.add(new Point(0, 0));
                        noneSquaresVar.setAsSequence(noneSquares);
                        break;
                    }
                case 2:
                    {
                        // Silver sets NONE apart from the seven colours the playable shapes use.
                        nonePiece.set$squareColor(Color.get$SILVER());
                        break;
                    }
                default:
                    nonePiece.applyDefaults$(i);
                    break;
            }
        }
        nonePiece.complete$();
        set$NONE(nonePiece);
        // Runs only if loc$NONE() was called before this point, since set$NONE by itself never
        // creates the variable.
        if (loc$NONE != null) {
            loc$NONE.initialize();
        }
    }

    // ------------------------------------------------------------------------- //
    // User functions                                                            //
    // ------------------------------------------------------------------------- //

    @Public
    public TetrisPiece randomTetrisPiece() {
        // The list is built only when it is empty, so the first call on an instance pays for
        // constructing seven pieces and later calls only pick one.
        if (Sequences.size(loc$tetris$TetrisPiece$allTetrisPieces().getAsSequence()) <= 0) {
            // each piece holds its four rotations, four squares each,
            // so rotation r (counted from 1) uses squares[(r - 1) * 4 .. r * 4 - 1]

            // Straight :   ****
            // The true argument skips initialize$. The triggers, the slot values and complete$
            // below must all run, in this order, before the piece is usable.
            TetrisPiece straight = new TetrisPiece(true);
            straight.addTriggers$();
            int straightCount = straight.count$();
            short[] straightMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < straightCount; i++) {
                switch (straightMap[i]) {
                    case 1:
                        {
                            SequenceVariable straightSquaresVar = straight.loc$squares();
                            // A capacity of 16 matches four rotations of four points each.
                            ObjectArraySequence<Point> straightSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            // Vertical version
                            straightSquares.add(new Point(0, 0));
                            straightSquares.add(new Point(-1, 0));
                            straightSquares.add(new Point(1, 0));
                            straightSquares.add(new Point(2, 0));
                            // Horizontal version
                            straightSquares.add(new Point(0, 2));
                            straightSquares.add(new Point(0, 1));
                            straightSquares.add(new Point(0, 0));
                            straightSquares.add(new Point(0, -1));
                            // Vertical version
                            straightSquares.add(new Point(0, 0));
                            straightSquares.add(new Point(-1, 0));
                            straightSquares.add(new Point(1, 0));
                            straightSquares.add(new Point(2, 0));
                            // Horizontal version
                            straightSquares.add(new Point(0, 2));
                            straightSquares.add(new Point(0, 1));
                            straightSquares.add(new Point(0, 0));
                            straightSquares.add(new Point(0, -1));
                            // Rotations 1 and 3 are identical, as are 2 and 4, so turning the
                            // straight piece alternates between two layouts: the first spreads
                            // along x from -1 to 2, the second along y from -1 to 2.
                            straightSquaresVar.setAsSequence(straightSquares);
                            break;
                        }
                    case 2:
                        {
                            // The colour goes through set$squareColor, so bit 2 of initFlags is
                            // set and isInitialized$ reports squareColor as assigned.
                            straight.set$squareColor(Color.get$BROWN());
                            break;
                        }
                    default:
                        // Slots other than squares and squareColor, allTetrisPieces among them,
                        // take their defaults here.
                        straight.applyDefaults$(i);
                        break;
                }
            }
            straight.complete$();
            // Insertion order fixes each shape's index in the list: straight 0, T 1, square 2,
            // offset 3, reverse offset 4, L 5, mirrored L 6.
            loc$tetris$TetrisPiece$allTetrisPieces().insert(straight);

            // T-block:  ***
            //            *
            TetrisPiece tBlock = new TetrisPiece(true);
            tBlock.addTriggers$();
            int tBlockCount = tBlock.count$();
            short[] tBlockMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < tBlockCount; i++) {
                switch (tBlockMap[i]) {
                    case 1:
                        {
                            SequenceVariable tBlockSquaresVar = tBlock.loc$squares();
                            ObjectArraySequence<Point> tBlockSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            tBlockSquares.add(new Point(0, 0));
                            tBlockSquares.add(new Point(-1, 0));
                            tBlockSquares.add(new Point(1, 0));
                            tBlockSquares.add(new Point(0, -1));
                            tBlockSquares.add(new Point(0, 0));
                            tBlockSquares.add(new Point(0, 1));
                            tBlockSquares.add(new Point(0, -1));
                            tBlockSquares.add(new Point(1, 0));
                            tBlockSquares.add(new Point(0, 0));
                            tBlockSquares.add(new Point(-1, 0));
                            tBlockSquares.add(new Point(1, 0));
                            tBlockSquares.add(new Point(0, 1));
                            tBlockSquares.add(new Point(0, 0));
                            tBlockSquares.add(new Point(0, 1));
                            tBlockSquares.add(new Point(0, -1));
                            tBlockSquares.add(new Point(-1, 0));
                            // Every rotation keeps (0,0) plus three of its four neighbours, and
                            // each is the previous one turned a quarter turn about (0,0) by
                            // mapping (x, y) to (-y, x); the missing neighbour cycles through
                            // (0,1), (-1,0), (0,-1), (1,0).
                            tBlockSquaresVar.setAsSequence(tBlockSquares);
                            break;
                        }
                    case 2:
                        {
                            tBlock.set$squareColor(Color.get$VIOLET());
                            break;
                        }
                    default:
                        tBlock.applyDefaults$(i);
                        break;
                }
            }
            tBlock.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(tBlock);

            // Square:    **
            //            **
            TetrisPiece square = new TetrisPiece(true);
            square.addTriggers$();
            int squareCount = square.count$();
            short[] squareMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < squareCount; i++) {
                switch (squareMap[i]) {
                    case 1:
                        {
                            SequenceVariable squareSquaresVar = square.loc$squares();
                            ObjectArraySequence<Point> squareSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            squareSquares.add(new Point(0, 0));
                            squareSquares.add(new Point(0, 1));
                            squareSquares.add(new Point(1, 0));
                            squareSquares.add(new Point(1, 1));
                            squareSquares.add(new Point(0, 0));
                            squareSquares.add(new Point(0, 1));
                            squareSquares.add(new Point(1, 0));
                            squareSquares.add(new Point(1, 1));
                            squareSquares.add(new Point(0, 0));
                            squareSquares.add(new Point(0, 1));
                            squareSquares.add(new Point(1, 0));
                            squareSquares.add(new Point(1, 1));
                            squareSquares.add(new Point(0, 0));
                            squareSquares.add(new Point(0, 1));
                            squareSquares.add(new Point(1, 0));
                            squareSquares.add(new Point(1, 1));
                            // All four rotations list the same 2x2 block from (0,0) to (1,1), so
                            // rotating the square leaves its cells unchanged.
                            squareSquaresVar.setAsSequence(squareSquares);
                            break;
                        }
                    case 2:
                        {
                            square.set$squareColor(Color.get$YELLOW());
                            break;
                        }
                    default:
                        square.applyDefaults$(i);
                        break;
                }
            }
            square.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(square);

            // Offset Square:    *
            //                  **
            //                   *
            TetrisPiece offset = new TetrisPiece(true);
            offset.addTriggers$();
            int offsetCount = offset.count$();
            short[] offsetMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < offsetCount; i++) {
                switch (offsetMap[i]) {
                    case 1:
                        {
                            SequenceVariable offsetSquaresVar = offset.loc$squares();
                            ObjectArraySequence<Point> offsetSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            offsetSquares.add(new Point(0, 0));
                            offsetSquares.add(new Point(0, 1));
                            offsetSquares.add(new Point(1, 0));
                            offsetSquares.add(new Point(-1, 1));
                            offsetSquares.add(new Point(0, 0));
                            offsetSquares.add(new Point(0, -1));
                            offsetSquares.add(new Point(1, 0));
                            offsetSquares.add(new Point(1, 1));
                            offsetSquares.add(new Point(0, 0));
                            offsetSquares.add(new Point(0, 1));
                            offsetSquares.add(new Point(1, 0));
                            offsetSquares.add(new Point(-1, 1));
                            offsetSquares.add(new Point(0, 0));
                            offsetSquares.add(new Point(0, -1));
                            offsetSquares.add(new Point(1, 0));
                            offsetSquares.add(new Point(1, 1));
                            // Rotations 1 and 3 are the same points, as are 2 and 4, so this shape
                            // has two distinct layouts, both containing (0,0) and (1,0).
                            offsetSquaresVar.setAsSequence(offsetSquares);
                            break;
                        }
                    case 2:
                        {
                            offset.set$squareColor(Color.get$RED());
                            break;
                        }
                    default:
                        offset.applyDefaults$(i);
                        break;
                }
            }
            offset.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(offset);

            // Reverse Offset Square:    *
            //                          **
            //                          *
            TetrisPiece reverseOffset = new TetrisPiece(true);
            reverseOffset.addTriggers$();
            int reverseOffsetCount = reverseOffset.count$();
            short[] reverseOffsetMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < reverseOffsetCount; i++) {
                switch (reverseOffsetMap[i]) {
                    case 1:
                        {
                            SequenceVariable reverseOffsetSquaresVar = reverseOffset.loc$squares();
                            ObjectArraySequence<Point> reverseOffsetSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            reverseOffsetSquares.add(new Point(0, 0));
                            reverseOffsetSquares.add(new Point(0, 1));
                            reverseOffsetSquares.add(new Point(-1, 0));
                            reverseOffsetSquares.add(new Point(1, 1));
                            reverseOffsetSquares.add(new Point(0, 0));
                            reverseOffsetSquares.add(new Point(0, 1));
                            reverseOffsetSquares.add(new Point(1, 0));
                            reverseOffsetSquares.add(new Point(1, -1));
                            reverseOffsetSquares.add(new Point(0, 0));
                            reverseOffsetSquares.add(new Point(0, 1));
                            reverseOffsetSquares.add(new Point(-1, 0));
                            reverseOffsetSquares.add(new Point(1, 1));
                            reverseOffsetSquares.add(new Point(0, 0));
                            reverseOffsetSquares.add(new Point(0, 1));
                            reverseOffsetSquares.add(new Point(1, 0));
                            reverseOffsetSquares.add(new Point(1, -1));
                            // As with the offset shape, rotations 1 and 3 match and 2 and 4 match,
                            // giving two layouts; each contains (0,0) and (0,1).
                            reverseOffsetSquaresVar.setAsSequence(reverseOffsetSquares);
                            break;
                        }
                    case 2:
                        {
                            reverseOffset.set$squareColor(Color.get$LIGHTGREEN());
                            break;
                        }
                    default:
                        reverseOffset.applyDefaults$(i);
                        break;
                }
            }
            reverseOffset.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(reverseOffset);

            // L-block:  *
            //           ***
            TetrisPiece leftL = new TetrisPiece(true);
            leftL.addTriggers$();
            int leftLCount = leftL.count$();
            short[] leftLMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < leftLCount; i++) {
                switch (leftLMap[i]) {
                    case 1:
                        {
                            SequenceVariable leftLSquaresVar = leftL.loc$squares();
                            ObjectArraySequence<Point> leftLSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            leftLSquares.add(new Point(-1, -1));
                            leftLSquares.add(new Point(-1, 0));
                            leftLSquares.add(new Point(0, 0));
                            leftLSquares.add(new Point(1, 0));
                            leftLSquares.add(new Point(1, -1));
                            leftLSquares.add(new Point(0, -1));
                            leftLSquares.add(new Point(0, 0));
                            leftLSquares.add(new Point(0, 1));
                            leftLSquares.add(new Point(1, 1));
                            leftLSquares.add(new Point(1, 0));
                            leftLSquares.add(new Point(0, 0));
                            leftLSquares.add(new Point(-1, 0));
                            leftLSquares.add(new Point(-1, 1));
                            leftLSquares.add(new Point(0, 1));
                            leftLSquares.add(new Point(0, 0));
                            leftLSquares.add(new Point(0, -1));
                            // Four distinct rotations, each the previous one turned a quarter turn
                            // about (0,0) by mapping (x, y) to (-y, x); for example (-1,-1) in
                            // rotation 1 becomes (1,-1) in rotation 2.
                            leftLSquaresVar.setAsSequence(leftLSquares);
                            break;
                        }
                    case 2:
                        {
                            leftL.set$squareColor(Color.get$BLUE());
                            break;
                        }
                    default:
                        leftL.applyDefaults$(i);
                        break;
                }
            }
            leftL.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(leftL);

            // Mirrored L-block:    *
            //                    ***
            TetrisPiece rightL = new TetrisPiece(true);
            rightL.addTriggers$();
            int rightLCount = rightL.count$();
            short[] rightLMap = GETMAP$tetris$TetrisPiece();
            for (int i = 0; i < rightLCount; i++) {
                switch (rightLMap[i]) {
                    case 1:
                        {
                            SequenceVariable rightLSquaresVar = rightL.loc$squares();
                            ObjectArraySequence<Point> rightLSquares = new ObjectArraySequence(16, TypeInfo.getTypeInfo());
                            rightLSquares.add(new Point(1, -1));
                            rightLSquares.add(new Point(1, 0));
                            rightLSquares.add(new Point(0, 0));
                            rightLSquares.add(new Point(-1, 0));
                            rightLSquares.add(new Point(1, 1));
                            rightLSquares.add(new Point(0, 1));
                            rightLSquares.add(new Point(0, 0));
                            rightLSquares.add(new Point(0, -1));
                            rightLSquares.add(new Point(-1, 1));
                            rightLSquares.add(new Point(-1, 0));
                            rightLSquares.add(new Point(0, 0));
                            rightLSquares.add(new Point(1, 0));
                            rightLSquares.add(new Point(-1, -1));
                            rightLSquares.add(new Point(0, -1));
                            rightLSquares.add(new Point(0, 0));
                            rightLSquares.add(new Point(0, 1));
                            // Each rotation here is the matching rotation of the L-block with x
                            // negated, and the rotations turn by the same (x, y) to (-y, x) rule
                            // about (0,0).
                            rightLSquaresVar.setAsSequence(rightLSquares);
                            break;
                        }
                    case 2:
                        {
                            rightL.set$squareColor(Color.get$ORANGE());
                            break;
                        }
                    default:
                        rightL.applyDefaults$(i);
                        break;
                }
            }
            rightL.complete$();
            loc$tetris$TetrisPiece$allTetrisPieces().insert(rightL);
        }
        // Math.random() lies in [0, 1), so the product truncates to an index from 0 to size - 1;
        // with seven pieces a draw of 0.5 gives 3.5, truncated to 3, the red offset piece. The
        // element comes straight from the list, so equal indices return the same object.
        return loc$tetris$TetrisPiece$allTetrisPieces().getAsSequence()
                .get((int) (Math.random()
                * Sequences.size(loc$tetris$TetrisPiece$allTetrisPieces().getAsSequence())));
    }

    /**
     * The offset points the given piece uses at the given rotation (counted from 1).
     */
    @Public
    public Sequence<? extends Point> squarePositionsForRotatedPiece(TetrisPiece piece, int rotation) {
        // Rotation r covers indices 4r - 4 through 4r - 1; for r = 2, end is 7 and start is 4.
        int end = rotation * 4 - 1;
        int start = end - 3;
        ObjectArraySequence<Point> positions = new ObjectArraySequence(TypeInfo.getTypeInfo());
        // A null piece reads as an empty sequence, so the loop runs zero times and an empty result
        // comes back.
        Sequence<? extends Point> squares = piece != null ? piece.loc$squares().getAsSequence()
                : (Sequence) TypeInfo.getTypeInfo().emptySequence;
        // Clamping keeps out-of-range rotations inside the table: rotation 0 gives start -4 and
        // end -1, so index 0 and limit 0 yield nothing, and rotation 5 on sixteen points gives
        // start 16 and limit 16, also empty.
        int index = Math.max(start, 0);
        int limit = Math.min(end + 1, Sequences.size(squares));
        for (; index < limit; index++) {
            Point p = squares.get(index);
            // Each result is a new Point, so callers can move the returned positions without
            // altering the piece's stored offsets; a null entry becomes (0,0).
            positions.add(new Point(p != null ? p.x : 0, p != null ? p.y : 0));
        }
        return positions;
    }

    /**
     * The count is the base class's slot count plus this class's three, with squares, squareColor
     * and allTetrisPieces taking the last three numbers. If the base reports 5, VCNT$ becomes 8
     * and the offsets become 5, 6 and 7.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$squares = VCNT$ - 3;
            VOFF$squareColor = VCNT$ - 2;
            VOFF$tetris$TetrisPiece$allTetrisPieces = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Instance view of the same total, which the build loops use as the upper bound of their slot
     * index.
     */
    public int count$() {
        return VCNT$();
    }

    @Public
    public SequenceVariable<Point> loc$squares() {
        return loc$squares;
    }

    /**
     * Reads from the ObjectVariable once one exists, otherwise from the plain field.
     */
    @Public
    public Color get$squareColor() {
        if (loc$squareColor != null) {
            return loc$squareColor.get();
        }
        return $squareColor;
    }

    /**
     * Writes to whichever store is active and returns what was stored, which in the variable case
     * is whatever ObjectVariable.set gives back. Either way bit 2 of initFlags is set, marking the
     * colour as assigned even when the value is null.
     */
    @Public
    public Color set$squareColor(Color varNewValue$) {
        if (loc$squareColor != null) {
            varNewValue$ = loc$squareColor.set(varNewValue$);
            initFlags |= 2;
            return varNewValue$;
        }
        $squareColor = varNewValue$;
        initFlags |= 2;
        return $squareColor;
    }

    /**
     * Switches squareColor to variable storage on the first call. An assigned value (bit 2 set) is
     * carried over, otherwise an unset variable is made, and the plain field is cleared so only
     * one store holds the colour; later calls return the same variable.
     */
    @Public
    public ObjectVariable<Color> loc$squareColor() {
        if (loc$squareColor != null) {
            return loc$squareColor;
        }
        loc$squareColor = (initFlags & 2) != 0 ? ObjectVariable.make($squareColor) : ObjectVariable.make();
        $squareColor = null;
        return loc$squareColor;
    }

    @ScriptPrivate
    public SequenceVariable<TetrisPiece> loc$tetris$TetrisPiece$allTetrisPieces() {
        return loc$tetris$TetrisPiece$allTetrisPieces;
    }

    /**
     * Reads the variable if loc$NONE() has created one, else the field.
     */
    @Static
    @Def
    @Public
    public static TetrisPiece get$NONE() {
        if (loc$NONE != null) {
            return loc$NONE.get();
        }
        return $NONE;
    }

    /**
     * Unlike set$squareColor, this records no flag; only the value moves.
     */
    @Static
    @Def
    @Public
    public static TetrisPiece set$NONE(TetrisPiece varNewValue$) {
        if (loc$NONE != null) {
            return loc$NONE.set(varNewValue$);
        }
        $NONE = varNewValue$;
        return varNewValue$;
    }

    /**
     * Moves the current NONE into a new variable on the first call and nulls the field, so
     * get$NONE and set$NONE go through the variable from then on.
     */
    @Static
    @Def
    @Public
    public static ObjectVariable<TetrisPiece> loc$NONE() {
        if (loc$NONE != null) {
            return loc$NONE;
        }
        loc$NONE = ObjectVariable.make($NONE);
        $NONE = null;
        return loc$NONE;
    }

    /**
     * Slot numbers below this class's first slot are passed to the base class. For a local slot
     * the bit is 1 shifted by its local index, so squareColor, local index 1, checks bit 2, the
     * bit set$squareColor sets. This reads the VCNT$ field, which the static initializer fixes
     * through count$().
     */
    @Override
    public boolean isInitialized$(int varNum$) {
        int varLocalNum$ = varNum$ - (VCNT$ - 3);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        // Masking to five bits keeps the shift within an int's 32 bits.
        int varBit$ = varLocalNum$ & 0x1f;
        return (initFlags & 1 << varBit$) != 0;
    }

    /**
     * Picks the slot by its distance from VCNT$: -3 is squares, -2 squareColor, -1
     * allTetrisPieces, and anything further back belongs to the base class.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            // squares keeps its field initializer, an empty sequence, so nothing is done.
            case -3:
                return;
            case -2:
                // Skipped when the colour was already assigned, so an explicit value is never
                // replaced. Otherwise the variable's own default is applied, or the field's
                // current value (null for a fresh piece) is written back through set$squareColor,
                // which marks the slot as assigned.
                if ((initFlags & 2) == 0) {
                    if (loc$squareColor != null) {
                        loc$squareColor.setDefault();
                    } else {
                        set$squareColor($squareColor);
                    }
                }
                return;
            // allTetrisPieces keeps its empty list until randomTetrisPiece fills it.
            case -1:
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    /**
     * Uses the same slot numbering as applyDefaults$; asking for squareColor this way creates its
     * variable and switches it to variable storage.
     */
    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                return loc$squares();
            case -2:
                return loc$squareColor();
            case -1:
                return loc$tetris$TetrisPiece$allTetrisPieces();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Built once and shared by every instance and by the static initializer. VCNT$() is evaluated
     * before the array argument, so the VOFF offsets listed in it are already the final slot
     * numbers when they are read.
     */
    public static short[] GETMAP$tetris$TetrisPiece() {
        return MAP$tetris$TetrisPiece == null
                ? (MAP$tetris$TetrisPiece = FXBase.makeInitMap$(VCNT$(), new int[]{VOFF$squares, VOFF$squareColor}))
                : MAP$tetris$TetrisPiece;
    }

    /**
     * Used by the no-argument constructor; the builders in this class replace the middle step with
     * their own per-slot loop so that squares and squareColor get values.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Gives a piece with an empty squares sequence and a defaulted colour.
     */
    public TetrisPiece() {
        this(false);
        initialize$();
    }

    /**
     * The boolean goes straight to the base constructor and is not otherwise read here.
     */
    public TetrisPiece(boolean dummy) {
        super(dummy);
    }
}
