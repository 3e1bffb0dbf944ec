/*
 * Gson-mapped incentive step holding criteria, actions and a status code (pending 1, done 2,
 * failed 3). Helpers read only the first criterion or action.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class IncentiveStep(
    @SerializedName("criteria") val criteria: List<IncentiveCriterion> = emptyList(),
    @SerializedName("actions") val actions: List<IncentiveAction> = emptyList(),
    @SerializedName("status") val status: Int = STATUS_PENDING,
) {
    /**
     * An empty list yields a new default criterion that is not stored in criteria.
     */
    fun getFirstCriteria(): IncentiveCriterion {
        return if (criteria.size > 0) criteria[0] else IncentiveCriterion()
    }

    fun getAction(): IncentiveAction {
        return if (actions.size > 0) actions[0] else IncentiveAction()
    }

    fun getStepValue(): Int {
        return getFirstCriteria().getValueInt()
    }

    /**
     * Writes through getFirstCriteria, so with empty criteria the value lands only on that
     * unstored default.
     */
    fun setStepValue(value: Int) {
        getFirstCriteria().setValue(value.toString())
    }

    companion object {
        const val STATUS_PENDING = 1
        const val STATUS_DONE = 2
        const val STATUS_FAILED = 3
    }
}
