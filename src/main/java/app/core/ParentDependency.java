package app.core;

/**
 * The parent of a unit that opens the support message unit (support, the ride, the ban screen):
 * it hands on what that unit needs.
 */
public interface ParentDependency extends SupportMessageDependencies {
}
