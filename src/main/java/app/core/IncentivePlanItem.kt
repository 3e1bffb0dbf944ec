/*
 * Draws one incentive plan as a card: its title, its start and end dates, one line per step with
 * progress against the step's target and its award, and an optional payment line. The caller
 * supplies the labels and payment line, so the upcoming list passes none while the history passes
 * one.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One incentive plan: its title, window, the driver's rides against each step's target with the
 * step's award, and (when given) a line on its payment.
 */
@Composable
fun IncentivePlanItem(incentive: Incentive, awardLabel: String, paymentLine: String?) {
    // Only the first metric marked as total rides counts, and the same count serves every step;
    // with no such metric, progress is 0.
    val done = incentive.metrics.firstOrNull { it.isTotalRide }?.valueInt ?: 0
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = incentive.title, style = MaterialTheme.typography.h6)
            Text(
                text = "${incentive.startAt.getDateStringValue(incentive.startAt.getJalaliDateCalendarTool())} - " +
                    incentive.endAt.getDateStringValue(incentive.endAt.getJalaliDateCalendarTool()),
                style = MaterialTheme.typography.caption,
                color = AppTheme.extraColors.gray05,
            )
            // Progress is capped at each target: with 7 rides done, a step of 5 reads 5/5 and a
            // step of 10 reads 7/10, each followed by the award. Done steps are drawn green.
            incentive.steps.forEach { step ->
                Text(
                    text = "${minOf(done, step.getStepValue())}/${step.getStepValue()}  $awardLabel ${step.getAction().value}".convertToArabicNumber(),
                    style = MaterialTheme.typography.body2,
                    color = if (step.status == IncentiveStep.STATUS_DONE) AppTheme.extraColors.green else AppTheme.extraColors.gray08,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            paymentLine?.let { Text(text = it, style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 8.dp)) }
        }
    }
}
