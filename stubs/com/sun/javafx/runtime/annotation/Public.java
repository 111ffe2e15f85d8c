/*
 * Stand-in for the JavaFX 1.x runtime, which no registry serves: marks a compiled script member.
 */
package com.sun.javafx.runtime.annotation;

public @interface Public {
}
