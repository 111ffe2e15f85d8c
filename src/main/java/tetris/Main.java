/*
 * Builds and shows the Tetris window, and routes keyboard input to a single shared GameLogic. main
 * queues javafx$run$ on the AWT event thread. That method creates the GameLogic, the game and
 * preview fields that share it, the text labels, nested HBox and VBox layouts, a scene and a
 * stage. It stores each top-level object in a static field that later steps read back through the
 * get$ accessors, so the build order matters. Score, level and the game-over and paused banners
 * are bound to variables of that GameLogic through _SBECL, so they follow its score, level and
 * state. Key presses reach handleKeyEvent from the handler on sceneGroup, and a listener on
 * stageFocus gives that group focus again whenever the stage gains focus.
 */
package tetris;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanConstant;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.EventQueue;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextOrigin;
import javafx.stage.Stage;

/**
 * All the script state lives in static fields and static methods, so a Main instance carries no
 * slots beyond those of FXBase; VCNT$() adds zero to the FXBase count.
 */
@Public
public class Main extends FXBase implements FXObject {

    /**
     * Each MAP$ array is null until its GETMAP$ method first builds it. After that, every object
     * literal of that class in javafx$run$ reuses the same array to decide, slot by slot, whether
     * to set a given value or apply the default.
     */
    static short[] MAP$javafx$scene$effect$DropShadow;
    static short[] MAP$javafx$scene$text$Text;
    static short[] MAP$javafx$scene$layout$VBox;
    static short[] MAP$javafx$scene$text$Font;
    static short[] MAP$javafx$scene$paint$LinearGradient;
    static short[] MAP$javafx$stage$Stage;
    static short[] MAP$javafx$scene$Scene;
    static short[] MAP$javafx$scene$layout$HBox;
    static short[] MAP$javafx$scene$paint$Stop;
    static short[] MAP$javafx$scene$Group;
    /**
     * -1 means the slot count has not been computed yet; VCNT$() fills it in on first call and
     * caches it here.
     */
    public static int VCNT$ = -1;

    /**
     * Stays 0 until javafx$run$ sets 400. The infoText wrapping width and the stage width both
     * read it, so it must be set before those literals are built.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("WIDTH")
    public static int $WIDTH = 0;
    /**
     * Stays 0 until javafx$run$ sets 550; only the stage height reads it.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HEIGHT")
    public static int $HEIGHT = 0;
    /**
     * Holds the GameLogic only until loc$logic() promotes it into a variable. After that it is
     * left null and every read and write goes through loc$logic instead.
     */
    @Static
    @ScriptPrivate
    @SourceName("logic")
    public static GameLogic $logic = null;
    /**
     * Null until loc$logic() creates it. Once it exists, get$logic and set$logic use it, so
     * bindings attached to it see later changes.
     */
    @Static
    @ScriptPrivate
    @SourceName("logic")
    public static ObjectVariable<GameLogic> loc$logic;
    /**
     * This field and the node fields below each hold one object built in javafx$run$. The
     * sceneGroup and group literals read them back through their getters while assembling the
     * layout, so each must be assigned before the literal that uses it.
     */
    @Static
    @ScriptPrivate
    @SourceName("gameField")
    public static GameField $gameField = null;
    @Static
    @ScriptPrivate
    @SourceName("previewField")
    public static PreviewField $previewField = null;
    @Static
    @ScriptPrivate
    @SourceName("nextText")
    public static Text $nextText = null;
    @Static
    @ScriptPrivate
    @SourceName("scoreText")
    public static Text $scoreText = null;
    @Static
    @ScriptPrivate
    @SourceName("score")
    public static Text $score = null;
    @Static
    @ScriptPrivate
    @SourceName("levelText")
    public static Text $levelText = null;
    @Static
    @ScriptPrivate
    @SourceName("level")
    public static Text $level = null;
    @Static
    @ScriptPrivate
    @SourceName("placeHolder")
    public static Text $placeHolder = null;
    /**
     * The one node that receives the onKeyPressed handler, and the node the stageFocus listener
     * asks to take focus. Key handling therefore depends on this field being set before the stage
     * gains focus.
     */
    @Static
    @ScriptPrivate
    @SourceName("sceneGroup")
    public static Group $sceneGroup = null;
    @Static
    @ScriptPrivate
    @SourceName("infoText")
    public static Text $infoText = null;
    @Static
    @ScriptPrivate
    @SourceName("gameOverText")
    public static Text $gameOverText = null;
    @Static
    @ScriptPrivate
    @SourceName("pausedText")
    public static Text $pausedText = null;
    @Static
    @ScriptPrivate
    @SourceName("group")
    public static Group $group = null;
    @Static
    @ScriptPrivate
    @SourceName("scene")
    public static Scene $scene = null;
    /**
     * Follows the same promotion scheme as $logic: it holds the value until loc$stage() is first
     * called, then it is left null.
     */
    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static Stage $stage = null;
    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static ObjectVariable<Stage> loc$stage;
    /**
     * Created at class initialization rather than lazily, because the static block attaches a
     * listener to it before javafx$run$ runs. The same instance is later bound to the stage's
     * focus state, and the listener stays attached.
     */
    @Static
    @ScriptPrivate
    @SourceName("stageFocus")
    public static BooleanVariable loc$stageFocus = BooleanVariable.make();

