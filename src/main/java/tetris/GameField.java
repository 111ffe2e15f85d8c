/*
 * Draws the Tetris board as a node. It builds a background rectangle sized to the visible rows,
 * plus one lit, outlined square for every occupied cell in the game logic's cell sequence. Four
 * variables (logic, outline colour, outline width, hidden top rows) each live either in a plain
 * field or, once their location is requested, in that location; getters and setters check the
 * location first and record a per-variable bit in initFlags. applyDefaults$ fills in any variable
 * not set by then, and create() binds a Group's content to the background plus a comprehension
 * over the cells. The arithmetic and node construction behind those bindings are chosen by id in
 * _SBECL.compute.
 */
package tetris;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatConstant;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceLocation;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.AbstractBoundComprehension;
import com.sun.javafx.runtime.sequence.BoundSequenceBuilder;
import com.sun.javafx.runtime.sequence.BoundSequences;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.effect.Effect;
import javafx.scene.effect.Lighting;
import javafx.scene.effect.light.DistantLight;
import javafx.scene.effect.light.Light;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

/**
 * Holds the four board-drawing variables; their slot numbers come after all CustomNode slots,
 * which is why each per-slot method subtracts VCNT$() - 4 before dispatching.
 */
@Public()
public class GameField extends CustomNode implements FXObject {
    /**
     * -1 marks the count as not yet computed; the first VCNT$() call replaces it and sets the four
     * offsets below, which hold their initial 0..3 only until then.
     */
    public static int VCNT$ = -1;
    public static int VOFF$logic = 0;
    public static int VOFF$tetris$GameField$squareOutlineColor = 1;
    public static int VOFF$tetris$GameField$squareOutlineWidth = 2;
    public static int VOFF$tetris$GameField$numHiddenTopRows = 3;
    /**
     * One bit per own variable, set by each setter: 1 logic, 2 squareOutlineColor, 4
     * squareOutlineWidth, 8 numHiddenTopRows. isInitialized$ and applyDefaults$ read it, and the
     * loc$ methods use it to decide whether a new location starts with the stored value or without
     * one.
     */
    int initFlags = 0;
    /**
     * Storage for logic only until loc$logic() creates the location; that call resets this field
     * to null, and from then on the location holds the value.
     */
    @PublicInitable()
    @ScriptPrivate()
    @SourceName(value = "logic")
    public GameLogic $logic = null;
    /**
     * Stays null until requested through loc$logic() or loc$(int); once non-null, get$logic and
     * set$logic go through it instead of the field.
     */
    @PublicInitable()
    @ScriptPrivate()
    @SourceName(value = "logic")
    public ObjectVariable<GameLogic> loc$logic;
    /**
     * Like $logic, cleared to null when its location is created, so reads must go through the
     * getter.
     */
    @ScriptPrivate()
    @SourceName(value = "squareOutlineColor")
    public Color $tetris$GameField$squareOutlineColor = null;
    @ScriptPrivate()
    @SourceName(value = "squareOutlineColor")
    public ObjectVariable<Color> loc$tetris$GameField$squareOutlineColor;
    /**
     * Unlike the object variables, this int field keeps its value when its location is created,
     * but reads then come from the location.
     */
    @ScriptPrivate()
    @SourceName(value = "squareOutlineWidth")
    public int $tetris$GameField$squareOutlineWidth = 0;
    @ScriptPrivate()
    @SourceName(value = "squareOutlineWidth")
    public IntVariable loc$tetris$GameField$squareOutlineWidth;
    /**
     * Defaults to 2. Both the background height and each square's y subtract this many rows, so
     * cells in those top rows are drawn above the background.
     */
    @ScriptPrivate()
    @SourceName(value = "numHiddenTopRows")
    public int $tetris$GameField$numHiddenTopRows = 0;
    @ScriptPrivate()
    @SourceName(value = "numHiddenTopRows")
    public IntVariable loc$tetris$GameField$numHiddenTopRows;
    /**
     * Built on first call of the matching GETMAP method and reused afterwards.
     */
    static short[] MAP$javafx$scene$effect$Lighting;
    static short[] MAP$javafx$scene$shape$Rectangle;
    
