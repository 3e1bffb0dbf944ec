/*
 * Re-runs one of six composable screens with arguments captured when the object was built, so it
 * can be handed to Compose as a two-argument callback that receives a Composer. Each constructor
 * fixes variant and fills the five object slots and two int slots. invoke switches on variant,
 * casts each slot back to the type that screen expects, passes the required references to
 * ParameterChecks.checkNotNullParameter with their names, and calls the screen with the Composer
 * it was given. What a slot means depends on the variant, so a constructor and its case in invoke
 * must agree on which slot holds which argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum;
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Recompose lambda shared by several composables; {@code variant} selects which one is restarted
 * with the captured arguments.
 */
public final class ComposeScreenLambda implements TwoArgFunction {
    /**
     * Selects the screen that invoke calls: 0 is the extra net price info, 1 the in-app web view,
     * 2 the ride offer card, 3 the next ride addresses and 4 the date dialog field; any other
     * value gives the support message screen.
     */
    public final int variant;
    /**
     * Holds the Modifier in every variant except 4, where it holds the DateDialogField instead.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Holds the changed flags in every variant except 4, where it holds the date dialog field id
     * and is passed on as a plain argument.
     */
    public final int firstInt;
    /**
     * Passed unchanged as the last screen argument in every variant except 4, where it holds the
     * changed flags that are updated before the call.
     */
    public final int secondInt;

