/*
 * Single click listener whose behavior is chosen by clickAction, with target cast to the type that
 * case expects. Values 0 to 8 select a specific widget action, and any other value treats target
 * as a ContentState.Error. Most cases first require a non-null target through
 * checkNotNullParameter. Each case then either forwards the click to a listener or changes the UI
 * of the target. A clickAction paired with a target of the wrong type fails with
 * ClassCastException when clicked.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import cab.snapp.driver.performancereport.units.detail.DetailView;
import cab.snapp.snappuikit.R$id;
import cab.snapp.snappuikit.button.SnappCheckableButton;
import cab.snapp.snappuikit.chat.ChatBubble;
import cab.snapp.snappuikit.rating.EmojiRatingBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// Dispatches click events to methods stored on target objects.
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int clickAction;
    public final Object target;

    public ViewClickDispatcher(Object target, int clickAction) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0: {
                // target is the Kotlin function itself, and the clicked view is its only argument.
                Function1 listener = (Function1) target;
                ChatBubble.Companion companion = ChatBubble.Companion;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            case 1: {
                DetailView detailView = (DetailView) target;
                int stable = DetailView.$stable;
                Intrinsics.checkNotNullParameter(detailView, "this$0");
                FloatingActionButton floatingActionButton = detailView.performanceReportDetailFab;
                if (floatingActionButton == null) {
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it never runs. An unset fab ends the click with
                    // UninitializedPropertyAccessException before the list scrolls.
                    Intrinsics.throwUninitializedPropertyAccessException("performanceReportDetailFab");
                    floatingActionButton = null;
                }
                floatingActionButton.hide();

                RecyclerView recyclerView = detailView.performanceReportDetailRecyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("performanceReportDetailRecyclerView");
                    recyclerView = null;
                }
                // Together with the app bar expansion below, this returns the detail screen to its
                // top: the list at position 0 and the bar fully shown with animation.
                recyclerView.scrollToPosition(0);

                AppBarLayout appBarLayout = detailView.performanceReportDetailAppBar;
                if (appBarLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("performanceReportDetailAppBar");
                    appBarLayout = null;
                }
                appBarLayout.setExpanded(true, true);
                return;
            }
            case 2: {
                EmojiRatingBar emojiRatingBar = (EmojiRatingBar) target;
                EmojiRatingBar.Companion companion = EmojiRatingBar.Companion;
                Intrinsics.checkNotNullParameter(emojiRatingBar, "this$0");
                int id = view.getId();
                // Maps the clicked view's id to a rating. A click on R$id.rateItem3 gives 3, while
                // an id outside the five items gives null and leaves the rating unchanged.
                Integer num = id == R$id.rateItem1 ? 1 : id == R$id.rateItem2 ? 2 : id == R$id.rateItem3 ? 3 : id == R$id.rateItem4 ? 4 : id == R$id.rateItem5 ? 5 : null;
                if (num != null) {
                    emojiRatingBar.setRating(num.intValue(), true);
                    return;
                }
                return;
            }
            case 3: {
                MaterialDatePicker.a((MaterialDatePicker) target, view);
                return;
            }
            case 4: {
                SearchField searchField = (SearchField) target;
                SearchField.Companion companion = SearchField.Companion;
                Intrinsics.checkNotNullParameter(searchField, "this$0");
                // The custom end-icon listener and the clear handling below are separate checks,
                // so one click can run both.
                if (searchField.hasCustomEndIcon()) {
                    View.OnClickListener onClickListener = searchField.endIconClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }

                AppCompatEditText appCompatEditText = searchField.editText;
                Drawable[] compoundDrawablesRelative = appCompatEditText.getCompoundDrawablesRelative();
                Intrinsics.checkNotNullExpressionValue(compoundDrawablesRelative, "editText.compoundDrawablesRelative");
                // Index 2 of the relative compound drawables is the end drawable, which is
                // compared with the field clearIcon.
                boolean areEqual = Intrinsics.areEqual(CollectionsHelper.getOrNull(compoundDrawablesRelative, 2), searchField.clearIcon);

                // If the currently visible icon is "CLEAR" icon then clear the search text
                // and invoke the clear button click listener callback.
                if (areEqual) {
                    Editable text = appCompatEditText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    View.OnClickListener onClickListener2 = searchField.clearButtonClickListener;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view);
                    }
                }
                return;
            }
            case 5: {
                ServiceTypeCell serviceTypeCell = (ServiceTypeCell) target;
                int defaultId = ServiceTypeCell.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(serviceTypeCell, "this$0");
                // Passes the click on to the cell itself, so whatever OnClickListener is set on
                // the cell runs.
                serviceTypeCell.callOnClick();
                return;
            }
            case 6: {
                SnappBottomNavigationView navigationView = (SnappBottomNavigationView) target;
                int defaultMenuItemId = SnappBottomNavigationView.DEFAULT_MENU_ITEM_ID;
                Intrinsics.checkNotNullParameter(navigationView, "this$0");

                // The switch state is not changed here. The listener receives the opposite of the
                // current state, so a checked switch reports false.
                boolean isSwitchChecked = navigationView.switchView.isSwitchChecked();
                boolean z = !isSwitchChecked;
                Function1 function1 = navigationView.onSwitchClickListener;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z));
                }
                return;
            }
            case 7: {
                SnappBottomNavigationItem navigationItem = (SnappBottomNavigationItem) target;
                int defaultIndex = SnappBottomNavigationItem.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(navigationItem, "this$0");
                // Forwards to the item's own listener only when one is set; otherwise the click
                // has no effect.
                View.OnClickListener onClickListener3 = navigationItem.onClickListener;
                if (onClickListener3 != null) {
                    Intrinsics.checkNotNull(onClickListener3);
                    onClickListener3.onClick(view);
                    return;
                }
                return;
            }
            case 8: {
                final SnappCheckableButton checkableButton = (SnappCheckableButton) target;
                int[] stateSet = SnappCheckableButton.checkedStateSet;
                // Toggling happens before the listener runs, so the listener sees the new state;
                // for example, an unchecked button is already checked when its listener is called.
                checkableButton.toggle();
                View.OnClickListener onClickListener4 = checkableButton.onClickListener;
                if (onClickListener4 != null) {
                    onClickListener4.onClick(view);
                    return;
                }
                return;
            }
            default: {
                // Reached for any clickAction outside 0 to 8, including negative values.
                ContentState.Error error = (ContentState.Error) target;
                Intrinsics.checkNotNullParameter(error, "$error");
                error.getOnTryAgain().invoke();
                return;
            }
        }
    }
}