    /**
     * Builds the Group by hand in the same order initialize$ uses (triggers, per-slot values,
     * complete$), because the boolean constructor skips initialization. logic is read once here
     * through get$logic(), so the state and fieldCells locations bound below belong to whichever
     * object is set at this moment.
     */
    @Protected()
    public Node create() {
        Group group = new Group (true);
        group.addTriggers$();
        
        // Walks every Group slot: content receives a binding, and every other slot receives its
        // default.
        int groupCount = group.count$();
        for (int i = 0; i < groupCount; i++) {
            if (i == Group.VOFF$content) {
                SequenceVariable content = group.loc$content();
                // Exactly two entries are added. First the background: at (0,0), width
                // NUM_COLS*SQUARE_SIZE, height (NUM_ROWS - numHiddenTopRows)*SQUARE_SIZE, stroke
                // width 1, black stroke, light gray fill. Its opacity is 0.7 while logic's state
                // equals RUNNING and 0.2 otherwise, including when logic is null here. Example
                // with 10 columns, 22 rows, square size 20 and 2 hidden rows: 200 by 400.
                BoundSequenceBuilder<Node> nodes = new  BoundSequenceBuilder<Node> (false, 2, TypeInfo.getTypeInfo());
                // Board background, dimmed unless the game is running
                nodes.add(ObjectVariable.make(null, false,
                        new _SBECL<Node>(0, FloatConstant.make(0F), FloatConstant.make(0F), new Object[]{
                                FloatVariable.make(false, new _SBECL<Float>(1, GameLogic.loc$NUM_COLS(), GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0]),
                                FloatVariable.make(false, new _SBECL<Float>(2, IntVariable.make(false, new _SBECL<Integer>(3, GameLogic.loc$NUM_ROWS(), loc$tetris$GameField$numHiddenTopRows(), null, 3), new DependencySource[0]), GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0]),
                                FloatConstant.make(1F),
                                Locations.upcast(TypeInfo.getTypeInfo(), Color.loc$BLACK()),
                                Locations.upcast(TypeInfo.getTypeInfo(), Color.loc$LIGHTGRAY()),
                                Locations.makeBoundIf(TypeInfo.Float, false, BooleanVariable.make(false, new _SBECL<Boolean>(4, get$logic() != null ? get$logic().loc$state() : ObjectVariable.make( null), ObjectVariable.make( GameState.RUNNING), null, 3), new DependencySource[0]), FloatConstant.make(0.7F), FloatConstant.make(0.2F))
                        }, 127),
                        new DependencySource[0]));
                // One square per non-empty field cell
                nodes.add(new  AbstractBoundComprehension<TetrisPiece, ObjectLocation<TetrisPiece>, Node>(false, TypeInfo.getTypeInfo(), TypeInfo.getTypeInfo(), get$logic() != null ? get$logic().loc$fieldCells() : SequenceVariable.make(TypeInfo.getTypeInfo(), (Sequence)TypeInfo.getTypeInfo().emptySequence), true) {
                    
                    // Yields one square for the cell at its flat index, or nothing for a NONE cell.
                    // The number of squares therefore equals the number of occupied cells.
                    @Override()
                    protected SequenceLocation<Node> computeElements$(final ObjectLocation<TetrisPiece> cell, final IntLocation index) {
                        
                        // The id 5 test is true when the cell differs from TetrisPiece.NONE; true
                        // selects the first function (one square), and false selects the second
                        // (empty sequence).
                        return Locations.makeBoundIf(TypeInfo.getTypeInfo(), false, BooleanVariable.make(false, new  _SBECL<Boolean>(5, cell, TetrisPiece.loc$NONE(), null, 3), new  DependencySource[0]), new Function0<SequenceLocation<Node>>() {
                            
                            public SequenceLocation<Node> invoke() {
                                
                                {
                                    // The row is the integer quotient of the flat index by
                                    // NUM_COLS, and the column is the remainder (id 9). Example
                                    // with 10 columns, size 20 and 2 hidden rows: index 23 gives
                                    // row 2, column 3, x = 60, y = (2 - 2) * 20 = 0. Index 5 sits
                                    // in row 0 and gets y = -40, above the background.
                                    final IntLocation row = IntVariable.make(true, new  _SBECL<Integer>(7, index, GameLogic.loc$NUM_COLS(), null, 3), new  DependencySource[0]);
                                    // Square inputs are x and y as above, width and height
                                    // SQUARE_SIZE, fill selected from the cell piece's
                                    // squareColor, stroke and stroke width from the outline
                                    // variables, and a Lighting effect (surface scale 5, distant
                                    // light at azimuth 270). The moreArgs order here differs from
                                    // the background's, and case 6 reads it in this order.
                                    return BoundSequences.singleton(false, TypeInfo.getTypeInfo(), ObjectVariable.make(null, true,
                                            new _SBECL<Node>(6,
                                                    FloatVariable.make(true, new _SBECL<Float>(8, IntVariable.make(true, new _SBECL<Integer>(9, index, GameLogic.loc$NUM_COLS(), null, 3), new DependencySource[0]), GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0]),
                                                    FloatVariable.make(true, new _SBECL<Float>(10, IntVariable.make(true, new _SBECL<Integer>(11, row, GameField.this.loc$tetris$GameField$numHiddenTopRows(), null, 3), new DependencySource[0]), GameLogic.loc$SQUARE_SIZE(), null, 3), new DependencySource[0]),
                                                    new Object[]{
                                                            FloatVariable.make(true, new _SBECL<Float>(12, GameLogic.loc$SQUARE_SIZE(), null, null, 1), new DependencySource[0]),
                                                            FloatVariable.make(true, new _SBECL<Float>(13, GameLogic.loc$SQUARE_SIZE(), null, null, 1), new DependencySource[0]),
                                                            Locations.makeBoundSelect(TypeInfo.getTypeInfo(), true, new _SBECL<>(14, cell, null, null, 1)),
                                                            Locations.upcast(TypeInfo.getTypeInfo(), GameField.this.loc$tetris$GameField$squareOutlineColor()),
                                                            FloatVariable.make(true, new _SBECL<Float>(15, GameField.this.loc$tetris$GameField$squareOutlineWidth(), null, null, 1), new DependencySource[0]),
                                                            ObjectVariable.make(null, true, new _SBECL<Lighting>(16, FloatConstant.make(5F), ObjectVariable.make(null, true, new _SBECL<DistantLight>(17, FloatConstant.make(270F), null, null, 1), new DependencySource[0]), null, 3), new DependencySource[0])
                                                    }, 255),
                                            new DependencySource[0]));
                                }
                            }
                        }
                        , new Function0<SequenceLocation<Node>>() {
                            
                            public SequenceLocation<Node> invoke() {
                                
                                // Position comes from each cell's own index, not from where its
                                // square lands in the output, so skipping NONE cells does not
                                // shift any other square.
                                return BoundSequences.<Node>empty(false, TypeInfo.getTypeInfo());
                            }
                        }
                        );
                    }
                });
                // Binding, not assigning, keeps the Group's content tied to the builder's
                // sequence, so changes to cells or state reach the displayed nodes.
                content.bind(false, nodes.toSequence());
            } else {
                // No other Group slot is given a value here, so each takes its default.
                group.applyDefaults$(i);
            }
        }
        
        // Must run after every slot has been handled; the Group is returned only once it is
        // complete.
        group.complete$();
        return group;
    }
    
