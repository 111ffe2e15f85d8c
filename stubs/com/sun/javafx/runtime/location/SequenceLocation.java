/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a location of a sequence.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.sequence.Sequence;

public interface SequenceLocation<T> {
    Sequence<T> getAsSequence();
}
