/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a variable of an int.
 */
package com.sun.javafx.runtime.location;

public class IntVariable extends Location implements IntLocation {
    private IntVariable(int value) {
        super(value);
    }

    public static IntVariable make() {
        return new IntVariable(0);
    }

    public static IntVariable make(int value) {
        return new IntVariable(value);
    }

    /**
     * Lazy is ignored in this stub, so the value is computed at once, unlike a lazy bind in JavaFX
     * Script.
     */
    public static IntVariable make(boolean lazy, SBECL<Integer> expression, DependencySource[] sources) {
        IntVariable variable = new IntVariable(0);
        variable.follow(expression);
        return variable;
    }

    public Integer get() {
        return (Integer) value;
    }

    public int getAsInt() {
        return get();
    }

    public int setAsInt(int newValue) {
        assign(newValue);
        return newValue;
    }
}
