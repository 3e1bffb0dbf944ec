/*
 * A single-method contract that supplies a directory path string.
 */
package app.core;

public interface DirPathProvider {
    String getDirPath();
}
