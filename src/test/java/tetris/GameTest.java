/*
 * Plays the game the way a player would. runMain starts Main's script and takes its logic, press
 * sends keys to the scene group's handler, and the assertions read back the board, preview,
 * overlays and labels. The second half builds a GameLogic of its own through startLogic and calls
 * its methods directly. Every test body runs through onEventThread, and each first fixes the piece
 * type with onlyPiece, so the squares at each step are known. Cells are compared as sets of
 * (column, row) points made by cells, occupied and shown.
 */
package tetris;

import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_N;
import static java.awt.event.KeyEvent.VK_P;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_S;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Point;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The game played through Main, keys through sceneGroup's onKeyPressed (and once through the
 * window's focus and view), then the rules of GameLogic. Everything runs on
 * the event thread, where keys and fall ticks come, so no tick falls in between; a test chooses the
 * one piece that is drawn.
 */
class GameTest {
    // places in TetrisPiece's list of seven
    private static final int STRAIGHT = 0;
    /**
     * These are places in the full list. onlyPiece reads them before it cuts the list down to one
     * piece.
     */
    private static final int T_BLOCK = 1;
    private static final int SQUARE = 2;

    /**
     * runMain or startLogic sets this in each test, and the helpers and stopTheTimer read it.
     */
    private GameLogic logic;

    /**
     * Stops the fall timer so it doesn't fire after the test. stop acts only on a RUNNING or
     * PAUSED game, and a game that is over has already stopped its timer.
     */
    @AfterEach
    void stopTheTimer() throws Exception {
        onEventThread(() -> logic.stop());
    }

    // ------------------------------------------------------------------------- //
    // Playing, through Main                                                     //
    // ------------------------------------------------------------------------- //

    @Test
    void newGameBringsInAFallingPieceAndShowsTheNext() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            // create builds groups bound to the logic, so they follow each key press.
            Group board = (Group) Main.get$gameField().create();
            Group preview = (Group) Main.get$previewField().create();
            // Before the first game, the board background has opacity 0.2, no squares show, and
            // the preview holds only its background because there is no next piece yet.
            assertEquals(0.2F, dimming(board));
            assertEquals(Set.of(), shown(board));
            assertEquals(1, previewed(preview).size());

