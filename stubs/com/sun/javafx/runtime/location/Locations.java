/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: the bound conditionals and selects
 * that compiled bindings are built from.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.TypeInfo;

public final class Locations {
    private Locations() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ObjectLocation<T> upcast(TypeInfo type, ObjectLocation<? extends T> location) {
        return (ObjectLocation<T>) location;
    }

    /** The expression "if (condition) then else otherwise", following all three. */
    public static <T> SBECL<T> makeBoundIfBE(TypeInfo type, BooleanVariable condition, ObjectLocation<? extends T> then,
            ObjectLocation<? extends T> otherwise) {
        return new SBECL<T>(0, condition, then, new Object[]{otherwise}, 7) {
            public void compute() {
                pushValue(((BooleanVariable) arg$0).getAsBoolean() ? ((ObjectLocation<?>) arg$1).get()
                        : ((ObjectLocation<?>) moreArgs[0]).get());
            }
        };
    }

    /**
     * This stub ignores lazy and works the chosen branch out at once, unlike a lazy bind in JavaFX
     * Script, which waits until the value is read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> ObjectLocation<T> makeBoundIf(TypeInfo type, boolean lazy, BooleanVariable condition,
            ObjectLocation<? extends T> then, ObjectLocation<? extends T> otherwise) {
        SBECL choice = makeBoundIfBE(type, condition, then, otherwise);
        return type == TypeInfo.Float ? (ObjectLocation) FloatVariable.make(lazy, choice, null)
                : ObjectVariable.make(null, lazy, choice, null);
    }

    /** Follows the branch the condition chooses, built anew each time the condition flips. */
    @SuppressWarnings("unchecked")
    public static <T> SequenceLocation<T> makeBoundIf(TypeInfo type, boolean lazy, BooleanVariable condition,
            Function0<? extends SequenceLocation<T>> then, Function0<? extends SequenceLocation<T>> otherwise) {
        return new SequenceVariable<T>(type.emptySequence) {
            private Boolean chosen;
            private Location branch;

            {
                dependOn(condition);
                update();
            }

            @Override
            protected void update() {
                boolean now = condition.getAsBoolean();
                if (chosen == null || chosen != now) {
                    if (branch != null) {
                        release(branch);
                    }
                    chosen = now;
                    branch = (Location) (now ? then : otherwise).invoke();
                    dependOn(branch);
                }
                assign(((SequenceLocation<T>) branch).getAsSequence());
            }
        };
    }

    /** Follows the value of the location that the selector yields, moving on when it yields another. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> ObjectLocation<T> makeBoundSelect(TypeInfo type, boolean lazy, SBECL<?> selector) {
        ObjectVariable<Location> selected = ObjectVariable.make(null, lazy, (SBECL) selector, null);
        return new ObjectVariable<T>(null) {
            private Location followed;

            {
                dependOn(selected);
                update();
            }

            @Override
            protected void update() {
                Location now = selected.get();
                if (now != followed) {
                    if (followed != null) {
                        release(followed);
                    }
                    followed = now;
                    dependOn(now);
                }
                assign(now == null ? null : ((ObjectLocation<?>) now).get());
            }
        };
    }
}
