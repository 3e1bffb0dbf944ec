/*
 * Zero-argument callback that asks captured LazyPagingItems to refresh and returns Unit. caseIndex
 * picks the branch: index 0 insists the items are non-null and throws otherwise. Every other
 * index, including values outside 0 to 4, silently skips the refresh when items is null.
 */
package app.core;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshPagingAction implements Function0 {
    public final int caseIndex;
    public final LazyPagingItems items;

    public RefreshPagingAction(LazyPagingItems lazyPagingItems, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                LazyPagingItems transactions = this.items;
                // The string only names the value in the exception message; a null here fails
                // before refresh is reached.
                Intrinsics.checkNotNullParameter(transactions, "$transactions");
                transactions.refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                LazyPagingItems pagingItems = this.items;
                if (pagingItems != null) {
                    pagingItems.refresh();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyPagingItems pagingItems = this.items;
                if (pagingItems != null) {
                    pagingItems.refresh();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyPagingItems pagingItems = this.items;
                if (pagingItems != null) {
                    pagingItems.refresh();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyPagingItems pagingItems = this.items;
                if (pagingItems != null) {
                    pagingItems.refresh();
                }
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0 to 4 lands here and behaves like cases 1 to 4; for
            // example, caseIndex 7 with null items returns Unit without refreshing.
            default: {
                LazyPagingItems pagingItems = this.items;
                if (pagingItems != null) {
                    pagingItems.refresh();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
