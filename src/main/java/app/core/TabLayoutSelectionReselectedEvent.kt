/*
 * Carries the TabLayout and its tab for a reselection event.
 */
package app.core

import com.google.android.material.tabs.TabLayout

data class TabLayoutSelectionReselectedEvent(
    override val view: TabLayout,
    override val tab: TabLayout.Tab
) : TabLayoutSelectionEvent()