    /**
     * Computed on the first call: the parent count plus four, with the four own variables in the
     * last four slots. Example: if CustomNode.VCNT$() returned 40, VCNT$ becomes 44 and the
     * offsets become 40, 41, 42 and 43.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 4;
            VOFF$logic = VCNT$ - 4;
            VOFF$tetris$GameField$squareOutlineColor = VCNT$ - 3;
            VOFF$tetris$GameField$squareOutlineWidth = VCNT$ - 2;
            VOFF$tetris$GameField$numHiddenTopRows = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    /**
     * Gives loops like the one in create() the full slot count of this class, parents included.
     */
    public int count$() {
        return GameField.VCNT$();
    }
    
    /**
     * Reads through the location once it exists, because the field is nulled at that point.
     */
    @PublicInitable()
    @ScriptPrivate()
    public GameLogic get$logic() {
        if (loc$logic != null) {
            return loc$logic.get();
        }
        return $logic;
    }
    
    /**
     * Writes to whichever storage is current and sets bit 1 either way, so a later applyDefaults$
     * leaves the value alone. In the bound case it returns the location's set result.
     */
    @PublicInitable()
    @ScriptPrivate()
    public GameLogic set$logic(final GameLogic varNewValue) {
        if (loc$logic != null) {
            GameLogic result = loc$logic.set(varNewValue);
            initFlags |= 1;
            return result;
        }
        $logic = varNewValue;
        initFlags |= 1;
        return $logic;
    }
    
