/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: the element type of sequences and
 * locations.
 */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public final class TypeInfo {
    public static final TypeInfo Float = new TypeInfo();
    public static final TypeInfo Boolean = new TypeInfo();
    private static final TypeInfo OBJECT = new TypeInfo();

    public final Sequence emptySequence = new ObjectArraySequence<>(this);

    private TypeInfo() {
    }

    public static TypeInfo getTypeInfo() {
        return OBJECT;
    }
}
