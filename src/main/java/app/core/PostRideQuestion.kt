/*
 * Renders the post-ride feedback block as a centered column: a question, then either a rating bar
 * with a privacy note or thumbs-up and thumbs-down buttons, and optionally an availability switch.
 * Texts come from postRideFeedBackTexts. The switch's on state and its loading indicator are read
 * from MutableState objects that the caller owns, and clicks go back through the callbacks, so all
 * state lives with the caller.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R
import cab.snapp.driver.ride.R.drawable

@Composable
fun PostRideQuestion(
    modifier: Modifier = Modifier,
    onYesButtonClick: () -> Unit,
    onNoButtonClick: () -> Unit,
    switchState: MutableState<Boolean>,
    switchLoadingVisibilityState: MutableState<Boolean>,
    switchClick: () -> Unit,
    switchVisible: Boolean,
    isRatingQuestion: Boolean,
    updateRatingReason: (Float) -> Unit,
    elevation: Float
) = Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {

    // isRatingQuestion chooses the question wording here, and below it chooses the rating bar
    // instead of the buttons.
    val postRideQuestionText = if (isRatingQuestion) postRideFeedBackTexts.postRideQuestionRating
    else postRideFeedBackTexts.postRideQuestion

    // question
    Text(
        text = postRideQuestionText,
        color = AppTheme.extraColors.inverse,
        style = MaterialTheme.typography.body1,
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))

    // RatingBarView gets the elevation and reports values through updateRatingReason. The weighted
    // spacer takes the column's free height, which pushes the privacy message to the bottom.
    if (isRatingQuestion) {
        RatingBarView(elevation, updateRatingReason)
        Spacer(Modifier.weight(1f))
        RatingPrivacyMessage()
    } else
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            val thumbUpDrawable = painterResource(id = drawable.ic_thumb_up_24dp)
            val yes = postRideFeedBackTexts.postRideYes
            PostRideActionButton(
                drawable = thumbUpDrawable,
                text = yes,
                onClick = onYesButtonClick
            )

            val thumbDownDrawable = painterResource(id = drawable.ic_thumb_down_24dp)
            val no = postRideFeedBackTexts.postRideNo
            PostRideActionButton(
                drawable = thumbDownDrawable,
                text = no,
                onClick = onNoButtonClick
            )
        }

    if (switchVisible) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
        // Each time the switch becomes visible it is turned on once; later changes are kept.
        LaunchedEffect(Unit) {
            switchState.value = true
        }
        // The switch only shows the values of switchState and switchLoadingVisibilityState and
        // reports clicks through switchClick, so the caller must update those states for it to
        // change.
        VionaSwitch(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textColor = MaterialTheme.colors.primary,
            backgroundColor = colorResource(id = R.color.gray03),
            textOn = postRideFeedBackTexts.availabilitySwitchOn,
            textOff = postRideFeedBackTexts.availabilitySwitchOff,
            textOnColor = Color.White,
            textOffColor = Color.Black,
            topPaddingBiasDp = dimensionResource(id = R.dimen.padding_standard),
            state = switchState.value,
            loadingVisibility = switchLoadingVisibilityState.value,
            onClick = switchClick
        )
    }
}
