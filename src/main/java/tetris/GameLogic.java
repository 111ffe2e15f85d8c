package tetris;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.Timer;

/**
 * The rules of the game. The board is NUM_COLS x NUM_ROWS cells, row 0 at the top, and the falling
 * piece stands in it too; a fall timer ticks on the event thread, the same one the keys come on.
 * Its five slots take the last five places after those of FXBase.
 */
@Public
public class GameLogic extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$state = 0;
    public static int VOFF$fieldCells = 1;
    public static int VOFF$score = 2;
    public static int VOFF$level = 3;
    public static int VOFF$nextPiece = 4;

    // ------------------------------------------------------------------------- //
    // Public definitions                                                        //
    // ------------------------------------------------------------------------- //

    @Public
    @SourceName("state")
    public ObjectVariable<GameState> loc$state = ObjectVariable.make();
    // one cell per board square, index = row * NUM_COLS + column, NONE where empty
    @Public
    @SourceName("fieldCells")
    public SequenceVariable<TetrisPiece> loc$fieldCells = SequenceVariable.make(TypeInfo.getTypeInfo());
    @Public
    @SourceName("score")
    public IntVariable loc$score = IntVariable.make();
    @Public
    @SourceName("level")
    public IntVariable loc$level = IntVariable.make();
    @Public
    @SourceName("nextPiece")
    public ObjectVariable<TetrisPiece> loc$nextPiece = ObjectVariable.make();

    // ------------------------------------------------------------------------- //
    // Script-private definitions                                                //
    // ------------------------------------------------------------------------- //

    @ScriptPrivate
    @SourceName("currentPiece")
    public TetrisPiece $tetris$GameLogic$currentPiece = null;
    @ScriptPrivate
    @SourceName("pieceColumn")
    public int $tetris$GameLogic$pieceColumn = 0;
    @ScriptPrivate
    @SourceName("pieceRow")
    public int $tetris$GameLogic$pieceRow = 0;
    @ScriptPrivate
    @SourceName("rotation")
    public int $tetris$GameLogic$rotation = 1;
    @ScriptPrivate
    @SourceName("rowsRemoved")
    public int $tetris$GameLogic$rowsRemoved = 0;
    // Draws the pieces and knows their squares.
    @ScriptPrivate
    @SourceName("pieces")
    public TetrisPiece $tetris$GameLogic$pieces = new TetrisPiece();
    @ScriptPrivate
    @SourceName("timer")
    public Timer $tetris$GameLogic$timer = new Timer(1000, new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            doPieceMove(0, 1, 0);
        }
    });

    // ------------------------------------------------------------------------- //
    // Static definitions                                                        //
    // ------------------------------------------------------------------------- //

    // The top 2 rows are hidden; a new piece comes in there.
    @Static
    @Def
    @Public
    @SourceName("NUM_COLS")
    public static int $NUM_COLS = 10;
    @Static
    @Def
    @Public
    @SourceName("NUM_ROWS")
    public static int $NUM_ROWS = 22;
    @Static
    @Def
    @Public
    @SourceName("SQUARE_SIZE")
    public static int $SQUARE_SIZE = 20;

    // ------------------------------------------------------------------------- //
    // User functions                                                            //
    // ------------------------------------------------------------------------- //

    /**
     * Starts afresh: an empty board, score 0, level 1, and the first piece coming in.
     */
    @Public
    public void start() {
        // the board, score and level as before the first game
        applyDefaults$(VOFF$fieldCells);
        applyDefaults$(VOFF$score);
        applyDefaults$(VOFF$level);
        $tetris$GameLogic$rowsRemoved = 0;
        set$nextPiece($tetris$GameLogic$pieces.randomTetrisPiece());
        set$state(GameState.RUNNING);
        updateSpeed();
        $tetris$GameLogic$timer.restart();
        bringInNextPiece();
    }

    @Public
    public void stop() {
        if (get$state() == GameState.RUNNING || get$state() == GameState.PAUSED) {
            $tetris$GameLogic$timer.stop();
            set$state(GameState.STOPPED);
        }
    }

    @Public
    public void togglePause() {
        if (get$state() == GameState.RUNNING) {
            $tetris$GameLogic$timer.stop();
            set$state(GameState.PAUSED);
        } else if (get$state() == GameState.PAUSED) {
            set$state(GameState.RUNNING);
            $tetris$GameLogic$timer.start();
        }
    }

    /**
     * Moves the falling piece by dx columns and dy rows and turns it on by rotate, if it has room
     * there. A piece that can't go down lands.
     */
    @Public
    public void doPieceMove(int dx, int dy, int rotate) {
        if (get$state() != GameState.RUNNING) {
            return;
        }
        // rotations count 1 to 4 and wrap
        int rotation = ($tetris$GameLogic$rotation - 1 + rotate) % 4 + 1;
        if (!movePiece($tetris$GameLogic$currentPiece, $tetris$GameLogic$pieceColumn + dx,
                $tetris$GameLogic$pieceRow + dy, rotation) && dy > 0) {
            land();
        }
    }

    /**
     * Puts the piece at the given column, row and rotation if every square it needs is on the board
     * and free, the current piece's own squares aside; it then becomes the current piece.
     */
    @ScriptPrivate
    public boolean movePiece(TetrisPiece piece, int column, int row, int rotation) {
        TetrisPiece[] cells = cells();
        if ($tetris$GameLogic$currentPiece != null) {
            Sequence<? extends Point> old = $tetris$GameLogic$pieces.squarePositionsForRotatedPiece(
                    $tetris$GameLogic$currentPiece, $tetris$GameLogic$rotation);
            for (int i = 0; i < Sequences.size(old); i++) {
                cells[($tetris$GameLogic$pieceRow + old.get(i).y) * $NUM_COLS + $tetris$GameLogic$pieceColumn
                        + old.get(i).x] = TetrisPiece.get$NONE();
            }
        }
        Sequence<? extends Point> squares = $tetris$GameLogic$pieces.squarePositionsForRotatedPiece(piece, rotation);
        for (int i = 0; i < Sequences.size(squares); i++) {
            int x = column + squares.get(i).x;
            int y = row + squares.get(i).y;
            if (x < 0 || x >= $NUM_COLS || y < 0 || y >= $NUM_ROWS
                    || cells[y * $NUM_COLS + x] != TetrisPiece.get$NONE()) {
                return false;
            }
            cells[y * $NUM_COLS + x] = piece;
        }
        $tetris$GameLogic$currentPiece = piece;
        $tetris$GameLogic$pieceColumn = column;
        $tetris$GameLogic$pieceRow = row;
        $tetris$GameLogic$rotation = rotation;
        setCells(cells);
        return true;
    }

    /**
     * The piece stays where it is: full rows go, the rows above drop, and the next piece comes in.
     */
    @ScriptPrivate
    public void land() {
        TetrisPiece[] cells = cells();
        int removed = 0;
        int to = $NUM_ROWS - 1;
        for (int from = $NUM_ROWS - 1; from >= 0; from--) {
            boolean full = true;
            for (int x = 0; x < $NUM_COLS; x++) {
                full &= cells[from * $NUM_COLS + x] != TetrisPiece.get$NONE();
            }
            if (full) {
                removed++;
            } else {
                System.arraycopy(cells, from * $NUM_COLS, cells, to * $NUM_COLS, $NUM_COLS);
                to--;
            }
        }
        Arrays.fill(cells, 0, (to + 1) * $NUM_COLS, TetrisPiece.get$NONE());
        setCells(cells);
        // each row is worth 100 times the level it was removed at, and every 10 rows a level
        set$score(get$score() + 100 * get$level() * removed);
        $tetris$GameLogic$rowsRemoved += removed;
        set$level(1 + $tetris$GameLogic$rowsRemoved / 10);
        updateSpeed();
        bringInNextPiece();
    }

    /**
     * The next piece comes in at rotation 1, its top in row 0 of the middle; with no room there
     * the game is over.
     */
    @ScriptPrivate
    public void bringInNextPiece() {
        TetrisPiece piece = get$nextPiece();
        set$nextPiece($tetris$GameLogic$pieces.randomTetrisPiece());
        $tetris$GameLogic$currentPiece = null;
        Sequence<? extends Point> squares = $tetris$GameLogic$pieces.squarePositionsForRotatedPiece(piece, 1);
        int row = 0;
        for (int i = 0; i < Sequences.size(squares); i++) {
            row = Math.max(row, -squares.get(i).y);
        }
        if (!movePiece(piece, $NUM_COLS / 2, row, 1)) {
            $tetris$GameLogic$timer.stop();
            set$state(GameState.GAMEOVER);
        }
    }

    /**
     * The fall gets faster with the level: 1000 ms less 100 ms a level, not below 100 ms.
     */
    @ScriptPrivate
    public void updateSpeed() {
        int delay = Math.max(100, 1000 - 100 * (get$level() - 1));
        $tetris$GameLogic$timer.setInitialDelay(delay);
        $tetris$GameLogic$timer.setDelay(delay);
    }

    @ScriptPrivate
    public TetrisPiece[] cells() {
        Sequence<? extends TetrisPiece> fieldCells = loc$fieldCells().getAsSequence();
        TetrisPiece[] cells = new TetrisPiece[Sequences.size(fieldCells)];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = fieldCells.get(i);
        }
        return cells;
    }

    @ScriptPrivate
    public void setCells(TetrisPiece[] cells) {
        ObjectArraySequence<TetrisPiece> fieldCells = new ObjectArraySequence(cells.length, TypeInfo.getTypeInfo());
        for (TetrisPiece cell : cells) {
            fieldCells.add(cell);
        }
        loc$fieldCells().setAsSequence(fieldCells);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 5;
            VOFF$state = VCNT$ - 5;
            VOFF$fieldCells = VCNT$ - 4;
            VOFF$score = VCNT$ - 3;
            VOFF$level = VCNT$ - 2;
            VOFF$nextPiece = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$NUM_COLS() {
        // A new variable on every call, like Main's WIDTH: the value never changes.
        return IntVariable.make($NUM_COLS);
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$NUM_ROWS() {
        return IntVariable.make($NUM_ROWS);
    }

    @Static
    @Def
    @Public
    public static IntVariable loc$SQUARE_SIZE() {
        return IntVariable.make($SQUARE_SIZE);
    }

    @Public
    public GameState get$state() {
        return loc$state.get();
    }

    @Public
    public GameState set$state(GameState varNewValue$) {
        return loc$state.set(varNewValue$);
    }

    @Public
    public ObjectVariable<GameState> loc$state() {
        return loc$state;
    }

    @Public
    public SequenceVariable<TetrisPiece> loc$fieldCells() {
        return loc$fieldCells;
    }

    @Public
    public int get$score() {
        return loc$score.getAsInt();
    }

    @Public
    public int set$score(int varNewValue$) {
        return loc$score.setAsInt(varNewValue$);
    }

    @Public
    public IntVariable loc$score() {
        return loc$score;
    }

    @Public
    public int get$level() {
        return loc$level.getAsInt();
    }

    @Public
    public int set$level(int varNewValue$) {
        return loc$level.setAsInt(varNewValue$);
    }

    @Public
    public IntVariable loc$level() {
        return loc$level;
    }

    @Public
    public TetrisPiece get$nextPiece() {
        return loc$nextPiece.get();
    }

    @Public
    public TetrisPiece set$nextPiece(TetrisPiece varNewValue$) {
        return loc$nextPiece.set(varNewValue$);
    }

    @Public
    public ObjectVariable<TetrisPiece> loc$nextPiece() {
        return loc$nextPiece;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Offsets -5 to -1 are state, fieldCells, score, level and nextPiece. Before the first game
        // the board is empty and there is no next piece.
        switch (varNum$ - VCNT$) {
            case -5:
                set$state(GameState.STOPPED);
                return;
            case -4:
                {
                    TetrisPiece[] cells = new TetrisPiece[$NUM_COLS * $NUM_ROWS];
                    Arrays.fill(cells, TetrisPiece.get$NONE());
                    setCells(cells);
                    return;
                }
            case -3:
                set$score(0);
                return;
            case -2:
                set$level(1);
                return;
            case -1:
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public GameLogic() {
        this(false);
        initialize$();
    }

    public GameLogic(boolean dummy) {
        super(dummy);
    }
}
