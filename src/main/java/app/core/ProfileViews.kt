/*
 * Renders the profile screen body as a column with rounded top corners that holds a user
 * information card, a divider and a vehicle information card. BodyView reads the nested profile
 * from ProfileUiState once, null-safely at each level, and builds each card from label/value pairs
 * whose labels come from ProfileComposeUtils.getProfileTexts(). Most text values pass through
 * convertToArabicNumber before display. Missing data gives null values rather than removed pairs,
 * so every row is still passed to InformationView.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import cab.snapp.driver.common.R

/**
 * Padding comes before background in the modifier chain, so the gray01 fill is drawn only inside
 * the horizontal margin_large inset, not across the full width.
 */
@Composable
fun ProfileDivider() =
    Divider(
        modifier =
            Modifier
                .height(dimensionResource(id = R.dimen.divider_height))
                .padding(horizontal = dimensionResource(id = R.dimen.margin_large), vertical = 0.dp)
                .background(AppTheme.extraColors.gray01),
    )

@Composable
fun BodyView(uiState: ProfileUiState) {
    // Only the top two corners are rounded. The bottom corners stay square.
    val cornerRadiusLarge = dimensionResource(id = R.dimen.dialog_base_corner_radius_large)
    // If profileEntity or profile is null, every value below is null, and every text or image
    // value handed to the cards becomes null.
    val profileData = uiState.profileEntity?.profile
    val userInfo = profileData?.personalInfo
    val license = profileData?.license
    val referralCode = profileData?.referralCode
    val vehicle = profileData?.vehicleInfo

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RoundedCornerShape(topStart = cornerRadiusLarge, topEnd = cornerRadiusLarge),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // User Information Card
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_large)))
        // Only this card passes isCopyable = true. Driving validity is shown only when
        // validFor.toInt() is above zero: 3 becomes "3 " plus the year label, then goes through
        // number conversion, while 0 gives null. In the cellphone, every occurrence of
        // mobileNumberPrefix is replaced with the zero text, because String.replace replaces all
        // matches, not just a leading one.
        InformationCard.InformationView(
            title = ProfileComposeUtils.getProfileTexts().userInformationLabel,
            information =
                listOf(
                    Pair(
                        ProfileComposeUtils.getProfileTexts().referralCodeLabel,
                        InfoValues.TextValue(referralCode?.convertToArabicNumber()),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().nationalCodeLabel,
                        InfoValues.TextValue(userInfo?.idNumber?.convertToArabicNumber()),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().drivingValidityLabel,
                        InfoValues.TextValue(
                            license?.validFor?.takeIf { it.toInt() > 0 }?.let {
                                "${it.toInt()} ${ProfileComposeUtils.getProfileTexts().userInfoYear}".convertToArabicNumber()
                            },
                        ),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().mobileNumber,
                        InfoValues.TextValue(
                            userInfo?.cellphone?.replace(
                                oldValue = ProfileComposeUtils.getProfileTexts().mobileNumberPrefix,
                                newValue = ProfileComposeUtils.getProfileTexts().zero,
                            )?.convertToArabicNumber(),
                        ),
                    ),
                ),
            isCopyable = true,
        )

        // Divider between sections
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_large)))
        // The divider gets margin_large above it and margin_xlarge below it, so the gaps on its
        // two sides differ.
        ProfileDivider()

        // Vehicle Information Card
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_xlarge)))
        // The vehicle card leaves isCopyable at its default. Model and color use orEmpty, so a
        // missing vehicle yields a single space rather than null. The plate is passed as an image
        // URL instead of text.
        InformationCard.InformationView(
            title = ProfileComposeUtils.getProfileTexts().carInformationLabel,
            option =
                profileData?.serviceType?.let {
                    // The option pair exists only when serviceType is non-null. Otherwise option
                    // is null and no service type row is supplied.
                    Pair(
                        ProfileComposeUtils.getProfileTexts().serviceTypeLabel,
                        InfoValues.TextValue(it.name),
                    )
                },
            information =
                listOf(
                    Pair(
                        ProfileComposeUtils.getProfileTexts().userInfoVehicleProductionYear,
                        InfoValues.TextValue(
                            vehicle?.productionYear?.convertToArabicNumber(),
                        ),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().userInfoVehicleFuelType,
                        InfoValues.TextValue(
                            vehicle?.fuelType?.name?.convertToArabicNumber(),
                        ),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().carModelAndColorLabel,
                        InfoValues.TextValue(
                            "${vehicle?.model?.name.orEmpty()} ${vehicle?.color?.name.orEmpty()}",
                        ),
                    ),
                    Pair(
                        ProfileComposeUtils.getProfileTexts().plateLabel,
                        InfoValues.ImageValue(vehicle?.plateNumberImageUrl),
                    ),
                ),
        )
        // The margin_standard spacer sets the gap below the vehicle card at the end of the column.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
    }
}
