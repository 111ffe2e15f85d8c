/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: a source named beside a binding;
 * this stand-in finds the sources from the binding itself.
 */
package com.sun.javafx.runtime.location;

public interface DependencySource {
}
