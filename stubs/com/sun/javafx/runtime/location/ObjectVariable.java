/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a variable of an object.
 */
package com.sun.javafx.runtime.location;

public class ObjectVariable<T> extends Location implements ObjectLocation<T> {
    ObjectVariable(T value) {
        super(value);
    }

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<>(null);
    }

    public static <T> ObjectVariable<T> make(T value) {
        return new ObjectVariable<>(value);
    }

    public static <T> ObjectVariable<T> make(T value, boolean lazy, SBECL<T> expression, DependencySource[] sources) {
        ObjectVariable<T> variable = new ObjectVariable<>(value);
        variable.follow(expression);
        return variable;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value;
    }

    public T set(T newValue) {
        assign(newValue);
        return get();
    }

    public void setDefault() {
        set(null);
    }

    /** Hands the value as it stands to every location that depends on it. */
    public void initialize() {
        T current = get();
        value = null;
        assign(current);
    }

    public void bind(boolean lazy, SBECL<T> expression, DependencySource[] sources) {
        follow(expression);
    }
}
