/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a location of an int.
 */
package com.sun.javafx.runtime.location;

public interface IntLocation extends ObjectLocation<Integer> {
    int getAsInt();
}
