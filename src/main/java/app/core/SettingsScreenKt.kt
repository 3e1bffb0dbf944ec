/*
 * Builds the settings screen in Jetpack Compose. SettingScreen keeps two remembered flags that
 * open a language dialog and a sign-out confirmation, draws both dialogs, and places a
 * collapsing-toolbar scaffold whose body is SettingsContent. SettingsContent stacks the sections
 * in order: night mode, font size, an optional language section, an optional security section,
 * then sign-out. Each section is a SectionTitle, a SmallSpacer and a Divider followed by an item
 * composable. Night mode, font size and passkey clicks go straight to the caller's callbacks. The
 * language and sign-out rows only set a flag, and the caller's onLocaleChange or onLogout is then
 * called from inside the dialog that opens.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cab.snapp.driver.common.R
import cab.snapp.driver.settings.publics.NightModeEnum
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Entry point for the screen. The caller passes in the current values and all callbacks. The only
 * state held here is dialog visibility and the toolbar's scaffold state, and both last only while
 * this composable stays in composition. selectedLocaleIndex is used twice: as the dialog's
 * preselected entry and to choose which locale row SettingsContent shows.
 */
@Composable
internal fun SettingScreen(
    nightMode: NightModeEnum,
    isLanguageHidden: Boolean,
    isSecurityVisible: Boolean,
    supportedLocales: List<BalyLocale>,
    selectedLocaleIndex: Int,
    onBackButtonClick: () -> Unit,
    onFontSizeClick: () -> Unit,
    onNightModeClick: (NightModeEnum) -> Unit,
    onLocaleChange: (Int) -> Unit,
    onPasskeyButtonClick: () -> Unit,
    onLogout: () -> Unit
) {
    // One scaffold state is shared by the scaffold, the app bar and the shadow modifier, so all
    // three read the same collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // Starts false, so the confirmation is hidden on first composition. It uses remember rather
    // than rememberSaveable, so an open dialog does not survive a configuration change.
    val isSignOutDialogVisible = remember { mutableStateOf(false) }
    // The lambda is remembered so that recomposition does not create a new one. It is handed to
    // SettingsContent as onSignOut.
    val showSignOutDialog = remember {
        {
            isSignOutDialogVisible.value = true
        }
    }
    val isLanguageDialogVisible = remember { mutableStateOf(false) }
    val showLanguageDialog = remember {
        {
            isLanguageDialogVisible.value = true
        }
    }
    // Reports the chosen index first and then closes the dialog. Because both happen in one
    // callback, every selection also dismisses the dialog.
    val onLanguageSelected = remember {
        { index: Int ->
            onLocaleChange(index)
            isLanguageDialogVisible.value = false
        }
    }
    BalyTheme {
        Box(
            Modifier
                .fillMaxSize()
                .background(AppTheme.extraColors.gray02)
        ) {
            // Text model for this screen. Its fields supply the dialog titles and button labels
            // below.
            val model = getSettingTexts()
            // Turns each locale's title resource into a string, keeping the list order. The index
            // the dialog reports therefore points back into supportedLocales. For example,
            // choosing the second label calls onLocaleChange(1).
            val items = supportedLocales.map {
                stringResource(it.titleRes)
            }
            // The dialog is composed only while the flag is true. Clearing the flag removes it
            // from composition completely.
            if (isLanguageDialogVisible.value) RadioListDialog(
                isLanguageDialogVisible.value,
                items,
                model.selectLanguage,
                model.accept,
                selectedLocaleIndex,
                remember {
                    {
                        // Dismissing without a choice only hides the dialog. onLocaleChange is not
                        // called, so the locale stays as it was.
                        isLanguageDialogVisible.value = false
                    }
                },
                onLanguageSelected
            )

            // Unlike the language dialog, this one is always composed and its visibility is passed
            // in as isVisible. The positive button calls onLogout exactly as given and does not
            // touch the flag. Cancel and dismiss both clear it.
            ModalDialog(
                isVisible = isSignOutDialogVisible.value,
                isVerticalButtonStack = true,
                title = model.settingsSignout,
                message = model.settingsSignoutDescription,
                horizontalVisible = true,
                horizontalPositiveBtnTitle = model.settingsSignout,
                horizontalPositiveBtnAction = onLogout,
                horizontalPositiveButtonColors = AppTheme.components.button.primary(),
                horizontalNegativeBtnTitle = model.settingsSignoutCancel,
                horizontalNegativeButtonColors = ButtonDefaults.textButtonColors(
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.primary
                ),
                horizontalNegativeBtnAction = remember {
                    {
                        // Cancel closes the confirmation without logging out.
                        isSignOutDialogVisible.value = false
                    }
                },
                onDismissRequest = remember {
                    {
                        // Back press and taps outside the dialog (both enabled below) also just
                        // hide it.
                        isSignOutDialogVisible.value = false
                    }
                },
                type = ModalDialogType.Confirmation,
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            ) {
                // The dialog's content slot shows the same exit drawable that SignOutItem uses in
                // its row.
                Image(
                    painter = painterResource(id = cab.snapp.driver.settings.R.drawable.exit),
                    contentDescription = null
                )
            }

            // ExitUntilCollapsed lets the toolbar shrink as the body scrolls and then keep its
            // collapsed height instead of scrolling away. The body's own verticalScroll in
            // SettingsContent drives this.
            CollapsingToolbarScaffold(
                state = scaffoldState,
                modifier = Modifier.background(MaterialTheme.colors.background),
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbar = {
                    CollapsingAppbar(
                        titleText = getSettingTexts().settings,
                        scaffoldState = scaffoldState,
                        onClickBack = onBackButtonClick
                    )
                },
                toolbarModifier = Modifier.collapsingToolbarShadow(
                    state = scaffoldState
                ),
                body = {
                    SettingsContent(
                        nightMode = nightMode,
                        isLanguageHidden = isLanguageHidden,
                        isSecurityVisible = isSecurityVisible,
                        supportedLocales = supportedLocales,
                        localeIndex = selectedLocaleIndex,
                        onFontSizeClick = onFontSizeClick,
                        onNightModeClick = onNightModeClick,
                        onChangeLanguage = showLanguageDialog,
                        onPasskeyButtonClick = onPasskeyButtonClick,
                        onSignOut = showSignOutDialog
                    )
                }
            )
        }
    }
}

