/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: an ordered, unchanging run of
 * elements.
 */
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> {
    T get(int index);

    int size();
}
