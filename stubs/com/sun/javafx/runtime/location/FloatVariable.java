/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a variable of a float.
 */
package com.sun.javafx.runtime.location;

public class FloatVariable extends Location implements FloatLocation {
    FloatVariable(float value) {
        super(value);
    }

    public static FloatVariable make(float value) {
        return new FloatVariable(value);
    }

    public static FloatVariable make(boolean lazy, SBECL<Float> expression, DependencySource[] sources) {
        FloatVariable variable = new FloatVariable(0);
        variable.follow(expression);
        return variable;
    }

    public Float get() {
        return (Float) value;
    }

    public float getAsFloat() {
        return get();
    }

    public void bind(boolean lazy, ObjectLocation<Float> source) {
        follow(source);
    }
}
