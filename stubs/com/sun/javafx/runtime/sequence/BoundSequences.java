/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: bound sequences of one element or
 * none.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.SequenceLocation;

public final class BoundSequences {
    private BoundSequences() {
    }

    public static <T> SequenceLocation<T> singleton(boolean lazy, TypeInfo type, ObjectLocation<T> element) {
        BoundSequenceBuilder<T> builder = new BoundSequenceBuilder<>(lazy, 1, type);
        builder.add(element);
        return builder.toSequence();
    }

    public static <T> SequenceLocation<T> empty(boolean lazy, TypeInfo type) {
        return new BoundSequenceBuilder<T>(lazy, 0, type).toSequence();
    }
}