/**
 * A clickable row with a chevron and a description underneath. clickable comes before background
 * and padding in the chain, so the touch area also covers the padded region.
 */
@Composable
fun FontSizeItem(modifier: Modifier, onClick: () -> Unit) {
    val texts = getSettingTexts()
    Column(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .background(MaterialTheme.colors.background)
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_standard),
                vertical = dimensionResource(id = R.dimen.padding_large)
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every text size in this file comes from getTextSp applied to a dimension resource,
            // so sizes are set in resources, not in code.
            Text(
                text = texts.settingsFontAction,
                style = MaterialTheme.typography.h3.copy(
                    color = AppTheme.extraColors.gray08,
                    fontSize = getTextSp(dimensionResource(id = R.dimen.headline_3_max_text_size))
                )
            )
            Icon(
                painterResource(id = cab.snapp.driver.settings.R.drawable.ic_chevron_left_12dp),
                null,
                tint = AppTheme.extraColors.gray06
            )
        }
        // A fixed 20.dp gap between the action row and the description, the only spacing here not
        // taken from a dimension resource.
        Spacer(Modifier.height(20.dp))
        Text(
            text = texts.settingsFontDescription,
            style = MaterialTheme.typography.caption.copy(
                color = AppTheme.extraColors.gray06,
                fontSize = getTextSp(dimensionResource(id = R.dimen.caption_max_text_size))
            )
        )
    }
}

/**
 * Has top and side padding but no bottom padding. Callers follow it with SmallSpacer and Divider
 * to separate it from the content.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .wrapContentWidth(Alignment.Start)
            .padding(
                top = dimensionResource(id = R.dimen.margin_standard),
                start = dimensionResource(id = R.dimen.margin_standard),
                end = dimensionResource(id = R.dimen.margin_standard),
            ),
        style = MaterialTheme.typography.body1.copy(
            color = AppTheme.extraColors.gray07,
            fontSize = getTextSp(dimensionResource(id = R.dimen.body_1_max_text_size))
        )
    )
}

/**
 * ConstraintLayout pins the title to the start edge and the chevron to the end edge, and centres
 * both vertically in the parent. The row's width comes from the modifier the caller passes in.
 */
@Composable
fun LocaleItem(
    modifier: Modifier,
    locale: BalyLocale
) {
    ConstraintLayout(modifier = modifier) {
        val (title, chevron) = createRefs()
        Text(
            text = stringResource(id = locale.titleRes),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
            style = MaterialTheme.typography.h3.copy(
                color = AppTheme.extraColors.gray08,
                fontSize = getTextSp(dimensionResource(id = R.dimen.headline_3_max_text_size))
            )
        )
        Icon(
            painterResource(id = cab.snapp.driver.settings.R.drawable.ic_chevron_left_12dp),
            null,
            modifier = Modifier.constrainAs(chevron) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            tint = AppTheme.extraColors.gray06
        )
    }
}

