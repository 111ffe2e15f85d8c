/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a location read as an object.
 */
package com.sun.javafx.runtime.location;

public interface ObjectLocation<T> {
    T get();
}
