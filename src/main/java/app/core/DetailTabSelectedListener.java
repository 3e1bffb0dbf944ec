/*
 * Tab listener for the detail view that highlights the selected tab with the rounded primary
 * drawable and clears the background of the tab that loses selection. Reselecting a tab changes
 * nothing.
 */
package app.core;

import android.view.View;

import androidx.core.content.ContextCompat;

import cab.snapp.driver.performancereport.R;
import cab.snapp.driver.performancereport.units.detail.DetailView;

import com.google.android.material.tabs.TabLayout;

public final class DetailTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DetailView detailView;

    public DetailTabSelectedListener(DetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * Left empty, so a reselected tab keeps the highlight it already has.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        View view;
        // A null tab, or a tab without a view, is skipped and its background is left unchanged.
        if (tab != null && (view = tab.view) != null) {
            view.setBackground(ContextCompat.getDrawable(this.detailView.getContext(), R.drawable.shape_round_rectangle_primary));
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        View view;
        if (tab != null && (view = tab.view) != null) {
            // The transparent color resource is loaded as a drawable, which removes the highlight
            // set in onTabSelected.
            view.setBackground(ContextCompat.getDrawable(this.detailView.getContext(), android.R.color.transparent));
        }
    }
}
