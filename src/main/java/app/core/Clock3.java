/*
 * Declares a single now method that returns an RI1 value.
 */
package app.core;

import app.core.RI1;

public interface Clock3 {

    RI1 now();

}
