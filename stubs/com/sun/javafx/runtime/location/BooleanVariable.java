/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a variable of a truth value, with
 * change listeners.
 */
package com.sun.javafx.runtime.location;

import java.util.ArrayList;
import java.util.List;

public class BooleanVariable extends Location implements ObjectLocation<Boolean> {
    private final List<SBECL<?>> listeners = new ArrayList<>(1);

    BooleanVariable(boolean value) {
        super(value);
    }

    public static BooleanVariable make() {
        return new BooleanVariable(false);
    }

    public static BooleanVariable make(boolean value) {
        return new BooleanVariable(value);
    }

    /**
     * The lazy flag is ignored in this stub and the expression is computed at once, unlike a lazy
     * bind in JavaFX Script, which is evaluated only when read.
     */
    public static BooleanVariable make(boolean lazy, SBECL<Boolean> expression, DependencySource[] sources) {
        BooleanVariable variable = new BooleanVariable(false);
        variable.follow(expression);
        return variable;
    }

    public Boolean get() {
        return (Boolean) value;
    }

    public boolean getAsBoolean() {
        return get();
    }

    public boolean setAsBoolean(boolean newValue) {
        assign(newValue);
        return newValue;
    }

    public void addChangeListener(SBECL<?> listener) {
        listeners.add(listener);
    }

    public void bind(boolean lazy, ObjectLocation<Boolean> source) {
        follow(source);
    }

    public void bind(boolean lazy, SBECL<Boolean> expression, DependencySource[] sources) {
        follow(expression);
    }

    @Override
    protected void assign(Object newValue) {
        boolean oldValue = getAsBoolean();
        super.assign(newValue);
        if (oldValue != getAsBoolean()) {
            for (SBECL<?> listener : listeners) {
                listener.onChange(oldValue, !oldValue);
            }
        }
    }
}
