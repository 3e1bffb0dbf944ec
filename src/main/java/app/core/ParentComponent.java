package app.core;

import android.content.Context;
import cab.snapp.driver.financial.units.financial.publics.FinancialActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** What the dashboard hands the financial unit (its builder's parent dependencies). */
public interface ParentComponent {
    Context context();

    CreditRepository creditRepository();

    ProfileRepository profileRepository();

    SharedPreferencesManager sharedPreferencesManager();

    MutableSharedFlow<FinancialActions> financialActions();

    DehkhodaContainer dehkhodaContainer();
}