            // N starts a game. The T block comes in with its top at row 0 around column 5, and the
            // preview fills with a background and four squares.
            press(VK_N);
            assertEquals(0.7F, dimming(board));
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1), shown(board));
            assertEquals(5, previewed(preview).size());
            // Element 0 is the background, so element 1 is the first square of the next T block.
            assertEquals(Color.get$VIOLET(), ((Rectangle) previewed(preview).get(1)).get$fill());
            assertTrue(logic.$tetris$GameLogic$timer.isRunning());
            // One tick lowers the piece by one row.
            tick();
            assertEquals(cells(5, 1, 4, 2, 5, 2, 6, 2), shown(board));
        });
    }

    @Test
    void theWindowHandsKeysToTheGameOnceItHasTheFocus() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            JComponent view = Main.get$scene().view();
            Main.get$stage().loc$containsFocus().setAsBoolean(true);
            // with no display there is no focus owner to route through, so the view's listener takes it
            for (KeyListener listener : view.getKeyListeners()) {
                listener.keyPressed(new java.awt.event.KeyEvent(view, java.awt.event.KeyEvent.KEY_PRESSED,
                        0, 0, VK_N, 'n'));
            }
            assertEquals(GameState.RUNNING, logic.get$state());
        });
    }

    @Test
    void arrowsMoveTurnAndDropThePiece() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            Group board = (Group) Main.get$gameField().create();
            press(VK_N);
            // Left shifts every square one column. Right brings the piece back, and down lowers it
            // to rows 1 and 2.
            press(VK_LEFT);
            assertEquals(cells(4, 0, 3, 1, 4, 1, 5, 1), shown(board));
            press(VK_RIGHT);
            press(VK_DOWN);
            assertEquals(cells(5, 1, 4, 2, 5, 2, 6, 2), shown(board));
            // Up turns the T block about its middle square (5, 2), so the arm at (4, 2) swings to
            // (5, 3).
            press(VK_UP);
            assertEquals(cells(5, 1, 5, 2, 5, 3, 6, 2), shown(board));
        });
    }

    @Test
    void aFullRowVanishesAndScoreAndLevelRise() throws Exception {
        onEventThread(() -> {
            runMain(STRAIGHT);
            Group board = (Group) Main.get$gameField().create();
            press(VK_N);
            // Row 21 is full except columns 4 to 7, which the lying straight piece fills when it
            // lands. Setting rowsRemoved to 9 makes this row the tenth.
            fill(21, 4, 5, 6, 7);
            logic.$tetris$GameLogic$rowsRemoved = 9;
            // From row 0 the piece needs 21 moves to reach row 21. The 22nd move finds no room
            // below and lands it.
            for (int i = 0; i < 22; i++) {
                press(VK_DOWN);
            }
            // Row 21 is gone and nothing lay above it, so only the next straight piece shows. The
            // score is 100 x level 1 x 1 row = 100, and the level is 1 + 10 / 10 = 2.
            assertEquals(cells(4, 0, 5, 0, 6, 0, 7, 0), shown(board));
            assertEquals("100", Main.get$score().loc$content().get());
            assertEquals("2", Main.get$level().loc$content().get());
        });
    }

    @Test
    void pauseShowsPausedAndFreezesTheGameUntilResumed() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            Group board = (Group) Main.get$gameField().create();
            press(VK_N);
            press(VK_P);
            assertTrue(Main.get$pausedText().loc$visible().getAsBoolean());
            assertFalse(Main.get$gameOverText().loc$visible().getAsBoolean());
            assertFalse(logic.$tetris$GameLogic$timer.isRunning());
            // While the game is paused, neither a key nor a tick moves the piece.
            press(VK_DOWN);
            tick();
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1), shown(board));

            press(VK_P);
            assertFalse(Main.get$pausedText().loc$visible().getAsBoolean());
            assertTrue(logic.$tetris$GameLogic$timer.isRunning());
            // After resuming, the same key moves the piece again.
            press(VK_DOWN);
            assertEquals(cells(5, 1, 4, 2, 5, 2, 6, 2), shown(board));
        });
    }

    @Test
    void stopHaltsTheGameAndDimsTheBoard() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            Group board = (Group) Main.get$gameField().create();
            press(VK_N);
            press(VK_S);
            assertEquals(GameState.STOPPED, logic.get$state());
            assertEquals(0.2F, dimming(board));
            assertFalse(Main.get$pausedText().loc$visible().getAsBoolean());
            assertFalse(Main.get$gameOverText().loc$visible().getAsBoolean());
            assertFalse(logic.$tetris$GameLogic$timer.isRunning());
            // Once stopped, the game ignores keys and the piece stays put.
            press(VK_LEFT);
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1), shown(board));
        });
    }

    @Test
    void aFilledBoardEndsInGameOverAndNStartsAgain() throws Exception {
        onEventThread(() -> {
            runMain(T_BLOCK);
            Group board = (Group) Main.get$gameField().create();
            press(VK_N);
            // Row 2 is filled except column 0, right under the T block, so the first move down
            // lands it. The row isn't full, so nothing is removed. The next T block then finds its
            // entry cells still taken by the landed one.
            fill(2, 0);
            press(VK_DOWN);
            assertTrue(Main.get$gameOverText().loc$visible().getAsBoolean());
            assertFalse(Main.get$pausedText().loc$visible().getAsBoolean());
            assertFalse(logic.$tetris$GameLogic$timer.isRunning());

            // N after game over starts afresh on an empty board.
            press(VK_N);
            assertFalse(Main.get$gameOverText().loc$visible().getAsBoolean());
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1), shown(board));
        });
    }

    // ------------------------------------------------------------------------- //
    // Rules of GameLogic                                                        //
    // ------------------------------------------------------------------------- //

    @Test
    void wallsAndSquaresBlockMovesAndTurns() throws Exception {
        onEventThread(() -> {
            startLogic(T_BLOCK);
            // Four quarter turns in place bring the T block back to its first shape.
            for (int i = 0; i < 4; i++) {
                logic.doPieceMove(0, 0, 1);
            }
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1), occupied());
            // Moving left stops when the leftmost square reaches column 0, and moving right stops
            // when the rightmost reaches column 9.
            for (int i = 0; i < 10; i++) {
                logic.doPieceMove(-1, 0, 0);
            }
            assertEquals(cells(1, 0, 0, 1, 1, 1, 2, 1), occupied());
            for (int i = 0; i < 10; i++) {
                logic.doPieceMove(1, 0, 0);
            }
            assertEquals(cells(8, 0, 7, 1, 8, 1, 9, 1), occupied());

            // A fresh start clears the board. The squares put at (3, 1) and (5, 2) then block the
            // move left and the turn, whose new squares would include those two cells.
            logic.start();
            put(3, 1);
            put(5, 2);
            logic.doPieceMove(-1, 0, 0);
            logic.doPieceMove(0, 0, 1);
            assertEquals(cells(5, 0, 4, 1, 5, 1, 6, 1, 3, 1, 5, 2), occupied());

            // standing up, the straight piece would reach above the top row
            startLogic(STRAIGHT);
            logic.doPieceMove(0, 0, 1);
            assertEquals(cells(4, 0, 5, 0, 6, 0, 7, 0), occupied());
            // One row lower, the piece has room to stand up in column 5, from row 0 to row 3.
            logic.doPieceMove(0, 1, 0);
            logic.doPieceMove(0, 0, 1);
            assertEquals(cells(5, 0, 5, 1, 5, 2, 5, 3), occupied());
        });
    }

    @Test
    void landingRemovesFullRowsForTheLevelAndSpeedsUp() throws Exception {
        onEventThread(() -> {
            // The square piece enters at columns 5 and 6, rows 0 and 1. Rows 20 and 21 are full
            // except those columns, and (0, 19) marks a row above them.
            startLogic(SQUARE);
            fill(20, 5, 6);
            fill(21, 5, 6);
            put(0, 19);
            logic.$tetris$GameLogic$rowsRemoved = 9;
            // Twenty moves take the square to rows 20 and 21, and the 21st lands it, filling both
            // rows.
            for (int i = 0; i < 21; i++) {
                logic.doPieceMove(0, 1, 0);
            }
            // the rows above drop by two, and the next square comes in
            assertEquals(cells(0, 21, 5, 0, 6, 0, 5, 1, 6, 1), occupied());
            // Two rows at level 1 score 100 x 1 x 2 = 200. rowsRemoved goes from 9 to 11, giving
            // level 2 and a delay of 1000 - 100 = 900 ms.
            assertEquals(200, logic.get$score());
            assertEquals(2, logic.get$level());
            assertEquals(900, logic.$tetris$GameLogic$timer.getDelay());

            // The mark has dropped two rows to (0, 21), and the new fill covers it. Two more rows
            // at level 2 add 100 x 2 x 2 = 400.
            fill(20, 5, 6);
            fill(21, 5, 6);
            for (int i = 0; i < 21; i++) {
                logic.doPieceMove(0, 1, 0);
            }
            assertEquals(600, logic.get$score());

            // No row is removed on this landing, so the level becomes 1 + 200 / 10 = 21. The delay
            // 1000 - 2000 is held at 100 ms.
            logic.$tetris$GameLogic$rowsRemoved = 200;
            for (int i = 0; i < 21; i++) {
                logic.doPieceMove(0, 1, 0);
            }
            assertEquals(21, logic.get$level());
            assertEquals(100, logic.$tetris$GameLogic$timer.getDelay());
        });
    }

    @Test
    void pauseAndStopActOnlyOnAGameThatIsOn() throws Exception {
        onEventThread(() -> {
            // A new logic starts STOPPED, so pausing it does nothing.
            logic = new GameLogic();
            logic.togglePause();
            assertEquals(GameState.STOPPED, logic.get$state());

            startLogic(T_BLOCK);
            // Stop works on a paused game, and once the game is stopped, pause has no effect.
            logic.togglePause();
            logic.stop();
            assertEquals(GameState.STOPPED, logic.get$state());
            logic.togglePause();
            assertEquals(GameState.STOPPED, logic.get$state());
            assertFalse(logic.$tetris$GameLogic$timer.isRunning());

            logic.start();
            // Game over comes the same way as in the filled-board test above, and neither stop nor
            // pause leaves GAMEOVER.
            fill(2, 0);
            logic.doPieceMove(0, 1, 0);
            logic.stop();
            logic.togglePause();
            assertEquals(GameState.GAMEOVER, logic.get$state());
        });
    }

    // ------------------------------------------------------------------------- //
    // Helpers                                                                   //
    // ------------------------------------------------------------------------- //

    private static void onEventThread(Runnable body) throws Exception {
        // invokeAndWait waits for the body and throws InvocationTargetException if the body
        // throws, so a failed assertion still fails the test.
        SwingUtilities.invokeAndWait(body);
    }

    private void runMain(int piece) {
        // Runs Main's script with a null argument, then takes the logic it made.
        Main.javafx$run$(null);
        logic = Main.get$logic();
        onlyPiece(piece);
    }

    private void startLogic(int piece) {
        // This logic has no views. The piece is fixed before start draws any.
        logic = new GameLogic();
        onlyPiece(piece);
        logic.start();
    }

    /** From now on every piece the logic draws is the one at the given place in the list. */
    private void onlyPiece(int piece) {
        TetrisPiece pieces = logic.$tetris$GameLogic$pieces;
        pieces.randomTetrisPiece();
        SequenceVariable<TetrisPiece> all = pieces.loc$tetris$TetrisPiece$allTetrisPieces();
        // The piece is taken from the full list before the list shrinks to that piece alone, so
        // the places STRAIGHT, T_BLOCK and SQUARE follow the list's first order.
        all.setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), all.getAsSequence().get(piece)));
    }

    private static void press(int swingCode) {
        // Goes straight to the scene group's key handler with an event built from the Swing key
        // code.
        Main.get$sceneGroup().get$onKeyPressed().invoke(new KeyEvent(swingCode));
    }

    private void tick() {
        // Makes the same move down as a timer tick without waiting for the delay. The listener
        // ignores its event, so null works.
        logic.$tetris$GameLogic$timer.getActionListeners()[0].actionPerformed(null);
    }

    /** Fills a row of the board but for the given columns. */
    private void fill(int row, int... gaps) {
        TetrisPiece[] cells = logic.cells();
        for (int x = 0; x < GameLogic.$NUM_COLS; x++) {
            // Any value but NONE counts as taken, so the current piece serves as filler. The tests
            // fill rows the falling piece isn't in, since its squares there would be overwritten.
            cells[row * GameLogic.$NUM_COLS + x] = logic.$tetris$GameLogic$currentPiece;
        }
        for (int x : gaps) {
            cells[row * GameLogic.$NUM_COLS + x] = TetrisPiece.get$NONE();
        }
        logic.setCells(cells);
    }

    private void put(int x, int y) {
        TetrisPiece[] cells = logic.cells();
        // Marks the one cell at index y * 10 + x.
        cells[y * GameLogic.$NUM_COLS + x] = logic.$tetris$GameLogic$currentPiece;
        logic.setCells(cells);
    }

    private Set<Point> occupied() {
        Set<Point> occupied = new HashSet<>();
        TetrisPiece[] cells = logic.cells();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != TetrisPiece.get$NONE()) {
                // Turns an index back into a cell, so i = 21 gives column 1, row 2.
                occupied.add(new Point(i % GameLogic.$NUM_COLS, i / GameLogic.$NUM_COLS));
            }
        }
        return occupied;
    }

    /** The cells whose squares a board view shows; its first node is the background. */
    private static Set<Point> shown(Group board) {
        Set<Point> shown = new HashSet<>();
        Sequence<Node> nodes = board.loc$content().getAsSequence();
        // Starts at 1 to skip the background.
        for (int i = 1; i < nodes.size(); i++) {
            Rectangle square = (Rectangle) nodes.get(i);
            // Dividing by the square size and adding 2 turns a drawn y back into a board row, for
            // a view that leaves out the two hidden top rows. For example, y 20 is row 3.
            shown.add(new Point((int) square.get$x() / GameLogic.$SQUARE_SIZE,
                    (int) square.get$y() / GameLogic.$SQUARE_SIZE + 2));
        }
        return shown;
    }

    private static float dimming(Group board) {
        // The board's first node is its background, whose opacity is 0.7 while a game runs and 0.2
        // when it is stopped.
        return ((Rectangle) board.loc$content().getAsSequence().get(0)).loc$opacity().getAsFloat();
    }

    /** The background and squares of a preview view. */
    private static Sequence<Node> previewed(Group preview) {
        // The preview's content holds one Group, rebuilt on each change of the next piece, and
        // this reads that Group's content.
        return ((Group) preview.loc$content().getAsSequence().get(0)).loc$content().getAsSequence();
    }

    private static Set<Point> cells(int... xy) {
        Set<Point> cells = new HashSet<>();
        // Reads the numbers in pairs as x then y, so cells(5, 0, 4, 1) is {(5, 0), (4, 1)}.
        for (int i = 0; i < xy.length; i += 2) {
            cells.add(new Point(xy[i], xy[i + 1]));
        }
        return cells;
    }
}
