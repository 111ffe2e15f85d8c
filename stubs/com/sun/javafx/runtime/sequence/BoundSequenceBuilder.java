/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a sequence bound to the joined
 * values of its parts, each a single element or a sequence.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.SequenceLocation;

import java.util.ArrayList;
import java.util.List;

public class BoundSequenceBuilder<T> extends Location implements SequenceLocation<T> {
    private final List<Location> parts = new ArrayList<>();
    private final TypeInfo type;

    /**
     * This stub ignores lazy, so any update joins the parts at once, unlike a lazy bind in JavaFX
     * Script.
     */
    public BoundSequenceBuilder(boolean lazy, int size, TypeInfo type) {
        super(type.emptySequence);
        this.type = type;
    }

    public void add(ObjectLocation<T> part) {
        addPart(part);
    }

    public void add(SequenceLocation<T> part) {
        addPart(part);
    }

    void addPart(Object part) {
        parts.add((Location) part);
        dependOn(part);
    }

    void removePart(int index) {
        release(parts.remove(index));
    }

    public SequenceLocation<T> toSequence() {
        update();
        return this;
    }

    @SuppressWarnings("unchecked")
    public Sequence<T> getAsSequence() {
        return (Sequence<T>) value;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void update() {
        ObjectArraySequence<T> joined = new ObjectArraySequence<>(type);
        for (Location part : parts) {
            if (part instanceof SequenceLocation) {
                Sequence<T> elements = ((SequenceLocation<T>) part).getAsSequence();
                for (int i = 0; i < Sequences.size(elements); i++) {
                    joined.add(elements.get(i));
                }
            } else {
                joined.add(((ObjectLocation<T>) part).get());
            }
        }
        assign(joined);
    }
}
