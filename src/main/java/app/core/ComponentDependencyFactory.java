/*
 * Dagger factory whose get() builds a new ComponentDependency on every call and needs no inputs.
 */
package app.core;

import dagger.internal.Factory;

public final class ComponentDependencyFactory implements Factory<ComponentDependency> {
  @Override
  public ComponentDependency get() {
    return newInstance();
  }

  public static ComponentDependencyFactory create() {
    // The nested holder is initialized on first use, so every create() call returns the same
    // factory object.
    return Holder.INSTANCE;
  }

  public static ComponentDependency newInstance() {
    return new ComponentDependency();
  }

  public static final class Holder {
    public static final ComponentDependencyFactory INSTANCE = new ComponentDependencyFactory();

    private Holder() {
    }
  }
}