/**
 * The caller's modifier (click, background, padding in SettingsContent) goes on the outer Box,
 * while the inner LocaleItem fills the Box's width. This lets the title and chevron spread to the
 * padded edges.
 */
@Composable
fun LocaleItemContainer(
    modifier: Modifier,
    locale: BalyLocale
) {
    Box(
        modifier = modifier
    ) {
        LocaleItem(
            Modifier
                .fillMaxWidth(),
            locale = locale
        )
    }
}

/**
 * Has no click handling of its own; the caller adds it through the modifier. Padding is appended
 * after the caller's modifier, so a clickable and background passed in cover the padded area as
 * well.
 */
@Composable
fun SignOutItem(modifier: Modifier) {
    val texts = getSettingTexts()
    Column(
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_standard),
            vertical = dimensionResource(id = R.dimen.padding_large)
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner Row keeps the icon and label together at the start, while the outer
            // SpaceBetween pushes the chevron to the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = cab.snapp.driver.settings.R.drawable.exit),
                    contentDescription = null
                )
                // Uses the theme's error colour, which sets this row apart from the gray08 titles
                // of the other items.
                Text(
                    text = texts.settingsSignoutOfYourAccount,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_standard)),
                    style = MaterialTheme.typography.h3.copy(
                        color = MaterialTheme.colors.error,
                        fontSize = getTextSp(dimensionResource(id = R.dimen.headline_3_max_text_size))
                    )
                )
            }
            Icon(
                painterResource(id = cab.snapp.driver.settings.R.drawable.ic_chevron_left_12dp),
                null,
                tint = AppTheme.extraColors.gray06
            )
        }
    }
}

/**
 * Vertical gap of margin_standard. Inside RadioOptionItem's Row it also adds the same height to
 * the row, not horizontal space.
 */
@Composable
fun StandardSpacer() {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
}

/**
 * The caller's modifier is applied before height. Padding passed in therefore adds to the space
 * taken: top margin_2xlarge plus height margin_small gives a total of margin_2xlarge +
 * margin_small.
 */
@Composable
fun SmallSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(dimensionResource(id = R.dimen.margin_small)))
}

/**
 * Because the Material divider is imported as MaterialDivider, unqualified Divider() calls in this
 * package resolve to this function. It sets height from divider_height and paints a gray02
 * background.
 */
@Composable
fun Divider() {
    MaterialDivider(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.divider_height))
            .background(AppTheme.extraColors.gray02)
    )
}

/**
 * The whole row is selectable with indication set to null, so tapping anywhere calls onClick
 * without a ripple. The RadioButton has its own onClick, so a tap on the button itself is handled
 * by the button. The row never changes selection itself; the caller must pass a new selected
 * value.
 */
@Composable
fun RadioOptionItem(
    title: String,
    description: String? = null,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Chooses the vertical padding. A null or empty description gives padding_standard. A
    // non-empty description gives padding_small, and the description text then adds its own
    // padding_medium at the bottom.
    val isPaddingNormal = description.isNullOrEmpty()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onClick,
                indication = null,
                interactionSource = interactionSource
            )
    ) {
        Column(
            modifier = Modifier.conditional(
                isPaddingNormal,
                ifTrue = {
                    padding(
                        vertical = dimensionResource(id = R.dimen.padding_standard)
                    )
                },
                ifFalse = {
                    padding(
                        vertical = dimensionResource(id = R.dimen.padding_small)
                    )
                }
            ),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary
                    )
                )
                StandardSpacer()
                Text(
                    text = title,
                    style = MaterialTheme.typography.h3.copy(
                        color = AppTheme.extraColors.gray08,
                        fontSize = getTextSp(dimensionResource(id = R.dimen.headline_3_max_text_size))
                    )
                )
            }
            // An empty string is treated like null, so description = "" draws no second line and
            // keeps the standard padding.
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        start = dimensionResource(
                            id = R.dimen.padding_2xlarge
                        ),
                        bottom = dimensionResource(
                            id = R.dimen.padding_medium
                        )
                    ),
                    style = MaterialTheme.typography.caption.copy(
                        color = AppTheme.extraColors.gray06,
                        fontSize = getTextSp(dimensionResource(id = R.dimen.caption_max_text_size))
                    )
                )
            }
        }
    }
}

/**
 * Each option is selected by comparing with nightMode. With AUTO, only the third item is selected.
 * A click only reports the chosen mode; the radio marks move once the caller recomposes with the
 * new value.
 */
