/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a location of a float.
 */
package com.sun.javafx.runtime.location;

public interface FloatLocation extends ObjectLocation<Float> {
    float getAsFloat();
}
