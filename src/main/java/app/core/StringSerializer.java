/*
 * Converts values to strings and back, with the target type for reading given as a TypeInfo.
 */
package app.core;

public interface StringSerializer {
    <T> T fromString(String value, TypeInfo type) throws Exception;

    <T> String toString(T value);
}