    /**
     * Stores each argument in the slot at the same position, so second to fifth must be ordered
     * the way the chosen variant's case reads them; for variant 1, second is the title, third the
     * web view state, fourth the back callback and fifth the navigator.
     */
    public ComposeScreenLambda(Modifier modifier, Object second, Object third, Object fourth, Object fifth, int firstNumber, int secondNumber, int variant) {
        this.variant = variant;
        firstArg = modifier;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        firstInt = firstNumber;
        secondInt = secondNumber;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    OfferPriceState priceState = (OfferPriceState) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(priceState, "$priceState");
                    String serviceTypeName = (String) this.secondArg;
                    ParameterChecks.checkNotNullParameter(serviceTypeName, "$serviceTypeName");
                    ServiceTypeEnum serviceType = (ServiceTypeEnum) this.fifthArg;
                    ParameterChecks.checkNotNullParameter(serviceType, "$serviceType");
                    String grossText = (String) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(grossText, "$grossText");
                    // Bit 0 is set on the stored flags before updateChangedFlags, so stored flags
                    // of 6 go in as 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    // firstArg is cast to Modifier but not checked, so a null Modifier reaches the
                    // screen as it is.
                    ExtraNetPriceInfoComponentKt.ExtraNetPriceInfoComponent((Modifier) this.firstArg, priceState, serviceTypeName, serviceType, grossText, composer, updateChangedFlags, secondInt);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    String title = (String) this.secondArg;
                    ParameterChecks.checkNotNullParameter(title, "$title");
                    InAppWebViewState webViewState = (InAppWebViewState) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(webViewState, "$webViewState");
                    Function0 onBackPressed = (Function0) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(onBackPressed, "$onBackPressed");
                    InAppWebViewNavigator navigator = (InAppWebViewNavigator) this.fifthArg;
                    ParameterChecks.checkNotNullParameter(navigator, "$navigator");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    InAppWebViewScreenKt.InAppWebViewScreen((Modifier) this.firstArg, title, webViewState, onBackPressed, navigator, composer, updateChangedFlags, secondInt);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    OfferEntity offer = (OfferEntity) this.secondArg;
                    ParameterChecks.checkNotNullParameter(offer, "$offer");
                    OfferPriceState priceState = (OfferPriceState) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(priceState, "$priceState");
                    RideOptionsEntity rideOptions = (RideOptionsEntity) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(rideOptions, "$rideOptions");
                    Function0 onAcceptRide = (Function0) this.fifthArg;
                    ParameterChecks.checkNotNullParameter(onAcceptRide, "$onAcceptRide");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    RideOfferCardKt.RideOfferCard((Modifier) this.firstArg, offer, priceState, rideOptions, onAcceptRide, composer, updateChangedFlags, secondInt);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    BaseRideEntity ride = (BaseRideEntity) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(ride, "$ride");
                    String originAddressString = (String) this.secondArg;
                    ParameterChecks.checkNotNullParameter(originAddressString, "$originAddressString");
                    String firstDestinationAddressString = (String) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(firstDestinationAddressString, "$firstDestinationAddressString");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    // fifthArg is cast to String without a null check, unlike the other captured
                    // values, so a null there is passed on to NextRideAddresses.
                    NextRideAddressesKt.NextRideAddresses((Modifier) this.firstArg, ride, originAddressString, firstDestinationAddressString, (String) this.fifthArg, composer, updateChangedFlags, secondInt);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    DateDialogField dateDialogField = (DateDialogField) this.firstArg;
                    ParameterChecks.checkNotNullParameter(dateDialogField, "$dateDialogField");
                    OneArgFunction onShowDateDialogClick = (OneArgFunction) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(onShowDateDialogClick, "$onShowDateDialogClick");
                    TwoArgFunction onValueChange = (TwoArgFunction) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(onValueChange, "$onValueChange");
                    List errorStateList = (List) this.fifthArg;
                    ParameterChecks.checkNotNullParameter(errorStateList, "$errorStateList");
                    // The flags come from secondInt here because firstInt holds the field id; with
                    // secondInt 0 the value passed in is 0 | 1 = 1.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondInt | 1);
                    // The parent id in secondArg is an Integer that is not checked and may be
                    // null, and this screen takes no trailing int after the flags.
                    ItemDateDialogFieldKt.ItemDateDialogField(dateDialogField, firstInt, onShowDateDialogClick, (Integer) this.secondArg, onValueChange, errorStateList, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 to 4 lands here, for example 5 or -1.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) flagsObject).intValue();
                    SupportMessageUiState uiState = (SupportMessageUiState) this.thirdArg;
                    ParameterChecks.checkNotNullParameter(uiState, "$uiState");
                    Function0 onBackButtonClick = (Function0) this.secondArg;
                    ParameterChecks.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
                    Function0 onChatClick = (Function0) this.fourthArg;
                    ParameterChecks.checkNotNullParameter(onChatClick, "$onChatClick");
                    Function0 onCallClick = (Function0) this.fifthArg;
                    ParameterChecks.checkNotNullParameter(onCallClick, "$onCallClick");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    SupportMessageScreenKt.SupportMessageScreen((Modifier) this.firstArg, uiState, onBackButtonClick, onChatClick, onCallClick, composer, updateChangedFlags, secondInt);
                    return Unit.INSTANCE;
                }
        }
    }

    // Same as the first constructor, but the first two object arguments are stored the other way round.
    public ComposeScreenLambda(Modifier modifier, Object third, Object second, Object fourth, Object fifth, int firstNumber, int secondNumber, int variant, boolean reordered) {
        // The boolean is never read and only separates this overload from the first; a call with
        // (m, a, b, c, d, ...) stores a in thirdArg and b in secondArg, while c and d go to
        // fourthArg and fifthArg as in the first constructor.
        this.variant = variant;
        firstArg = modifier;
        thirdArg = third;
        secondArg = second;
        fourthArg = fourth;
        fifthArg = fifth;
        firstInt = firstNumber;
        secondInt = secondNumber;
    }

    /**
     * Fixes variant 0 and puts each argument in the slot case 0 reads: serviceTypeName in
     * secondArg, priceState in thirdArg, grossText in fourthArg and serviceType in fifthArg, with
     * changed in firstInt and defaults in secondInt.
     */
    public ComposeScreenLambda(Modifier modifier, OfferPriceState priceState, String serviceTypeName, ServiceTypeEnum serviceType, String grossText, int changed, int defaults) {
        variant = 0;
        this.firstArg = modifier;
        this.thirdArg = priceState;
        this.secondArg = serviceTypeName;
        this.fifthArg = serviceType;
        this.fourthArg = grossText;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Fixes variant 4 and puts the field id in firstInt and changed in secondInt, the reverse of
     * the other variants' int roles, which is why case 4 reads its flags from secondInt.
     */
    public ComposeScreenLambda(DateDialogField dateDialogField, int dateDialogFieldId, OneArgFunction onShowDateDialogClick, Integer dateDialogFieldParentId, TwoArgFunction onValueChange, List errorStateList, int changed) {
        variant = 4;
        this.firstArg = dateDialogField;
        this.firstInt = dateDialogFieldId;
        this.thirdArg = onShowDateDialogClick;
        this.secondArg = dateDialogFieldParentId;
        this.fourthArg = onValueChange;
        this.fifthArg = errorStateList;
        this.secondInt = changed;
    }
}