    /**
     * On first call, creates the location seeded with the field's value only if a setter has
     * already run, otherwise without a value. It then clears the field so the location is the only
     * holder.
     */
    @PublicInitable()
    @ScriptPrivate()
    public ObjectVariable<GameLogic> loc$logic() {
        if (loc$logic != null) {
            return loc$logic;
        }
        loc$logic = (initFlags & 1) != 0 ? ObjectVariable.make($logic) : ObjectVariable.<GameLogic>make();
        $logic = null;
        return loc$logic;
    }
    
    @ScriptPrivate()
    public Color get$tetris$GameField$squareOutlineColor() {
        if (loc$tetris$GameField$squareOutlineColor != null) {
            return loc$tetris$GameField$squareOutlineColor.get();
        }
        return $tetris$GameField$squareOutlineColor;
    }
    
    /**
     * Same pattern as set$logic, using bit 2.
     */
    @ScriptPrivate()
    public Color set$tetris$GameField$squareOutlineColor(final Color varNewValue) {
        if (loc$tetris$GameField$squareOutlineColor != null) {
            Color result = loc$tetris$GameField$squareOutlineColor.set(varNewValue);
            initFlags |= 2;
            return result;
        }
        $tetris$GameField$squareOutlineColor = varNewValue;
        initFlags |= 2;
        return $tetris$GameField$squareOutlineColor;
    }
    
    /**
     * Same pattern as loc$logic(), using bit 2; the colour field is cleared afterwards.
     */
    @ScriptPrivate()
    public ObjectVariable<Color> loc$tetris$GameField$squareOutlineColor() {
        if (loc$tetris$GameField$squareOutlineColor != null) {
            return loc$tetris$GameField$squareOutlineColor;
        }
        loc$tetris$GameField$squareOutlineColor = (initFlags & 2) != 0 ? ObjectVariable.make($tetris$GameField$squareOutlineColor) : ObjectVariable.<Color>make();
        $tetris$GameField$squareOutlineColor = null;
        return loc$tetris$GameField$squareOutlineColor;
    }
    
    @ScriptPrivate()
    public int get$tetris$GameField$squareOutlineWidth() {
        if (loc$tetris$GameField$squareOutlineWidth != null) {
            return loc$tetris$GameField$squareOutlineWidth.getAsInt();
        }
        return $tetris$GameField$squareOutlineWidth;
    }
    
    /**
     * Same pattern as set$logic, using bit 4.
     */
    @ScriptPrivate()
    public int set$tetris$GameField$squareOutlineWidth(final int varNewValue) {
        if (loc$tetris$GameField$squareOutlineWidth != null) {
            final int result = loc$tetris$GameField$squareOutlineWidth.setAsInt(varNewValue);
            initFlags |= 4;
            return result;
        }
        $tetris$GameField$squareOutlineWidth = varNewValue;
        initFlags |= 4;
        return $tetris$GameField$squareOutlineWidth;
    }
    
    /**
     * Seeds from the field only when bit 4 is set; the int field is not cleared here.
     */
    @ScriptPrivate()
    public IntVariable loc$tetris$GameField$squareOutlineWidth() {
        if (loc$tetris$GameField$squareOutlineWidth != null) {
            return loc$tetris$GameField$squareOutlineWidth;
        }
        loc$tetris$GameField$squareOutlineWidth = (initFlags & 4) != 0 ? IntVariable.make($tetris$GameField$squareOutlineWidth) : IntVariable.make();
        return loc$tetris$GameField$squareOutlineWidth;
    }
    
    @ScriptPrivate()
    public int get$tetris$GameField$numHiddenTopRows() {
        if (loc$tetris$GameField$numHiddenTopRows != null) {
            return loc$tetris$GameField$numHiddenTopRows.getAsInt();
        }
        return $tetris$GameField$numHiddenTopRows;
    }
    
    /**
     * Same pattern as set$logic, using bit 8.
     */
    @ScriptPrivate()
    public int set$tetris$GameField$numHiddenTopRows(final int varNewValue) {
        if (loc$tetris$GameField$numHiddenTopRows != null) {
            final int result = loc$tetris$GameField$numHiddenTopRows.setAsInt(varNewValue);
            initFlags |= 8;
            return result;
        }
        $tetris$GameField$numHiddenTopRows = varNewValue;
        initFlags |= 8;
        return $tetris$GameField$numHiddenTopRows;
    }
    
