/*
 * Navigator exposing its showable, rebuilding views on a parent, and releasing its resources.
 */
package app.core;

public interface ShowableNavigator<Parent, Showable> {
    Showable getShowable();

    void recreateViews(Parent parent);

    void releaseNavigatorResources();
}
