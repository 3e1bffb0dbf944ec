// Stand-in for the compose collapsing-toolbar library (me.onebone.toolbar), which the Maven
// registry does not serve: the members the app calls, with a toolbar that keeps its full height.
package me.onebone.toolbar

/** Receiver of a CollapsingToolbarScaffold's toolbar content. */
interface CollapsingToolbarScope
