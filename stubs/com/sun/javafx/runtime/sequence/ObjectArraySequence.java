/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a sequence held in an array,
 * filled by add before it is handed on.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

import java.util.ArrayList;

public class ObjectArraySequence<T> extends ArrayList<T> implements Sequence<T> {
    public ObjectArraySequence(int capacity, TypeInfo type) {
        super(capacity);
    }

    public ObjectArraySequence(TypeInfo type) {
    }
}