    /**
     * Seeds from the field only when bit 8 is set; the int field is left as is.
     */
    @ScriptPrivate()
    public IntVariable loc$tetris$GameField$numHiddenTopRows() {
        if (loc$tetris$GameField$numHiddenTopRows != null) {
            return loc$tetris$GameField$numHiddenTopRows;
        }
        loc$tetris$GameField$numHiddenTopRows = (initFlags & 8) != 0 ? IntVariable.make($tetris$GameField$numHiddenTopRows) : IntVariable.make();
        return loc$tetris$GameField$numHiddenTopRows;
    }
    
    /**
     * Converts a global slot number to an index among this class's four variables; negative
     * indices belong to parent classes and are answered by super. The index, masked to 0..31,
     * selects the initFlags bit: numHiddenTopRows' slot gives index 3 and tests bit 8.
     */
    @Override
    public boolean isInitialized$(final int varNum) {
        int varIndex = varNum - (GameField.VCNT$() - 4);
        if (varIndex < 0) {
            return super.isInitialized$(varNum);
        }
        int varMask = varIndex & 31;
        return (initFlags & 1 << varMask) != 0;
    }
    
    /**
     * Fills an own variable only when its initFlags bit is clear, so values stored by setters
     * beforehand are kept. The defaults are black outline colour, outline width 1 and two hidden
     * rows. For logic, an existing location gets setDefault(); otherwise set$logic stores the
     * field's current value, null since no setter ran, which marks the variable initialized.
     */
    @Override
    public void applyDefaults$(final int varNum) {
        // Taken from VCNT$() rather than the static field; the call also ensures the static
        // offsets have been set.
        int VOFF$logic = GameField.VCNT$() - 4;
        switch(varNum - VOFF$logic) {
            case 0:
            if ((initFlags & 1) == 0) {
                if (loc$logic != null) {
                    loc$logic.setDefault();
                } else {
                    set$logic($logic);
                }
            }
            break;
            case 1:
            if ((initFlags & 2) == 0) {
                set$tetris$GameField$squareOutlineColor(Color.get$BLACK());
            }
            break;
            case 2:
            if ((initFlags & 4) == 0) {
                set$tetris$GameField$squareOutlineWidth(1);
            }
            break;
            case 3:
            if ((initFlags & 8) == 0) {
                set$tetris$GameField$numHiddenTopRows(2);
            }
            break;
            // Slots below this class's four belong to parent classes.
            default:
            
            super.applyDefaults$(varNum);
            break;
        }
    }
    
    /**
     * Returns the location for a slot, creating it on demand for the four own variables. Creating
     * it moves their storage into the location, as the individual loc$ methods show.
     */
    @Override
    public Location loc$(final int varNum) {
        int VOFF$logic = GameField.VCNT$() - 4;
        switch(varNum - VOFF$logic) {
            case 0:
            return loc$logic();
            
            case 1:
            return loc$tetris$GameField$squareOutlineColor();
            
            case 2:
            return loc$tetris$GameField$squareOutlineWidth();
            
            case 3:
            return loc$tetris$GameField$numHiddenTopRows();
            
            default:
            return super.loc$(varNum);
        }
    }
    
    /**
     * Built once and cached: makeInitMap$ receives Lighting's slot count and the two slots that
     * case 16 sets, surface scale and light.
     */
    public static short[] GETMAP$javafx$scene$effect$Lighting() {
        return MAP$javafx$scene$effect$Lighting == null
                ? (MAP$javafx$scene$effect$Lighting = FXBase.makeInitMap$(Lighting.VCNT$(),
                new int[]{Lighting.VOFF$surfaceScale, Lighting.VOFF$light})) : MAP$javafx$scene$effect$Lighting;
    }
    
