/*
 * A predicate over Element whose satisfy method decides whether an element passes.
 */
package app.core;

public interface RideFilter {
    boolean satisfy(Element element);
}
