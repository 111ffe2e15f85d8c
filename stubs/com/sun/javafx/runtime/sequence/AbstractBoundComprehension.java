/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a bound "for" over a sequence. It
 * keeps one element location and one index location per source element and asks computeElements$
 * once per new element; when the source changes, the element locations take the new values, so only
 * what depends on a changed element recomputes.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceLocation;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBoundComprehension<T, L, V> extends BoundSequenceBuilder<V> {
    private final SequenceLocation<T> source;
    private final List<ObjectVariable<T>> elements = new ArrayList<>();
    private boolean started;
    private boolean updating;

    public AbstractBoundComprehension(boolean lazy, TypeInfo elementType, TypeInfo resultType,
            SequenceLocation<T> source, boolean useIndex) {
        super(lazy, 0, resultType);
        this.source = source;
        dependOn(source);
    }

    protected abstract SequenceLocation<V> computeElements$(L element, IntLocation index);

    @Override
    public Sequence<V> getAsSequence() {
        if (!started) {
            update();
        }
        return super.getAsSequence();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void update() {
        // The element sequences that change below call back here; they are joined once at the end.
        if (updating) {
            return;
        }
        started = true;
        updating = true;
        Sequence<T> items = source.getAsSequence();
        for (int i = 0; i < Sequences.size(items); i++) {
            if (i < elements.size()) {
                elements.get(i).set(items.get(i));
            } else {
                ObjectVariable<T> element = ObjectVariable.make(items.get(i));
                elements.add(element);
                addPart(computeElements$((L) element, IntVariable.make(i)));
            }
        }
        while (elements.size() > Sequences.size(items)) {
            elements.remove(elements.size() - 1);
            removePart(elements.size());
        }
        updating = false;
        super.update();
    }
}