    /**
     * Same for Rectangle, listing the nine slots set across cases 0 and 6: position, size, stroke
     * width, stroke, fill, opacity and effect.
     */
    public static short[] GETMAP$javafx$scene$shape$Rectangle() {
        return MAP$javafx$scene$shape$Rectangle == null
                ? (MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(),
                new int[]{Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height,
                Rectangle.VOFF$strokeWidth, Rectangle.VOFF$stroke, Rectangle.VOFF$fill, Rectangle.VOFF$opacity,
                Rectangle.VOFF$effect})) : MAP$javafx$scene$shape$Rectangle;
    }
    
    /**
     * Triggers are registered before defaults are applied, and complete$ runs last; create() and
     * compute() follow the same order for the nodes they build.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    /**
     * Initializes at once. To keep custom values, use the boolean constructor, call setters, then
     * initialize$, since applyDefaults$ skips any variable whose bit is set.
     */
    public GameField () {
        this(false);
        initialize$();
    }
    
    
    /**
     * Does not initialize; the caller must run addTriggers$, the defaults and complete$ itself.
     */
    public GameField (final boolean dummy) {
        super(dummy);
    }
    
    /**
     * Serves every bound expression in create(). id selects the computation, arg$0 and arg$1 are
     * the first two inputs, moreArgs holds any others, and compute pushes the result. Ids 1, 2, 8
     * and 10 multiply two ints into a float; 3 and 11 subtract; 7 divides; 9 takes a remainder; 4
     * and 5 test equality and inequality; 12, 13 and 15 widen an int to float; 0, 6, 16 and 17
     * build nodes.
     */
    private static class _SBECL<T$> extends SBECL<T$> {
        
        public void compute() {
            switch (id) {
                // Position, size, stroke and fill are copied from the inputs' values when this
                // runs. Only opacity is bound, so it keeps following the running state by itself.
                case 0: {
                    Rectangle background = new Rectangle (true);
                    background.addTriggers$();
                    
                    int backgroundCount = background.count$();
                    for (int i = 0; i < backgroundCount; i++) {
                        if (i == Rectangle.VOFF$x) {
                            background.set$x(((FloatLocation)arg$0).getAsFloat());
                        } else if (i == Rectangle.VOFF$y) {
                            background.set$y(((FloatLocation)arg$1).getAsFloat());
                        } else if (i == Rectangle.VOFF$width) {
                            background.set$width(((FloatLocation)moreArgs[0]).getAsFloat());
                        } else if (i == Rectangle.VOFF$height) {
                            background.set$height(((FloatLocation)moreArgs[1]).getAsFloat());
                        } else if (i == Rectangle.VOFF$strokeWidth) {
                            background.set$strokeWidth(((FloatLocation)moreArgs[2]).getAsFloat());
                        } else if (i == Rectangle.VOFF$stroke) {
                            background.set$stroke(((ObjectLocation<Paint>)moreArgs[3]).get());
                        } else if (i == Rectangle.VOFF$fill) {
                            background.set$fill(((ObjectLocation<Paint>)moreArgs[4]).get());
                        } else if (i == Rectangle.VOFF$opacity) {
                            background.loc$opacity().bind(false, (FloatLocation)moreArgs[5]);
                        } else {
                            background.applyDefaults$(i);
                        }
                    }
                    
                    background.complete$();
                    pushValue((T$)background);
                    break;
                }
                case 1: {
                    // Board width; with 10 columns of size 20 this gives 200.
                    pushValue((float) (((IntLocation)arg$0).getAsInt() * ((IntLocation)arg$1).getAsInt()));
                    break;
                }
                case 2: {
                    pushValue((float) (((IntLocation)arg$0).getAsInt() * ((IntLocation)arg$1).getAsInt()));
                    break;
                }
                case 3: {
                    // Visible rows: with 22 rows and 2 hidden, 20.
                    pushValue(((IntLocation)arg$0).getAsInt() - ((IntLocation)arg$1).getAsInt());
                    break;
                }
                case 4: {
                    // Compares logic's state against RUNNING; false when logic was null at create
                    // time, because the state input then holds null.
                    pushValue(Checks.equals(((ObjectLocation)arg$0).get(), ((ObjectLocation)arg$1).get()));
                    break;
                }
                case 5: {
                    // Negated comparison: true for any cell that is not NONE.
                    pushValue(!Checks.equals(((ObjectLocation)arg$0).get(), ((ObjectLocation)arg$1).get()));
                    break;
                }
                case 6: {
                    // moreArgs here are ordered differently from case 0: [2] is fill, [3] stroke,
                    // [4] stroke width, [5] effect.
                    Rectangle square = new Rectangle (true);
                    square.addTriggers$();
                    
                    int squareCount = square.count$();
                    for (int i = 0; i < squareCount; i++) {
                        if (i == Rectangle.VOFF$x) {
                            square.set$x(((FloatLocation)arg$0).getAsFloat());
                        } else if (i == Rectangle.VOFF$y) {
                            square.set$y(((FloatLocation)arg$1).getAsFloat());
                        } else if (i == Rectangle.VOFF$width) {
                            square.set$width(((FloatLocation)moreArgs[0]).getAsFloat());
                        } else if (i == Rectangle.VOFF$height) {
                            square.set$height(((FloatLocation)moreArgs[1]).getAsFloat());
                        } else if (i == Rectangle.VOFF$strokeWidth) {
                            square.set$strokeWidth(((FloatLocation)moreArgs[4]).getAsFloat());
                        } else if (i == Rectangle.VOFF$stroke) {
                            square.set$stroke(((ObjectLocation<Paint>)moreArgs[3]).get());
                        } else if (i == Rectangle.VOFF$fill) {
                            square.set$fill(((ObjectLocation<Paint>)moreArgs[2]).get());
                        } else if (i == Rectangle.VOFF$effect) {
                            square.set$effect(((ObjectLocation<Effect>)moreArgs[5]).get());
                        } else {
                            square.applyDefaults$(i);
                        }
                    }
                    
                    square.complete$();
                    pushValue((T$)square);
                    break;
                }
                case 7: {
                    // Integer division truncates, turning a flat cell index into its row.
                    pushValue(((IntLocation)arg$0).getAsInt() / ((IntLocation)arg$1).getAsInt());
                    break;
                }
                case 8: {
                    pushValue((float) (((IntLocation)arg$0).getAsInt() * ((IntLocation)arg$1).getAsInt()));
                    break;
                }
                case 9: {
                    // The remainder after dividing by the column count is the cell's column.
                    pushValue(((IntLocation)arg$0).getAsInt() % ((IntLocation)arg$1).getAsInt());
                    break;
                }
                case 10: {
                    pushValue((float) (((IntLocation)arg$0).getAsInt() * ((IntLocation)arg$1).getAsInt()));
                    break;
                }
                case 11: {
                    // Row minus hidden rows; this is negative for the hidden top rows, which
                    // places them above y = 0.
                    pushValue(((IntLocation)arg$0).getAsInt() - ((IntLocation)arg$1).getAsInt());
                    break;
                }
                case 12: {
                    pushValue((float)((IntLocation)arg$0).getAsInt());
                    break;
                }
                case 13: {
                    pushValue((float)((IntLocation)arg$0).getAsInt());
                    break;
                }
                case 14: {
                    // Casts the cell value to TetrisPiece and yields its squareColor location
                    // itself, not a colour, as input to the bound select at the call site.
                    pushValue((T$)Locations.upcast(TypeInfo.getTypeInfo(), ((TetrisPiece)((ObjectLocation)arg$0).get()).loc$squareColor()));
                    break;
                }
                case 15: {
                    pushValue((float)((IntLocation)arg$0).getAsInt());
                    break;
                }
                case 16: {
                    // Surface scale comes from arg$0 (5) and the light from arg$1 (the
                    // DistantLight built by case 17); other Lighting slots take defaults.
                    Lighting lighting = new Lighting (true);
                    lighting.addTriggers$();
                    
                    int lightingCount = lighting.count$();
                    for (int i = 0; i < lightingCount; i++) {
                        if (i == Lighting.VOFF$surfaceScale) {
                            lighting.set$surfaceScale(((FloatLocation)arg$0).getAsFloat());
                        } else if (i == Lighting.VOFF$light) {
                            lighting.set$light(((ObjectLocation<?extends Light>)arg$1).get());
                        } else {
                            lighting.applyDefaults$(i);
                        }
                    }
                    
                    lighting.complete$();
                    pushValue((T$)lighting);
                    break;
                }
                case 17: {
                    // Only azimuth is set (270 here); every other DistantLight slot takes its
                    // default.
                    DistantLight light = new DistantLight (true);
                    light.addTriggers$();
                    
                    int lightCount = light.count$();
                    for (int i = 0; i < lightCount; i++) {
                        if (i == DistantLight.VOFF$azimuth) {
                            light.set$azimuth(((FloatLocation)arg$0).getAsFloat());
                        } else {
                            light.applyDefaults$(i);
                        }
                    }
                    
                    light.complete$();
                    pushValue((T$)light);
                    break;
                }
            }
        }
        
        /**
         * Forwards all arguments unchanged to SBECL.
         */
        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int flags) {
            super(id, arg$0, arg$1, moreArgs, flags);
        }
        
    }
}
