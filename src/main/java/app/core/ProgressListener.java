/*
 * A callback that receives a float progress value on each update.
 */
package app.core;

public interface ProgressListener {
    void onProgressUpdate(float progress);
}
