/*
 * Lets an implementer react when it is attached to, and later detached from, its host.
 */
package app.core;

public interface AttachDetachListener {
    void onAttach();

    void onDetach();
}
