/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a truth value that never changes.
 */
package com.sun.javafx.runtime.location;

public class BooleanConstant extends BooleanVariable {
    private BooleanConstant(boolean value) {
        super(value);
    }

    public static BooleanConstant make(boolean value) {
        return new BooleanConstant(value);
    }
}
