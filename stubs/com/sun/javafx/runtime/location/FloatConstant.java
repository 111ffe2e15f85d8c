/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a float that never changes.
 */
package com.sun.javafx.runtime.location;

public class FloatConstant extends FloatVariable {
    private FloatConstant(float value) {
        super(value);
    }

    public static FloatConstant make(float value) {
        return new FloatConstant(value);
    }
}
