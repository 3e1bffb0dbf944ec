/*
 * Holds one Compose content call as a (contentType, first, second, changed) tuple and replays it
 * whenever it is invoked with a Composer. invoke picks the target composable by contentType: 0
 * through 28 each have a case, and every other value falls into the default chip case. It then
 * casts first and second to that target's argument types and null-checks the ones the case
 * requires. Finally it calls the target with the current Composer and the stored changed mask,
 * with its lowest bit set and passed through updateChangedFlags. The fields are final, so the same
 * wrapper replays identical arguments each time, and every call returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts;

import cab.snapp.driver.performancereport.models.entities.PerformanceItem;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableContentWrapper implements Lambda2 {
	/**
	 * Selects the case in invoke. Values outside 0–28 run the default case rather than failing.
	 */
	public final int contentType;

	/**
	 * First captured argument. Its required type depends on contentType, and a mismatch throws
	 * ClassCastException only when invoke runs, not at construction.
	 */
	public final Object first;

	/**
	 * Second captured argument, typed per contentType like first. In case 9 it becomes the first
	 * argument of the target call.
	 */
	public final Object second;

	/**
	 * Compose changed mask of the original call, reused on every replay after its lowest bit is
	 * set.
	 */
	public final int changed;

	/**
	 * Parameter order is (changed, contentType, first, second), unlike the field order; the other
	 * constructor fixes contentType at 9 and takes changed last.
	 */
	public ComposableContentWrapper(int changed, int contentType, Object first, Object second) {
		this.contentType = contentType;
		this.first = first;
		this.second = second;
		this.changed = changed;
	}

	// Re-invokes the composable selected by contentType with the captured arguments.
	@Override
	public final Object invoke(Object p1, Object p2) {
		int contentType = this.contentType;
		// p1 must be the active Composer. p2 must be an Integer, which is unboxed and then
		// ignored, so a null or non-Integer p2 throws before any content runs.
		Composer composer = (Composer) p1;
		((Integer) p2).intValue();
		switch (contentType) {
			case 0: {
				AboutUsUiState uiState = (AboutUsUiState) this.first;
				// checkNotNullParameter throws if the captured value is null; the string only
				// names the captured variable in the error message.
				Intrinsics.checkNotNullParameter(uiState, "$uiState");
				Function0 resetShowMessage = (Function0) this.second;
				Intrinsics.checkNotNullParameter(resetShowMessage, "$resetShowMessage");
				// changed | 1 sets the lowest bit, so a stored mask of 6 becomes 7 before
				// updateChangedFlags adjusts it for this call.
				AboutUsComposables.AboutUsScreen(uiState, resetShowMessage, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 1: {
				RideOffer offer = (RideOffer) this.first;
				Intrinsics.checkNotNullParameter(offer, "$offer");
				Function0 onAcceptRide = (Function0) this.second;
				Intrinsics.checkNotNullParameter(onAcceptRide, "$onAcceptRide");
				AcceptRideButtonKt.AcceptRideButton(offer, onAcceptRide, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 2: {
				ChatMessage chatMessage = (ChatMessage) this.first;
				Intrinsics.checkNotNullParameter(chatMessage, "$message");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// The Boolean in second is cast without a null check, so a null value is passed to
				// AgentChatItem as is.
				AgentChatItemKt.AgentChatItem(chatMessage, (Boolean) this.second, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 3: {
				String messages = (String) this.first;
				Intrinsics.checkNotNullParameter(messages, "$messages");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				AgentChatItemKt.AgentChatMessages(messages, (Boolean) this.second, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 4: {
				String name = (String) this.first;
				Intrinsics.checkNotNullParameter(name, "$name");
				Lambda1 onChooseBankName = (Lambda1) this.second;
				Intrinsics.checkNotNullParameter(onChooseBankName, "$onChooseBankName");
				BankNameItemComposables.BankNameItem(name, onChooseBankName, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 5: {
				CallUiState2 callState = (CallUiState2) this.first;
				Intrinsics.checkNotNullParameter(callState, "$callState");
				Function0 clickGoToInCallPage = (Function0) this.second;
				Intrinsics.checkNotNullParameter(clickGoToInCallPage, "$clickGoToInCallPage");
				CallComposables.CallScreen(callState, clickGoToInCallPage, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 6: {
				String description = (String) this.first;
				Intrinsics.checkNotNullParameter(description, "$description");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// Only description is null-checked; second is cast to ImageViewer unchecked.
				VerificationImageComposables.DehkhodaImage(description, (ImageViewer) this.second, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 7: {
				String description = (String) this.first;
				Intrinsics.checkNotNullParameter(description, "$description");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				PlaqueHelperViews.PlaqueGuideTip(description, (GuideTipContent) this.second, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 8: {
				RowScope rowScope = (RowScope) this.first;
				Intrinsics.checkNotNullParameter(rowScope, "$this_ChoosePicturePlaqueView");
				CarFormUiState carFormUiState = (CarFormUiState) this.second;
				Intrinsics.checkNotNullParameter(carFormUiState, "$uiState");
				// first is the RowScope receiver that ChoosePicturePlaqueView extends, passed as
				// its leading argument.
				PlaqueScreens.ChoosePicturePlaqueView(rowScope, carFormUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 9: {
				// Here second is read before first and becomes the first argument, matching the
				// dedicated constructor, which stores its Function0 in second and its
				// NavigatorContainer in first.
				Function0 cancelButtonClick = (Function0) this.second;
				Intrinsics.checkNotNullParameter(cancelButtonClick, "$cancelButtonClick");
				NavigatorContainer navigatorContainer = (NavigatorContainer) this.first;
				Intrinsics.checkNotNullParameter(navigatorContainer, "$navigatorContainer");
				ChatDialogScreenKt.ChatDialogScreen(cancelButtonClick, navigatorContainer, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 10: {
				DehkhodaTexts texts = (DehkhodaTexts) this.first;
				Intrinsics.checkNotNullParameter(texts, "$texts");
				Lambda2 content = (Lambda2) this.second;
				Intrinsics.checkNotNullParameter(content, "$content");
				// content is a Lambda2, the same interface this class implements, so another
				// wrapper can be passed here.
				DehkhodaTextsProvider.TextContainer(texts, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 11: {
				BoxScope boxScope = (BoxScope) this.first;
				Intrinsics.checkNotNullParameter(boxScope, "$this_PreviewMessageComponent");
				PreviewMessageState previewMessageState = (PreviewMessageState) this.second;
				Intrinsics.checkNotNullParameter(previewMessageState, "$previewMessageState");
				DashboardComponents.PreviewMessage(boxScope, previewMessageState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 12: {
				Lambda1 setSnappMapView = (Lambda1) this.second;
				Intrinsics.checkNotNullParameter(setSnappMapView, "$setSnappMapView");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// first is cast to SupportActivityClickHandler without a null check; only
				// setSnappMapView is verified.
				DashboardScreens.SnappMapScreen((SupportActivityClickHandler) this.first, setSnappMapView, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 13: {
				RowScope rowScope = (RowScope) this.first;
				Intrinsics.checkNotNullParameter(rowScope, "$this_ChoosePicturePlaqueView");
				EditCarSpecsUiState editCarSpecsUiState = (EditCarSpecsUiState) this.second;
				Intrinsics.checkNotNullParameter(editCarSpecsUiState, "$uiState");
				PlaqueViews.ChoosePicturePlaque(rowScope, editCarSpecsUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 14: {
				EditVehicleInfoUiState editVehicleInfoUiState = (EditVehicleInfoUiState) this.first;
				Intrinsics.checkNotNullParameter(editVehicleInfoUiState, "$uiState");
				Function0 onEditCarSpecsFunction = (Function0) this.second;
				Intrinsics.checkNotNullParameter(onEditCarSpecsFunction, "$onEditCarSpecsFunction");
				EditVehicleInfoKt.EditVehicleInfoBody(editVehicleInfoUiState, onEditCarSpecsFunction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 15: {
				OnBoardingInfo onBoardingInfo = (OnBoardingInfo) this.first;
				Intrinsics.checkNotNullParameter(onBoardingInfo, "$onBoardingInfo");
				Lambda1 isConfirmationDialogHidden = (Lambda1) this.second;
				Intrinsics.checkNotNullParameter(isConfirmationDialogHidden, "$isConfirmationDialogHidden");
				OnBoardingScreen.OnBoardingBody(onBoardingInfo, isConfirmationDialogHidden, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 16: {
				ColumnScope columnScope = (ColumnScope) this.first;
				Intrinsics.checkNotNullParameter(columnScope, "$this_DescriptionView");
				OnBoardingInfo onBoardingInfo = (OnBoardingInfo) this.second;
				Intrinsics.checkNotNullParameter(onBoardingInfo, "$onBoardingInfo");
				OnBoardingScreen.DescriptionColumn(columnScope, onBoardingInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 17: {
				ImagePreviewer imagePreviewer = (ImagePreviewer) this.first;
				Intrinsics.checkNotNullParameter(imagePreviewer, "$tmp2_rcvr");
				String link = (String) this.second;
				Intrinsics.checkNotNullParameter(link, "$link");
				// Unlike the other cases, this calls an instance method on the captured
				// ImagePreviewer rather than a static composable.
				imagePreviewer.ImagePreview(link, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 18: {
				Lambda1 openBankList = (Lambda1) this.first;
				Intrinsics.checkNotNullParameter(openBankList, "$openBankList");
				IbanUiState ibanUiState = (IbanUiState) this.second;
				Intrinsics.checkNotNullParameter(ibanUiState, "$uiState");
				// In this case the callback sits in first and the IbanUiState in second.
				BankNameFieldKt.HolderBankName(openBankList, ibanUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 19: {
				IncentivePayment incentivePayment = (IncentivePayment) this.first;
				Intrinsics.checkNotNullParameter(incentivePayment, "$payment");
				Modifier modifier = (Modifier) this.second;
				Intrinsics.checkNotNullParameter(modifier, "$modifier");
				IncentivePaymentViews.IncentivePaymentItem(incentivePayment, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 20: {
				Function0 onTimerFinished = (Function0) this.second;
				Intrinsics.checkNotNullParameter(onTimerFinished, "$onTimerFinished");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// first is cast to Long without a null check before being handed to TimerText.
				TimerComposables.TimerText((Long) this.first, onTimerFinished, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 21: {
				Modifier modifier = (Modifier) this.second;
				Intrinsics.checkNotNullParameter(modifier, "$modifier");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// first is cast to a raw HashMap, with no null or element type check.
				PlateViewsKt.PlateView((HashMap) this.first, modifier, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 22: {
				AnnotatedString annotatedString = (AnnotatedString) this.first;
				Intrinsics.checkNotNullParameter(annotatedString, "$text");
				Lambda1 onClick = (Lambda1) this.second;
				Intrinsics.checkNotNullParameter(onClick, "$onClick");
				OtpMethodMessageViewKt.MultiStyleText(annotatedString, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 23: {
				ClosableSheetState state = (ClosableSheetState) this.first;
				Intrinsics.checkNotNullParameter(state, "$state");
				Function0 closeClick = (Function0) this.second;
				Intrinsics.checkNotNullParameter(closeClick, "$closeClick");
				ClosableSheetViews.ClosableSheet(state, closeClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 24: {
				PerformanceItem performanceItem = (PerformanceItem) this.first;
				Intrinsics.checkNotNullParameter(performanceItem, "$lastDayReport");
				Function0 onDetailButtonClick = (Function0) this.second;
				Intrinsics.checkNotNullParameter(onDetailButtonClick, "$onDetailButtonClick");
				PerformanceReportScreens.OnYesterdayReportFetched(performanceItem, onDetailButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 25: {
				CharSequence charSequence = (CharSequence) this.second;
				Intrinsics.checkNotNullParameter(charSequence, "$text");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// Here the String label in first is unchecked, while the CharSequence in second
				// must be non-null.
				ItemLabelComposables.ItemLabelField((String) this.first, charSequence, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 26: {
				NavigatorContainer navigatorContainer = (NavigatorContainer) this.first;
				Intrinsics.checkNotNullParameter(navigatorContainer, "$navigatorContainer");
				PresenterHandler presenterHandler = (PresenterHandler) this.second;
				Intrinsics.checkNotNullParameter(presenterHandler, "$presenterHandler");
				PostRideScreenKt.PostRideScreen(navigatorContainer, presenterHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			case 27: {
				Lambda2 messagePredefineItemClick = (Lambda2) this.second;
				Intrinsics.checkNotNullParameter(messagePredefineItemClick, "$messagePredefineItemClick");
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// first is passed as a raw List, unchecked.
				PredefinedMessagesComposables.PredefinedMessages((List) this.first, messagePredefineItemClick, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 28: {
				ComposableFunction3 contentOne = (ComposableFunction3) this.first;
				Intrinsics.checkNotNullParameter(contentOne, "$contentOne");
				ComposableFunction3 contentTwo = (ComposableFunction3) this.second;
				Intrinsics.checkNotNullParameter(contentTwo, "$contentTwo");
				// Both slots hold ComposableFunction3 content blocks passed straight to
				// ContainerItem.
				RatingReportComposables2.ContainerItem(contentOne, contentTwo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
			// Reached for contentType 29 and above and for any negative value, so an unexpected
			// type renders a rating chip if both casts succeed.
			default: {
				ClickableChip clickableChip = (ClickableChip) this.first;
				Intrinsics.checkNotNullParameter(clickableChip, "$item");
				Modifier modifier = (Modifier) this.second;
				Intrinsics.checkNotNullParameter(modifier, "$modifier");
				RatingReportComposables2.RatingReasonChip(clickableChip, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Builds the contentType 9 wrapper directly; resultSupplier becomes ChatDialogScreen's first
	 * argument, cancelButtonClick.
	 */
	public ComposableContentWrapper(Function0 resultSupplier, NavigatorContainer navigatorContainer, int changed) {
		this.contentType = 9;
		this.second = resultSupplier;
		this.first = navigatorContainer;
		this.changed = changed;
	}
}
