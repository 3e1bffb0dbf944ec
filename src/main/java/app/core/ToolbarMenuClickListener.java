/*
 * Handles toolbar menu clicks for HttpTransactionFragment. Each click toggles a setting on the
 * fragment's DebugToolsViewModel, and menuAction selects which setting.
 */
package app.core;

import android.view.MenuItem;

import com.chuckerteam.chucker.R;

public final class ToolbarMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int menuAction;
    public final HttpTransactionFragment fragment;

    public ToolbarMenuClickListener(HttpTransactionFragment httpTransactionFragment, int i) {
        this.menuAction = i;
        this.fragment = httpTransactionFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HttpTransactionFragment this$0 = this.fragment;
        // Action 0 handles the decorator toggle; any other value toggles URL encoding.
        switch (this.menuAction) {
            case 0:
                HttpTransactionFragment.Companion companion = HttpTransactionFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // Only the enable_decorator item toggles, but the click is reported as handled for
                // every item.
                if (menuItem.getItemId() == R.id.enable_decorator) {
                    ((DebugToolsViewModel) this$0.viewModel.getValue()).switchDecoratorEnabling();
                    return true;
                }
                return true;
            default:
                // This branch ignores the item's id: every click toggles URL encoding.
                HttpTransactionFragment.Companion companion2 = HttpTransactionFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                ((DebugToolsViewModel) this$0.viewModel.getValue()).switchUrlEncoding();
                return true;
        }
    }
}