    // Moves keyboard focus to the game area whenever the stage gains focus.
    static {
        // The listener is attached before javafx$run$ binds this variable, so the first focus
        // change after the bind already reaches it. Id 0 selects the focus branch of
        // _SBECL.onChange; the compute switch gives id 0 a separate meaning.
        loc$stageFocus().addChangeListener(new _SBECL<>(0, null, null, null));
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$WIDTH() {
        return $WIDTH;
    }

    /**
     * Returns the value passed in rather than the old one, so the call can be used inside an
     * expression; the same holds for the other plain setters here.
     */
    @Static
    @Def
    @ScriptPrivate
    public static int set$WIDTH(int newValue) {
        $WIDTH = newValue;
        return newValue;
    }

    /**
     * Wraps the current value in a new IntVariable on each call. The variable is not linked back
     * to $WIDTH, so writing to it leaves WIDTH unchanged, and later changes to WIDTH do not reach
     * it.
     */
    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$WIDTH() {
        return IntVariable.make($WIDTH);
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$HEIGHT() {
        return $HEIGHT;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$HEIGHT(int newValue) {
        $HEIGHT = newValue;
        return newValue;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$HEIGHT() {
        return IntVariable.make($HEIGHT);
    }

    /**
     * Once the variable exists, reads go through it, so callers see values pushed into it. Before
     * javafx$run$ assigns a GameLogic this returns null, which handleKeyEvent and the bindings
     * below check for.
     */
    @Static
    @ScriptPrivate
    public static GameLogic get$logic() {
        if (loc$logic != null) {
            return loc$logic.get();
        }
        return $logic;
    }

    /**
     * After promotion the write goes into the variable, so anything bound to or listening on it is
     * notified. Before promotion only the plain field changes.
     */
    @Static
    @ScriptPrivate
    public static GameLogic set$logic(GameLogic newValue) {
        if (loc$logic != null) {
            return loc$logic.set(newValue);
        }
        $logic = newValue;
        return newValue;
    }

    /**
     * Promotes the field into a variable on first call, copying the current value and clearing
     * $logic so only one place holds it. Every later call returns that same instance, keeping
     * bindings attached to one object.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<GameLogic> loc$logic() {
        if (loc$logic != null) {
            return loc$logic;
        }
        loc$logic = ObjectVariable.make($logic);
        $logic = null;
        return loc$logic;
    }

    @Static
    @ScriptPrivate
    public static GameField get$gameField() {
        return $gameField;
    }

    @Static
    @ScriptPrivate
    public static GameField set$gameField(GameField newValue) {
        $gameField = newValue;
        return newValue;
    }

    /**
     * Like loc$WIDTH, this returns a new variable holding the current node on every call. Writes
     * to it do not change $gameField. The other node fields up to $scene follow the same pattern.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<GameField> loc$gameField() {
        return ObjectVariable.make($gameField);
    }

    @Static
    @ScriptPrivate
    public static PreviewField get$previewField() {
        return $previewField;
    }

    @Static
    @ScriptPrivate
    public static PreviewField set$previewField(PreviewField newValue) {
        $previewField = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<PreviewField> loc$previewField() {
        return ObjectVariable.make($previewField);
    }

    @Static
    @ScriptPrivate
    public static Text get$nextText() {
        return $nextText;
    }

    @Static
    @ScriptPrivate
    public static Text set$nextText(Text newValue) {
        $nextText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$nextText() {
        return ObjectVariable.make($nextText);
    }

    @Static
    @ScriptPrivate
    public static Text get$scoreText() {
        return $scoreText;
    }

    @Static
    @ScriptPrivate
    public static Text set$scoreText(Text newValue) {
        $scoreText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$scoreText() {
        return ObjectVariable.make($scoreText);
    }

    @Static
    @ScriptPrivate
    public static Text get$score() {
        return $score;
    }

    @Static
    @ScriptPrivate
    public static Text set$score(Text newValue) {
        $score = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$score() {
        return ObjectVariable.make($score);
    }

    @Static
    @ScriptPrivate
    public static Text get$levelText() {
        return $levelText;
    }

    @Static
    @ScriptPrivate
    public static Text set$levelText(Text newValue) {
        $levelText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$levelText() {
        return ObjectVariable.make($levelText);
    }

    @Static
    @ScriptPrivate
    public static Text get$level() {
        return $level;
    }

    @Static
    @ScriptPrivate
    public static Text set$level(Text newValue) {
        $level = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$level() {
        return ObjectVariable.make($level);
    }

    @Static
    @ScriptPrivate
    public static Text get$placeHolder() {
        return $placeHolder;
    }

    @Static
    @ScriptPrivate
    public static Text set$placeHolder(Text newValue) {
        $placeHolder = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$placeHolder() {
        return ObjectVariable.make($placeHolder);
    }

    @Static
    @ScriptPrivate
    public static Group get$sceneGroup() {
        return $sceneGroup;
    }

    @Static
    @ScriptPrivate
    public static Group set$sceneGroup(Group newValue) {
        $sceneGroup = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Group> loc$sceneGroup() {
        return ObjectVariable.make($sceneGroup);
    }

    @Static
    @ScriptPrivate
    public static Text get$infoText() {
        return $infoText;
    }

    @Static
    @ScriptPrivate
    public static Text set$infoText(Text newValue) {
        $infoText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$infoText() {
        return ObjectVariable.make($infoText);
    }

    @Static
    @ScriptPrivate
    public static Text get$gameOverText() {
        return $gameOverText;
    }

    @Static
    @ScriptPrivate
    public static Text set$gameOverText(Text newValue) {
        $gameOverText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$gameOverText() {
        return ObjectVariable.make($gameOverText);
    }

    @Static
    @ScriptPrivate
    public static Text get$pausedText() {
        return $pausedText;
    }

    @Static
    @ScriptPrivate
    public static Text set$pausedText(Text newValue) {
        $pausedText = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Text> loc$pausedText() {
        return ObjectVariable.make($pausedText);
    }

    @Static
    @ScriptPrivate
    public static Group get$group() {
        return $group;
    }

    @Static
    @ScriptPrivate
    public static Group set$group(Group newValue) {
        $group = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Group> loc$group() {
        return ObjectVariable.make($group);
    }

    @Static
    @ScriptPrivate
    public static Scene get$scene() {
        return $scene;
    }

    @Static
    @ScriptPrivate
    public static Scene set$scene(Scene newValue) {
        $scene = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Scene> loc$scene() {
        return ObjectVariable.make($scene);
    }

    /**
     * Reads from loc$stage once loc$stage() has promoted the field, otherwise from $stage.
     */
    @Static
    @ScriptPrivate
    public static Stage get$stage() {
        if (loc$stage != null) {
            return loc$stage.get();
        }
        return $stage;
    }

    @Static
    @ScriptPrivate
    public static Stage set$stage(Stage newValue) {
        if (loc$stage != null) {
            return loc$stage.set(newValue);
        }
        $stage = newValue;
        return newValue;
    }

    /**
     * Uses the same promotion as loc$logic(): the first call moves the stage into a variable and
     * nulls $stage, and later calls return that variable.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Stage> loc$stage() {
        if (loc$stage != null) {
            return loc$stage;
        }
        loc$stage = ObjectVariable.make($stage);
        $stage = null;
        return loc$stage;
    }

    /**
     * Reports the variable's current value, which after javafx$run$ follows whether the stage
     * contains focus.
     */
    @Static
    @ScriptPrivate
    public static boolean get$stageFocus() {
        return loc$stageFocus.getAsBoolean();
    }

    @Static
    @ScriptPrivate
    public static boolean set$stageFocus(boolean newValue) {
        return loc$stageFocus.setAsBoolean(newValue);
    }

    @Static
    @ScriptPrivate
    public static BooleanVariable loc$stageFocus() {
        return loc$stageFocus;
    }

    /**
     * Builds the map once from the DropShadow slot count. The literal switches read a code of 1 as
     * offsetX and 2 as offsetY, the order listed here; slots not listed fall to the default
     * branch.
     */
    public static short[] GETMAP$javafx$scene$effect$DropShadow() {
        return MAP$javafx$scene$effect$DropShadow == null ?
            (MAP$javafx$scene$effect$DropShadow = makeInitMap$(DropShadow.VCNT$(), new int[] {
                DropShadow.VOFF$offsetX,
                DropShadow.VOFF$offsetY
            })) : MAP$javafx$scene$effect$DropShadow;
    }

    /**
     * Lists twelve Text offsets. Every Text switch in javafx$run$ numbers its cases 1 to 12 in
     * this order (x, y, textOrigin, ... visible), so reordering this list would change which value
     * each case writes.
     */
    public static short[] GETMAP$javafx$scene$text$Text() {
        return MAP$javafx$scene$text$Text == null ?
            (MAP$javafx$scene$text$Text = makeInitMap$(Text.VCNT$(), new int[] {
                Text.VOFF$x,
                Text.VOFF$y,
                Text.VOFF$textOrigin,
                Text.VOFF$textAlignment,
                Text.VOFF$fill,
                Text.VOFF$font,
                Text.VOFF$content,
                Text.VOFF$wrappingWidth,
                Text.VOFF$effect,
                Text.VOFF$stroke,
                Text.VOFF$strokeWidth,
                Text.VOFF$visible
            })) : MAP$javafx$scene$text$Text;
    }

    /**
     * VBox literals use code 1 for spacing and 2 for content.
     */
    public static short[] GETMAP$javafx$scene$layout$VBox() {
        return MAP$javafx$scene$layout$VBox == null ?
            (MAP$javafx$scene$layout$VBox = makeInitMap$(VBox.VCNT$(), new int[] {
                VBox.VOFF$spacing,
                VBox.VOFF$content
            })) : MAP$javafx$scene$layout$VBox;
    }

    /**
     * Font literals use code 1 for name and 2 for size. Literals that set only the size compare
     * against Font.VOFF$size directly and do not use this map.
     */
    public static short[] GETMAP$javafx$scene$text$Font() {
        return MAP$javafx$scene$text$Font == null ?
            (MAP$javafx$scene$text$Font = makeInitMap$(Font.VCNT$(), new int[] {
                Font.VOFF$name,
                Font.VOFF$size
            })) : MAP$javafx$scene$text$Font;
    }

    /**
     * LinearGradient literals use code 1 for endX and 2 for stops.
     */
    public static short[] GETMAP$javafx$scene$paint$LinearGradient() {
        return MAP$javafx$scene$paint$LinearGradient == null ?
            (MAP$javafx$scene$paint$LinearGradient = makeInitMap$(LinearGradient.VCNT$(), new int[] {
                LinearGradient.VOFF$endX,
                LinearGradient.VOFF$stops
            })) : MAP$javafx$scene$paint$LinearGradient;
    }

    /**
     * Stage literals use codes 1 to 4 for title, width, height and scene, in that order.
     */
    public static short[] GETMAP$javafx$stage$Stage() {
        return MAP$javafx$stage$Stage == null ?
            (MAP$javafx$stage$Stage = makeInitMap$(Stage.VCNT$(), new int[] {
                Stage.VOFF$title,
                Stage.VOFF$width,
                Stage.VOFF$height,
                Stage.VOFF$scene
            })) : MAP$javafx$stage$Stage;
    }

    /**
     * Scene literals use code 1 for fill and 2 for content.
     */
    public static short[] GETMAP$javafx$scene$Scene() {
        return MAP$javafx$scene$Scene == null ?
            (MAP$javafx$scene$Scene = makeInitMap$(Scene.VCNT$(), new int[] {
                Scene.VOFF$fill,
                Scene.VOFF$content
            })) : MAP$javafx$scene$Scene;
    }

    /**
     * HBox literals use code 1 for spacing and 2 for content, the same numbering as the VBox map.
     */
    public static short[] GETMAP$javafx$scene$layout$HBox() {
        return MAP$javafx$scene$layout$HBox == null ?
            (MAP$javafx$scene$layout$HBox = makeInitMap$(HBox.VCNT$(), new int[] {
                HBox.VOFF$spacing,
                HBox.VOFF$content
            })) : MAP$javafx$scene$layout$HBox;
    }

    /**
     * Stop literals use code 1 for offset and 2 for color.
     */
    public static short[] GETMAP$javafx$scene$paint$Stop() {
        return MAP$javafx$scene$paint$Stop == null ?
            (MAP$javafx$scene$paint$Stop = makeInitMap$(Stop.VCNT$(), new int[] {
                Stop.VOFF$offset,
                Stop.VOFF$color
            })) : MAP$javafx$scene$paint$Stop;
    }

    /**
     * Group literals use code 1 for content and 2 for onKeyPressed.
     */
    public static short[] GETMAP$javafx$scene$Group() {
        return MAP$javafx$scene$Group == null ?
            (MAP$javafx$scene$Group = makeInitMap$(Group.VCNT$(), new int[] {
                Group.VOFF$content,
                Group.VOFF$onKeyPressed
            })) : MAP$javafx$scene$Group;
    }

    /**
     * These three phases run in this order, with defaults for every slot. Each object literal in
     * javafx$run$ follows the same order but supplies its own value for chosen slots between the
     * first and last phase.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Leaves the object uninitialized. Callers using this constructor must run the triggers,
     * defaults and completion phases themselves, as every new X(true) literal in javafx$run$ does.
     */
    public Main(boolean dummy) {
        super(dummy);
    }

    /**
     * Delegates to the uninitialized constructor and then runs the full initialization.
     */
    public Main() {
        this(false);
        initialize$();
    }

    /**
     * Runs the script with the arguments on the AWT event thread, where the window delivers keys
     * and the fall timer ticks.
     */
    public static void main(String[] args) {
        // Copies the command-line arguments into a sequence sized to their count; javafx$run$
        // receives it but does not read it.
        ObjectArraySequence<String> argSequence = new ObjectArraySequence<>(args.length, TypeInfo.getTypeInfo());
        for (String arg : args) {
            argSequence.add(arg);
        }
        // invokeLater returns at once and main ends. The whole scene is built later on the AWT
        // event thread, and the Object returned by javafx$run$ is discarded.
        EventQueue.invokeLater(() -> javafx$run$(argSequence));
    }

    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> args) {
        set$WIDTH(400);
        set$HEIGHT(550);
        // Exactly one GameLogic is created; the game field, preview field, labels and key handler
        // all reach this same instance through get$logic().
        set$logic(new GameLogic());

        // Each object literal walks its attribute slots, setting the given ones and defaulting the rest.
        GameField gameField = new GameField(true);
        // Triggers are installed before any slot is written, matching initialize$, so values set
        // in the loop go through the same trigger path as ordinary assignments.
        gameField.addTriggers$();
        int gameFieldCount = gameField.count$();
        int gameFieldLogicOffset = GameField.VOFF$logic;
        for (int i = 0; i < gameFieldCount; i++) {
            if (i == gameFieldLogicOffset) {
                // Only the logic slot gets a value, the shared GameLogic; every other GameField
                // slot takes its default. The preview field below does the same.
                gameField.set$logic(get$logic());
            } else {
                gameField.applyDefaults$(i);
            }
        }
        // Completion runs only after every slot has been set or defaulted; the finished field is
        // then stored so the layout can place it.
        gameField.complete$();
        set$gameField(gameField);

        PreviewField previewField = new PreviewField(true);
        previewField.addTriggers$();
        int previewFieldCount = previewField.count$();
        int previewFieldLogicOffset = PreviewField.VOFF$logic;
        for (int i = 0; i < previewFieldCount; i++) {
            if (i == previewFieldLogicOffset) {
                previewField.set$logic(get$logic());
            } else {
                previewField.applyDefaults$(i);
            }
        }
        previewField.complete$();
        set$previewField(previewField);

        Text nextText = new Text(true);
        nextText.addTriggers$();
        int nextTextCount = nextText.count$();
        // Any slot whose map code is not 1 to 7 (wrappingWidth, effect, stroke, strokeWidth,
        // visible and the unlisted slots) takes the default branch. This label is therefore
        // visible by default and has no effect or stroke.
        short[] nextTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < nextTextCount; i++) {
            switch (nextTextMap[i]) {
                case 1: {
                    nextText.set$x(0.0F);
                    break;
                }
                case 2: {
                    nextText.set$y(0.0F);
                    break;
                }
                case 3: {
                    nextText.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    nextText.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    nextText.set$fill(Color.get$BLACK());
                    break;
                }
                case 6: {
                    // Builds a nested Font literal with only its size set to 30; name and the
                    // other Font slots are defaulted before it is assigned to the label.
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            font.set$size(30.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    nextText.set$font(font);
                    break;
                }
                case 7: {
                    nextText.set$content("NEXT:");
                    break;
                }
                default:
                    nextText.applyDefaults$(i);
                    break;
            }
        }
        nextText.complete$();
        set$nextText(nextText);

        Text scoreText = new Text(true);
        scoreText.addTriggers$();
        int scoreTextCount = scoreText.count$();
        short[] scoreTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < scoreTextCount; i++) {
            switch (scoreTextMap[i]) {
                case 1: {
                    scoreText.set$x(0.0F);
                    break;
                }
                case 2: {
                    scoreText.set$y(0.0F);
                    break;
                }
                case 3: {
                    scoreText.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    scoreText.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    scoreText.set$fill(Color.get$BLACK());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            font.set$size(30.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    scoreText.set$font(font);
                    break;
                }
                case 7: {
                    scoreText.set$content("SCORE:");
                    break;
                }
                default:
                    scoreText.applyDefaults$(i);
                    break;
            }
        }
        scoreText.complete$();
        set$scoreText(scoreText);

        Text score = new Text(true);
        score.addTriggers$();
        int scoreCount = score.count$();
        short[] scoreMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < scoreCount; i++) {
            switch (scoreMap[i]) {
                case 1: {
                    score.set$x(0.0F);
                    break;
                }
                case 2: {
                    score.set$y(0.0F);
                    break;
                }
                case 3: {
                    score.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    score.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    // Yellow is the only fill among the side-panel labels that differs from black,
                    // so the score value stands out from its caption.
                    score.set$fill(Color.get$YELLOW());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            font.set$size(30.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    score.set$font(font);
                    break;
                }
                case 7: {
                    // Binds the content to the GameLogic score through _SBECL id 0, which formats
                    // the int as a decimal string; a score of 1200 shows as "1200". If logic were
                    // null, the fallback constant 0 would show "0".
                    score.loc$content().bind(false,
                            new _SBECL<>(0, get$logic() != null ? get$logic().loc$score() : IntVariable.make(0),
                                    null, null, 1), new DependencySource[0]);
                    break;
                }
                default:
                    score.applyDefaults$(i);
                    break;
            }
        }
        score.complete$();
        set$score(score);

        Text levelText = new Text(true);
        levelText.addTriggers$();
        int levelTextCount = levelText.count$();
        short[] levelTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < levelTextCount; i++) {
            switch (levelTextMap[i]) {
                case 1: {
                    levelText.set$x(0.0F);
                    break;
                }
                case 2: {
                    levelText.set$y(0.0F);
                    break;
                }
                case 3: {
                    levelText.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    levelText.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    levelText.set$fill(Color.get$BLACK());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            font.set$size(30.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    levelText.set$font(font);
                    break;
                }
                case 7: {
                    levelText.set$content("Level:");
                    break;
                }
                default:
                    levelText.applyDefaults$(i);
                    break;
            }
        }
        levelText.complete$();
        set$levelText(levelText);

        Text level = new Text(true);
        level.addTriggers$();
        int levelCount = level.count$();
        short[] levelMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < levelCount; i++) {
            switch (levelMap[i]) {
                case 1: {
                    level.set$x(0.0F);
                    break;
                }
                case 2: {
                    level.set$y(0.0F);
                    break;
                }
                case 3: {
                    level.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    level.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    level.set$fill(Color.get$BLACK());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            font.set$size(30.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    level.set$font(font);
                    break;
                }
                case 7: {
                    // Same binding as the score, but through id 1 and the logic's level variable,
                    // so a level of 3 shows as "3".
                    level.loc$content().bind(false,
                            new _SBECL<>(1, get$logic() != null ? get$logic().loc$level() : IntVariable.make(0),
                                    null, null, 1), new DependencySource[0]);
                    break;
                }
                default:
                    level.applyDefaults$(i);
                    break;
            }
        }
        level.complete$();
        set$level(level);

        Text placeHolder = new Text(true);
        placeHolder.addTriggers$();
        int placeHolderCount = placeHolder.count$();
        int placeHolderContentOffset = Text.VOFF$content;
        for (int i = 0; i < placeHolderCount; i++) {
            if (i == placeHolderContentOffset) {
                placeHolder.set$content(" ");
            } else {
                placeHolder.applyDefaults$(i);
            }
        }
        placeHolder.complete$();
        set$placeHolder(placeHolder);

        // Builds the playing area: an HBox holding the field column and a side panel, with the
        // side panel stacking the NEXT label, the preview field and the score and level boxes.
        // This group also carries the key handler.
        Group sceneGroup = new Group(true);
        sceneGroup.addTriggers$();
        int sceneGroupCount = sceneGroup.count$();
        short[] sceneGroupMap = GETMAP$javafx$scene$Group();
        for (int i = 0; i < sceneGroupCount; i++) {
            switch (sceneGroupMap[i]) {
                case 1: {
                    // Code 1 is the Group content slot. The nested mainBox literal is built
                    // completely, down to its innermost boxes, before it becomes this group's
                    // single child.
                    SequenceVariable content = sceneGroup.loc$content();
                    HBox mainBox = new HBox(true);
                    mainBox.addTriggers$();
                    int mainBoxCount = mainBox.count$();
                    short[] mainBoxMap = GETMAP$javafx$scene$layout$HBox();
                    for (int j = 0; j < mainBoxCount; j++) {
                        switch (mainBoxMap[j]) {
                            case 1: {
                                // Sets 15 units of horizontal space between the game-field column
                                // and the side panel.
                                mainBox.set$spacing(15.0F);
                                break;
                            }
                            case 2: {
                                SequenceVariable mainBoxContent = mainBox.loc$content();
                                ObjectArraySequence<Node> mainBoxNodes = new ObjectArraySequence(2,
                                        TypeInfo.getTypeInfo());
                                HBox fieldBox = new HBox(true);
                                fieldBox.addTriggers$();
                                int fieldBoxCount = fieldBox.count$();
                                short[] fieldBoxMap = GETMAP$javafx$scene$layout$HBox();
                                for (int k = 0; k < fieldBoxCount; k++) {
                                    switch (fieldBoxMap[k]) {
                                        case 1: {
                                            fieldBox.set$spacing(10.0F);
                                            break;
                                        }
                                        case 2: {
                                            SequenceVariable fieldBoxContent = fieldBox.loc$content();
                                            ObjectArraySequence<Node> fieldBoxNodes = new ObjectArraySequence(2,
                                                    TypeInfo.getTypeInfo());
                                            // A single-space Text is placed before the game field
                                            // so the field sits one space width, plus the 10
                                            // spacing, in from the left edge.
                                            Text spacer = new Text(true);
                                            spacer.addTriggers$();
                                            int spacerCount = spacer.count$();
                                            int spacerContentOffset = Text.VOFF$content;
                                            for (int m = 0; m < spacerCount; m++) {
                                                if (m == spacerContentOffset) {
                                                    spacer.set$content(" ");
                                                } else {
                                                    spacer.applyDefaults$(m);
                                                }
                                            }
                                            spacer.complete$();
                                            fieldBoxNodes.add(spacer);
                                            // Reads the GameField stored earlier; if the game
                                            // field literal were moved below this point, this
                                            // would add a null.
                                            fieldBoxNodes.add(get$gameField());
                                            fieldBoxContent.setAsSequence(fieldBoxNodes);
                                            break;
                                        }
                                        default:
                                            fieldBox.applyDefaults$(k);
                                            break;
                                    }
                                }
                                fieldBox.complete$();
                                mainBoxNodes.add(fieldBox);
                                VBox sidePanel = new VBox(true);
                                sidePanel.addTriggers$();
                                int sidePanelCount = sidePanel.count$();
                                short[] sidePanelMap = GETMAP$javafx$scene$layout$VBox();
                                for (int k = 0; k < sidePanelCount; k++) {
                                    switch (sidePanelMap[k]) {
                                        case 1: {
                                            sidePanel.set$spacing(10.0F);
                                            break;
                                        }
                                        case 2: {
                                            SequenceVariable sidePanelContent = sidePanel.loc$content();
                                            ObjectArraySequence<Node> sidePanelNodes = new ObjectArraySequence(2,
                                                    TypeInfo.getTypeInfo());
                                            // The NEXT: caption is the first child of the side
                                            // panel, so it sits above the preview field.
                                            sidePanelNodes.add(get$nextText());
                                            VBox statusPanel = new VBox(true);
                                            statusPanel.addTriggers$();
                                            int statusPanelCount = statusPanel.count$();
                                            short[] statusPanelMap = GETMAP$javafx$scene$layout$VBox();
                                            for (int m = 0; m < statusPanelCount; m++) {
                                                switch (statusPanelMap[m]) {
                                                    case 1: {
                                                        // The 40-unit gap separates the preview field, the
                                                        // score box and the level box more widely than the
                                                        // 10 used inside each box.
                                                        statusPanel.set$spacing(40.0F);
                                                        break;
                                                    }
                                                    case 2: {
                                                        SequenceVariable statusPanelContent = statusPanel.loc$content();
                                                        ObjectArraySequence<Node> statusPanelNodes = new ObjectArraySequence(3,
                                                                TypeInfo.getTypeInfo());
                                                        statusPanelNodes.add(get$previewField());
                                                        VBox scoreBox = new VBox(true);
                                                        scoreBox.addTriggers$();
                                                        int scoreBoxCount = scoreBox.count$();
                                                        short[] scoreBoxMap = GETMAP$javafx$scene$layout$VBox();
                                                        for (int n = 0; n < scoreBoxCount; n++) {
                                                            switch (scoreBoxMap[n]) {
                                                                case 1: {
                                                                    scoreBox.set$spacing(10.0F);
                                                                    break;
                                                                }
                                                                case 2: {
                                                                    SequenceVariable scoreBoxContent = scoreBox.loc$content();
                                                                    ObjectArraySequence<Node> scoreBoxNodes = new ObjectArraySequence(2,
                                                                            TypeInfo.getTypeInfo());
                                                                    // The caption comes first, so SCORE: appears above
                                                                    // its bound value; the level box follows the same
                                                                    // order.
                                                                    scoreBoxNodes.add(get$scoreText());
                                                                    scoreBoxNodes.add(get$score());
                                                                    scoreBoxContent.setAsSequence(scoreBoxNodes);
                                                                    break;
                                                                }
                                                                default:
                                                                    scoreBox.applyDefaults$(n);
                                                                    break;
                                                            }
                                                        }
                                                        scoreBox.complete$();
                                                        statusPanelNodes.add(scoreBox);
                                                        VBox levelBox = new VBox(true);
                                                        levelBox.addTriggers$();
                                                        int levelBoxCount = levelBox.count$();
                                                        short[] levelBoxMap = GETMAP$javafx$scene$layout$VBox();
                                                        for (int n = 0; n < levelBoxCount; n++) {
                                                            switch (levelBoxMap[n]) {
                                                                case 1: {
                                                                    levelBox.set$spacing(10.0F);
                                                                    break;
                                                                }
                                                                case 2: {
                                                                    SequenceVariable levelBoxContent = levelBox.loc$content();
                                                                    ObjectArraySequence<Node> levelBoxNodes = new ObjectArraySequence(2,
                                                                            TypeInfo.getTypeInfo());
                                                                    levelBoxNodes.add(get$levelText());
                                                                    levelBoxNodes.add(get$level());
                                                                    levelBoxContent.setAsSequence(levelBoxNodes);
                                                                    break;
                                                                }
                                                                default:
                                                                    levelBox.applyDefaults$(n);
                                                                    break;
                                                            }
                                                        }
                                                        levelBox.complete$();
                                                        statusPanelNodes.add(levelBox);
                                                        statusPanelContent.setAsSequence(statusPanelNodes);
                                                        break;
                                                    }
                                                    default:
                                                        statusPanel.applyDefaults$(m);
                                                        break;
                                                }
                                            }
                                            statusPanel.complete$();
                                            sidePanelNodes.add(statusPanel);
                                            sidePanelContent.setAsSequence(sidePanelNodes);
                                            break;
                                        }
                                        default:
                                            sidePanel.applyDefaults$(k);
                                            break;
                                    }
                                }
                                sidePanel.complete$();
                                mainBoxNodes.add(sidePanel);
                                mainBoxContent.setAsSequence(mainBoxNodes);
                                break;
                            }
                            default:
                                mainBox.applyDefaults$(j);
                                break;
                        }
                    }
                    mainBox.complete$();
                    // The group gets exactly one child, wrapped as a singleton sequence.
                    content.setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), mainBox));
                    break;
                }
                case 2: {
                    // Adapts the key callback to Function1, whose Void result is always null;
                    // every key press on this group goes to handleKeyEvent.
                    sceneGroup.set$onKeyPressed(new Function1<Void, KeyEvent>() {
                        public Void invoke(KeyEvent evt) {
                            Main.handleKeyEvent(evt);
                            return null;
                        }
                    });
                    break;
                }
                default:
                    sceneGroup.applyDefaults$(i);
                    break;
            }
        }
        sceneGroup.complete$();
        set$sceneGroup(sceneGroup);

        Text infoText = new Text(true);
        infoText.addTriggers$();
        int infoTextCount = infoText.count$();
        short[] infoTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < infoTextCount; i++) {
            switch (infoTextMap[i]) {
                case 1: {
                    infoText.set$x(0.0F);
                    break;
                }
                case 2: {
                    infoText.set$y(0.0F);
                    break;
                }
                case 3: {
                    infoText.set$textOrigin(TextOrigin.TOP);
                    break;
                }
                case 4: {
                    infoText.set$textAlignment(TextAlignment.LEFT);
                    break;
                }
                case 5: {
                    infoText.set$fill(Color.get$BLACK());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    int fontSizeOffset = Font.VOFF$size;
                    for (int j = 0; j < fontCount; j++) {
                        if (j == fontSizeOffset) {
                            // A 12-size font keeps the three-line instruction text smaller than
                            // the 30-size labels.
                            font.set$size(12.0F);
                        } else {
                            font.applyDefaults$(j);
                        }
                    }
                    font.complete$();
                    infoText.set$font(font);
                    break;
                }
                case 7: {
                    infoText.set$content(
                            "Press 'n' to start a new game.\nPress 'p' to pause or resume the game.\nPress 's' to stop the game.\n");
                    break;
                }
                case 8: {
                    // Wrapping at WIDTH (400) keeps the instructions within the window width,
                    // which is why WIDTH must be set first.
                    infoText.set$wrappingWidth(get$WIDTH());
                    break;
                }
                default:
                    infoText.applyDefaults$(i);
                    break;
            }
        }
        infoText.complete$();
        set$infoText(infoText);

