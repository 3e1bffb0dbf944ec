/*
 * Base for incentive step rules, where subclasses decide applicability and build the step list,
 * while getRelatedStep maps one step to a RelatedStep variant with its drawable, colours and
 * Arabic-digit labels.
 */
package app.core

import cab.snapp.driver.incentive.R

abstract class IncentiveStepBase(
    incentive: Incentive
) {
    abstract fun isApplicable(): Boolean

    abstract fun normalize(
        awardTextContainer: String,
        maxSteps: Int = 100,
        maxCompletedSteps: Int = 10
    ): List<RelatedStep>

    /**
     * The explicit status is checked first (1 or 2, 4, 5) and only then incentiveStep.status, so a
     * step whose own status is 2 but passed status 4 becomes Green, not Completed.
     */
    fun getRelatedStep(
        awardTextContainer: String,
        incentiveStep: IncentiveStep,
        index: Int,
        status: Int? = null,
        isSelected: Boolean = false,
        incentiveStatus: Int
    ): RelatedStep {
        return when {
            status == 1 || status == 2 -> {
                // Status 1 is the current step, labelled with incentiveStatus; status 2 gets a
                // check icon and no centre text.
                val icon = if (status == 1) {
                    R.drawable.step_blue_solid
                } else {
                    R.drawable.step_ckeck_green
                }

                RelatedStep.Pending(
                    index = index, icon = icon,
                    centerText = if (status == 1) {
                        StepLabel(
                            text = incentiveStatus.toString().convertToArabicNumber(),
                            color = R.color.stepper_current_step_center_text
                        )
                    } else null
                )
            }

            status == 4 -> RelatedStep.Green(
                index = index,
                icon = R.drawable.step_green_solid,
                centerText = StepLabel(
                    text = incentiveStep.getStepValue().toString().convertToArabicNumber(),
                    color = R.color.stepper_pre_target_step_center_text
                )
            )

            // Locked steps carry only their index and selection, no icon or labels.
            status == 5 -> RelatedStep.Locked(index = index, isSelected = isSelected)
            incentiveStep.status == 2 -> {
                RelatedStep.Completed(
                    index = index,
                    icon = R.drawable.step_ckeck_green,
                    topText = StepLabel(
                        text = incentiveStep.getStepValue().toString().convertToArabicNumber(),
                        color = R.color.stepper_next_target_top_text
                    ),
                    isSelected = isSelected
                )
            }
            else -> {
                // Status 3 or a non-positive action value leaves the award text empty, e.g. status
                // null with valueInt 500 formats 500 into awardTextContainer.
                val award = if (status != 3 && incentiveStep.getAction().valueInt > 0) {
                    awardTextContainer.format(
                        incentiveStep.getAction().valueInt.formatInteger()
                    ).convertToArabicNumber()
                } else ""

                RelatedStep.Blue(
                    index = index,
                    icon = R.drawable.step_blue_stroke,
                    centerText = StepLabel(
                        text = incentiveStep.getStepValue().toString().convertToArabicNumber(),
                        color = R.color.stepper_next_step_color
                    ),
                    topText = StepLabel(
                        text = award,
                        color = R.color.stepper_next_target_top_text

                    ),
                    isSelected = isSelected
                )
            }
        }
    }
}
