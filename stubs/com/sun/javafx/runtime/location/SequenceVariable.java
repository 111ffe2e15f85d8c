/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a variable of a sequence.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

public class SequenceVariable<T> extends Location implements SequenceLocation<T> {
    SequenceVariable(Sequence<? extends T> value) {
        super(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> SequenceVariable<T> make(TypeInfo type) {
        return new SequenceVariable<>(type.emptySequence);
    }

    public static <T> SequenceVariable<T> make(TypeInfo type, Sequence<? extends T> value) {
        return new SequenceVariable<>(value);
    }

    @SuppressWarnings("unchecked")
    public Sequence<T> getAsSequence() {
        return (Sequence<T>) value;
    }

    public void setAsSequence(Sequence<? extends T> newValue) {
        assign(newValue);
    }

    public void insert(T element) {
        Sequence<T> old = getAsSequence();
        ObjectArraySequence<T> longer = new ObjectArraySequence<>(Sequences.size(old) + 1, TypeInfo.getTypeInfo());
        for (int i = 0; i < Sequences.size(old); i++) {
            longer.add(old.get(i));
        }
        longer.add(element);
        assign(longer);
    }

    /**
     * Lazy is ignored in this stub, so the source's value is taken at once, unlike a lazy bind in
     * JavaFX Script.
     */
    public void bind(boolean lazy, SequenceLocation<T> source) {
        follow(source);
    }
}