        Text gameOverText = new Text(true);
        gameOverText.addTriggers$();
        int gameOverTextCount = gameOverText.count$();
        short[] gameOverTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < gameOverTextCount; i++) {
            // This switch has no cases for codes 3, 4 and 8, so textOrigin, textAlignment and
            // wrappingWidth keep their defaults, unlike the labels above.
            switch (gameOverTextMap[i]) {
                case 1: {
                    // The fixed x of 45 and y of 240 place the banner inside the root group rather
                    // than inside any box, so it overlays the playing area.
                    gameOverText.set$x(45.0F);
                    break;
                }
                case 2: {
                    gameOverText.set$y(240.0F);
                    break;
                }
                case 5: {
                    gameOverText.set$fill(Color.get$ROYALBLUE());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    short[] fontMap = GETMAP$javafx$scene$text$Font();
                    for (int j = 0; j < fontCount; j++) {
                        switch (fontMap[j]) {
                            case 1: {
                                // Unlike the other labels, this literal uses the Font map so that
                                // both the name and the 60 size can be set.
                                font.set$name("DirtyBakersDozen");
                                break;
                            }
                            case 2: {
                                font.set$size(60.0F);
                                break;
                            }
                            default:
                                font.applyDefaults$(j);
                                break;
                        }
                    }
                    font.complete$();
                    gameOverText.set$font(font);
                    break;
                }
                case 7: {
                    gameOverText.set$content("Game Over");
                    break;
                }
                case 9: {
                    DropShadow shadow = new DropShadow(true);
                    shadow.addTriggers$();
                    int shadowCount = shadow.count$();
                    short[] shadowMap = GETMAP$javafx$scene$effect$DropShadow();
                    for (int j = 0; j < shadowCount; j++) {
                        switch (shadowMap[j]) {
                            case 1: {
                                // Negative offsets on both axes put the shadow up and to the left
                                // of the text.
                                shadow.set$offsetX(-10.0F);
                                break;
                            }
                            case 2: {
                                shadow.set$offsetY(-10.0F);
                                break;
                            }
                            default:
                                shadow.applyDefaults$(j);
                                break;
                        }
                    }
                    shadow.complete$();
                    gameOverText.set$effect(shadow);
                    break;
                }
                case 10: {
                    gameOverText.set$stroke(Color.get$BLUE());
                    break;
                }
                case 11: {
                    gameOverText.set$strokeWidth(3.0F);
                    break;
                }
                case 12: {
                    // Visibility follows the GameLogic state. _SBECL id 2 compares the state with
                    // GAMEOVER, and makeBoundIfBE maps true to visible and false to hidden. A null
                    // logic falls back to a null state, which compares unequal, so the banner
                    // stays hidden.
                    gameOverText.loc$visible().bind(false,
                            Locations.makeBoundIfBE(TypeInfo.Boolean,
                                    BooleanVariable.make(false,
                                            new _SBECL(2, get$logic() != null ? get$logic().loc$state() : ObjectVariable.make(null),
                                                    ObjectVariable.make(GameState.GAMEOVER), null, 3), new DependencySource[0]),
                                    BooleanConstant.make(true),
                                    BooleanConstant.make(false)), new DependencySource[0]);
                    break;
                }
                default:
                    gameOverText.applyDefaults$(i);
                    break;
            }
        }
        gameOverText.complete$();
        set$gameOverText(gameOverText);

        Text pausedText = new Text(true);
        pausedText.addTriggers$();
        int pausedTextCount = pausedText.count$();
        short[] pausedTextMap = GETMAP$javafx$scene$text$Text();
        for (int i = 0; i < pausedTextCount; i++) {
            switch (pausedTextMap[i]) {
                case 1: {
                    // Styled like the game-over banner, differing only in x, content and the
                    // compared state.
                    pausedText.set$x(70.0F);
                    break;
                }
                case 2: {
                    pausedText.set$y(240.0F);
                    break;
                }
                case 5: {
                    pausedText.set$fill(Color.get$ROYALBLUE());
                    break;
                }
                case 6: {
                    Font font = new Font(true);
                    font.addTriggers$();
                    int fontCount = font.count$();
                    short[] fontMap = GETMAP$javafx$scene$text$Font();
                    for (int j = 0; j < fontCount; j++) {
                        switch (fontMap[j]) {
                            case 1: {
                                font.set$name("DirtyBakersDozen");
                                break;
                            }
                            case 2: {
                                font.set$size(60.0F);
                                break;
                            }
                            default:
                                font.applyDefaults$(j);
                                break;
                        }
                    }
                    font.complete$();
                    pausedText.set$font(font);
                    break;
                }
                case 7: {
                    pausedText.set$content("Paused");
                    break;
                }
                case 9: {
                    DropShadow shadow = new DropShadow(true);
                    shadow.addTriggers$();
                    int shadowCount = shadow.count$();
                    short[] shadowMap = GETMAP$javafx$scene$effect$DropShadow();
                    for (int j = 0; j < shadowCount; j++) {
                        switch (shadowMap[j]) {
                            case 1: {
                                shadow.set$offsetX(-10.0F);
                                break;
                            }
                            case 2: {
                                shadow.set$offsetY(-10.0F);
                                break;
                            }
                            default:
                                shadow.applyDefaults$(j);
                                break;
                        }
                    }
                    shadow.complete$();
                    pausedText.set$effect(shadow);
                    break;
                }
                case 10: {
                    pausedText.set$stroke(Color.get$BLUE());
                    break;
                }
                case 11: {
                    pausedText.set$strokeWidth(3.0F);
                    break;
                }
                case 12: {
                    // Uses id 3 to compare the same state variable with PAUSED, so this banner
                    // shows only while the game is paused.
                    pausedText.loc$visible().bind(false,
                            Locations.makeBoundIfBE(TypeInfo.Boolean,
                                    BooleanVariable.make(false,
                                            new _SBECL(3, get$logic() != null ? get$logic().loc$state() : ObjectVariable.make(null),
                                                    ObjectVariable.make(GameState.PAUSED), null, 3), new DependencySource[0]),
                                    BooleanConstant.make(true),
                                    BooleanConstant.make(false)), new DependencySource[0]);
                    break;
                }
                default:
                    pausedText.applyDefaults$(i);
                    break;
            }
        }
        pausedText.complete$();
        set$pausedText(pausedText);

        // Builds the root: a column of spacer, instructions and playing area, followed by the two
        // banners. Because the banners come after the column in the content, they are drawn over
        // it.
        Group group = new Group(true);
        group.addTriggers$();
        int groupCount = group.count$();
        int groupContentOffset = Group.VOFF$content;
        for (int i = 0; i < groupCount; i++) {
            if (i == groupContentOffset) {
                SequenceVariable content = group.loc$content();
                // Three children: the layout column, then the game-over banner, then the paused
                // banner.
                ObjectArraySequence<Node> groupNodes = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                VBox layout = new VBox(true);
                layout.addTriggers$();
                int layoutCount = layout.count$();
                short[] layoutMap = GETMAP$javafx$scene$layout$VBox();
                for (int j = 0; j < layoutCount; j++) {
                    switch (layoutMap[j]) {
                        case 1: {
                            layout.set$spacing(10.0F);
                            break;
                        }
                        case 2: {
                            SequenceVariable layoutContent = layout.loc$content();
                            ObjectArraySequence<Node> layoutNodes = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                            // A one-space line at the top of the column pushes the instructions
                            // down from the window edge.
                            Text topSpacer = new Text(true);
                            topSpacer.addTriggers$();
                            int topSpacerCount = topSpacer.count$();
                            int topSpacerContentOffset = Text.VOFF$content;
                            for (int k = 0; k < topSpacerCount; k++) {
                                if (k == topSpacerContentOffset) {
                                    topSpacer.set$content(" ");
                                } else {
                                    topSpacer.applyDefaults$(k);
                                }
                            }
                            topSpacer.complete$();
                            layoutNodes.add(topSpacer);
                            HBox infoBox = new HBox(true);
                            infoBox.addTriggers$();
                            int infoBoxCount = infoBox.count$();
                            short[] infoBoxMap = GETMAP$javafx$scene$layout$HBox();
                            for (int k = 0; k < infoBoxCount; k++) {
                                switch (infoBoxMap[k]) {
                                    case 1: {
                                        infoBox.set$spacing(10.0F);
                                        break;
                                    }
                                    case 2: {
                                        SequenceVariable infoBoxContent = infoBox.loc$content();
                                        ObjectArraySequence<Node> infoBoxNodes = new ObjectArraySequence(2,
                                                TypeInfo.getTypeInfo());
                                        // As in the field box, a single-space Text indents the
                                        // instructions from the left edge.
                                        Text infoSpacer = new Text(true);
                                        infoSpacer.addTriggers$();
                                        int infoSpacerCount = infoSpacer.count$();
                                        int infoSpacerContentOffset = Text.VOFF$content;
                                        for (int m = 0; m < infoSpacerCount; m++) {
                                            if (m == infoSpacerContentOffset) {
                                                infoSpacer.set$content(" ");
                                            } else {
                                                infoSpacer.applyDefaults$(m);
                                            }
                                        }
                                        infoSpacer.complete$();
                                        infoBoxNodes.add(infoSpacer);
                                        infoBoxNodes.add(get$infoText());
                                        infoBoxContent.setAsSequence(infoBoxNodes);
                                        break;
                                    }
                                    default:
                                        infoBox.applyDefaults$(k);
                                        break;
                                }
                            }
                            infoBox.complete$();
                            layoutNodes.add(infoBox);
                            // sceneGroup must already be built here, because its getter is read
                            // while this column is assembled; the playing area ends up under the
                            // instructions.
                            layoutNodes.add(get$sceneGroup());
                            layoutContent.setAsSequence(layoutNodes);
                            break;
                        }
                        default:
                            layout.applyDefaults$(j);
                            break;
                    }
                }
                layout.complete$();
                groupNodes.add(layout);
                groupNodes.add(get$gameOverText());
                groupNodes.add(get$pausedText());
                content.setAsSequence(groupNodes);
            } else {
                group.applyDefaults$(i);
            }
        }
        group.complete$();
        set$group(group);

        Scene scene = new Scene(true);
        scene.addTriggers$();
        int sceneCount = scene.count$();
        short[] sceneMap = GETMAP$javafx$scene$Scene();
        for (int i = 0; i < sceneCount; i++) {
            switch (sceneMap[i]) {
                case 1: {
                    LinearGradient gradient = new LinearGradient(true);
                    gradient.addTriggers$();
                    int gradientCount = gradient.count$();
                    short[] gradientMap = GETMAP$javafx$scene$paint$LinearGradient();
                    for (int j = 0; j < gradientCount; j++) {
                        switch (gradientMap[j]) {
                            case 1: {
                                // An endX of 0 is the only geometry slot set; all other gradient
                                // slots take their defaults.
                                gradient.set$endX(0.0F);
                                break;
                            }
                            case 2: {
                                SequenceVariable stops = gradient.loc$stops();
                                ObjectArraySequence<Stop> stopList = new ObjectArraySequence(2,
                                        TypeInfo.getTypeInfo());
                                Stop topStop = new Stop(true);
                                topStop.addTriggers$();
                                int topStopCount = topStop.count$();
                                short[] topStopMap = GETMAP$javafx$scene$paint$Stop();
                                for (int k = 0; k < topStopCount; k++) {
                                    switch (topStopMap[k]) {
                                        case 1: {
                                            // The gradient runs from light gray at offset 0 to
                                            // gray at offset 1.
                                            topStop.set$offset(0.0F);
                                            break;
                                        }
                                        case 2: {
                                            topStop.set$color(Color.get$LIGHTGRAY());
                                            break;
                                        }
                                        default:
                                            topStop.applyDefaults$(k);
                                            break;
                                    }
                                }
                                topStop.complete$();
                                stopList.add(topStop);
                                Stop bottomStop = new Stop(true);
                                bottomStop.addTriggers$();
                                int bottomStopCount = bottomStop.count$();
                                short[] bottomStopMap = GETMAP$javafx$scene$paint$Stop();
                                for (int k = 0; k < bottomStopCount; k++) {
                                    switch (bottomStopMap[k]) {
                                        case 1: {
                                            bottomStop.set$offset(1.0F);
                                            break;
                                        }
                                        case 2: {
                                            bottomStop.set$color(Color.get$GRAY());
                                            break;
                                        }
                                        default:
                                            bottomStop.applyDefaults$(k);
                                            break;
                                    }
                                }
                                bottomStop.complete$();
                                stopList.add(bottomStop);
                                stops.setAsSequence(stopList);
                                break;
                            }
                            default:
                                gradient.applyDefaults$(j);
                                break;
                        }
                    }
                    gradient.complete$();
                    scene.set$fill(gradient);
                    break;
                }
                case 2: {
                    // The scene's only content is the root group, so the group must be built
                    // first.
                    scene.loc$content().setAsSequence(Sequences.singleton(TypeInfo.getTypeInfo(), get$group()));
                    break;
                }
                default:
                    scene.applyDefaults$(i);
                    break;
            }
        }
        scene.complete$();
        set$scene(scene);

        Stage stage = new Stage(true);
        stage.addTriggers$();
        int stageCount = stage.count$();
        short[] stageMap = GETMAP$javafx$stage$Stage();
        for (int i = 0; i < stageCount; i++) {
            switch (stageMap[i]) {
                case 1: {
                    stage.set$title("Tetris");
                    break;
                }
                case 2: {
                    // The stage is sized to WIDTH by HEIGHT, 400 by 550.
                    stage.set$width(get$WIDTH());
                    break;
                }
                case 3: {
                    stage.set$height(get$HEIGHT());
                    break;
                }
                case 4: {
                    stage.set$scene(get$scene());
                    break;
                }
                default:
                    stage.applyDefaults$(i);
                    break;
            }
        }
        stage.complete$();
        set$stage(stage);
        // Bound last, once the stage exists. stageFocus then follows whether the stage contains
        // focus, and the listener from the static block moves focus to sceneGroup each time that
        // becomes true. The constant false is only a fallback for a null stage.
        loc$stageFocus().bind(false,
                get$stage() != null ? get$stage().loc$containsFocus() : BooleanVariable.make(false));
        return null;
    }

    @Static
    @ScriptPrivate
    public static void handleKeyEvent(KeyEvent evt) {
        if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_N)) {
            if (get$logic() != null) {
                get$logic().start();
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_UP)) {
            if (get$logic() != null) {
                // The up key is the only one that passes a non-zero third argument, 1, with both
                // offsets 0.
                get$logic().doPieceMove(0, 0, 1);
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_DOWN)) {
            if (get$logic() != null) {
                // Down passes 1 as the second argument and 0 for the others.
                get$logic().doPieceMove(0, 1, 0);
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_LEFT)) {
            if (get$logic() != null) {
                // Left and right differ only in the sign of the first argument, -1 here and 1 for
                // right.
                get$logic().doPieceMove(-1, 0, 0);
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_RIGHT)) {
            if (get$logic() != null) {
                get$logic().doPieceMove(1, 0, 0);
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_P)) {
            if (get$logic() != null) {
                // The same key toggles between pausing and resuming, and the paused banner follows
                // the resulting state through its binding.
                get$logic().togglePause();
            }
        } else if (Checks.equals(evt != null ? evt.get$code() : null, KeyCode.VK_S)) {
            if (get$logic() != null) {
                get$logic().stop();
            }
        }
    }

    /**
     * Computed once and cached. Main adds 0 to the FXBase count because it declares no instance
     * slots, so count$() is the same for every instance.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    // Computes the bound score, level and visibility values and reacts to stage focus changes.
    private static class _SBECL<T> extends SBECL<T> {
        /**
         * The id chosen at construction selects the expression. Ids 0 and 1 format an int location
         * with "%s", so 250 becomes "250". Ids 2 and 3 push whether two object locations hold
         * equal values, e.g. true when the state is GAMEOVER and the constant is GAMEOVER. Any
         * other id pushes nothing.
         */
        public void compute() {
            switch (id) {
                case 0:
                    pushValue(String.format("%s", Integer.valueOf(((IntLocation) arg$0).getAsInt())));
                    break;
                case 1:
                    pushValue(String.format("%s", Integer.valueOf(((IntLocation) arg$0).getAsInt())));
                    break;
                case 2:
                    pushValue(Checks.equals(((ObjectLocation) arg$0).get(), ((ObjectLocation) arg$1).get()));
                    break;
                case 3:
                    pushValue(Checks.equals(((ObjectLocation) arg$0).get(), ((ObjectLocation) arg$1).get()));
                    break;
                default:
                    break;
            }
        }

        /**
         * This constructor, with the extra count, is used for every binding in javafx$run$; arg$0
         * and arg$1 become the locations read by compute.
         */
        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }

        /**
         * This constructor, without the count, is used only for the stageFocus listener in the
         * static block.
         */
        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }

        /**
         * This switch is separate from compute, so id 0 here means the focus listener even though
         * a score binding also uses id 0. Focus is requested only when focus is gained and
         * sceneGroup exists; losing focus and every other id go to the superclass.
         */
        @Override
        public void onChange(boolean oldValue, boolean newValue) {
            switch (id) {
                case 0:
                    if (Main.get$stageFocus() && Main.get$sceneGroup() != null) {
                        Main.get$sceneGroup().requestFocus();
                    }
                    break;
                default:
                    super.onChange(oldValue, newValue);
                    break;
            }
        }
    }
}