@Composable
fun NightModeOptions(
    nightMode: NightModeEnum,
    onNightModeClick: (NightModeEnum) -> Unit,
) {
    val texts = getSettingTexts()
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        RadioOptionItem(
            title = texts.settingsNightModeOff,
            selected = nightMode == NightModeEnum.DAY,
            onClick = { onNightModeClick.invoke(NightModeEnum.DAY) }
        )
        MaterialDivider(
            Modifier.fillMaxWidth()
        )
        RadioOptionItem(
            title = texts.settingsNightModeOn,
            selected = nightMode == NightModeEnum.NIGHT,
            onClick = { onNightModeClick.invoke(NightModeEnum.NIGHT) }
        )
        MaterialDivider(
            Modifier.fillMaxWidth()
        )
        // Only the automatic option has a description, so only it takes the smaller padding in
        // RadioOptionItem.
        RadioOptionItem(
            title = texts.settingsNightModeAuto,
            description = texts.settingsNightModeAutoDescription,
            selected = nightMode == NightModeEnum.AUTO,
            onClick = { onNightModeClick.invoke(NightModeEnum.AUTO) }
        )
    }
}

/**
 * Same layout and click handling as FontSizeItem, but without the spacer and description below the
 * row.
 */
@Composable
fun PasskeyItem(modifier: Modifier, onClick: () -> Unit) {
    val texts = getSettingTexts()
    Column(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .background(MaterialTheme.colors.background)
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding_standard),
                vertical = dimensionResource(id = R.dimen.padding_large)
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = texts.settingsPasskeyAction,
                style = MaterialTheme.typography.h3.copy(
                    color = AppTheme.extraColors.gray08,
                    fontSize = getTextSp(dimensionResource(id = R.dimen.headline_3_max_text_size))
                )
            )
            Icon(
                painterResource(id = cab.snapp.driver.settings.R.drawable.ic_chevron_left_12dp),
                null,
                tint = AppTheme.extraColors.gray06
            )
        }
    }
}

/**
 * Holds no state except its scroll position. Every value and callback comes from SettingScreen,
 * and onChangeLanguage and onSignOut there only open dialogs.
 */
@Composable
internal fun SettingsContent(
    nightMode: NightModeEnum,
    isLanguageHidden: Boolean,
    isSecurityVisible: Boolean,
    supportedLocales: List<BalyLocale>,
    localeIndex: Int,
    onFontSizeClick: () -> Unit,
    onNightModeClick: (NightModeEnum) -> Unit,
    onChangeLanguage: () -> Unit,
    onPasskeyButtonClick: () -> Unit,
    onSignOut: () -> Unit
) {
    val texts = getSettingTexts()
    // verticalScroll is applied before background, so the gray02 background is on the scrolling
    // content. Item backgrounds paint over it, and the gaps between items show gray02.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.extraColors.gray02),
        verticalArrangement = Arrangement.Top
    ) {
        SectionTitle(title = texts.nightMode)
        SmallSpacer()
        Divider()
        NightModeOptions(nightMode = nightMode, onNightModeClick = onNightModeClick)

        SectionTitle(title = texts.settingsFontTitle)
        SmallSpacer()
        Divider()
        FontSizeItem(Modifier, onFontSizeClick)

        // localeIndex must be a valid index into supportedLocales whenever this section is shown,
        // or the list access throws. For example, two locales with index 2 fails, and so does an
        // empty list.
        if (isLanguageHidden.not()) {
            SectionTitle(title = texts.changeLanguage)
            SmallSpacer()
            Divider()
            // The click, background and padding go to the container, so the whole padded row opens
            // the language dialog.
            LocaleItemContainer(
                modifier = Modifier
                    .clickable(
                        onClick = onChangeLanguage
                    )
                    .background(MaterialTheme.colors.background)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_standard),
                        vertical = dimensionResource(id = R.dimen.padding_large)
                    ),
                locale = supportedLocales[localeIndex]
            )
        }
        // When the security section is hidden, nothing takes its place, so sign-out moves up.
        if (isSecurityVisible) {
            SectionTitle(title = texts.settingsSecurityTitle)
            SmallSpacer()
            Divider()
            PasskeyItem(Modifier, onPasskeyButtonClick)
        }
        // The 2xlarge top padding sets the sign-out row further apart than the other sections. The
        // start and end padding do not change its height.
        SmallSpacer(
            Modifier.padding(
                top = dimensionResource(id = R.dimen.margin_2xlarge),
                start = dimensionResource(id = R.dimen.margin_standard),
                end = dimensionResource(id = R.dimen.margin_standard)
            )
        )
        Divider()
        // The click only calls onSignOut, which in SettingScreen opens the confirmation. Logging
        // out happens only after the dialog's positive button is pressed.
        SignOutItem(
            Modifier
                .clickable(
                    onClick = onSignOut
                )
                .background(MaterialTheme.colors.background)
        )
    }

}
