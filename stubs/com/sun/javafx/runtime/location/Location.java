/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a place that holds a value and
 * updates, on the caller's thread, every location that depends on it when the value changes. A
 * location that nothing depends on any more lets go of its own sources, so a dropped branch of
 * bindings stops recomputing and can be collected.
 */
package com.sun.javafx.runtime.location;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class Location {
    private final List<Location> dependents = new ArrayList<>(2);
    private final List<Location> sources = new ArrayList<>(2);
    private SBECL<?> expression;
    /** The current value; numbers and truth values are held boxed. */
    protected Object value;

    protected Location(Object value) {
        this.value = value;
    }

    /** Works the value out again after a source changed. */
    protected void update() {
        if (expression != null) {
            expression.compute();
        } else if (!sources.isEmpty()) {
            assign(sources.get(0).value);
        }
    }

    /** From now on a change of source updates this location. Anything but a location is a value. */
    protected void dependOn(Object source) {
        if (source instanceof Location) {
            Location location = (Location) source;
            sources.add(location);
            location.dependents.add(this);
        }
    }

    protected void release(Location source) {
        sources.remove(source);
        source.dependents.remove(this);
        if (source.dependents.isEmpty()) {
            source.releaseAll();
        }
    }

    private void releaseAll() {
        while (!sources.isEmpty()) {
            release(sources.get(sources.size() - 1));
        }
    }

    protected void assign(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (Location dependent : dependents.toArray(new Location[0])) {
            // A dependent that an earlier one let go of in this round is skipped.
            if (dependent.sources.contains(this)) {
                dependent.update();
            }
        }
    }

    /** Computes this location from the expression from now on. */
    void follow(SBECL<?> expression) {
        releaseAll();
        this.expression = expression;
        expression.attach(this);
        update();
    }

    /** Takes the value of the source from now on. */
    void follow(Object source) {
        releaseAll();
        expression = null;
        dependOn(source);
        update();
    }
}
