package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cab.snapp.snappuikit.R

class RateScoreBarChartView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.rateScoreBarChartStyle
) :
	ConstraintLayout(context, attrs, defStyleAttr) {
	/*
	* Here is the default maximum allowed rate amount anomalies will be handled by parent view
	* */
	private var rateMaxValue: Int = DEFAULT_RATE_MAX_VALUE

	/*
	* Default score value is 0 if we don't find any incoming data from attrs and set the actual
	* score value with our helper function after creating the view
	* */
	private var rateScore: Int = DEFAULT_SCORE_VALUE

	/*
	* Default number of voters that shows directly under the score.
	* assign the actual number of voters with our helper function after creating the view
	* */
	private var rateAmount: Int = DEFAULT_NUMBER_OF_VOTERS

	/*
	* Default status ot the unit visibility. set it if you need.
	* */
	private var scoreUnitVisibility: Boolean = false

	/*
	* Progress bar and number of rates text view
	* */
	private var progressBar: ProgressBar? = null
	private var rateAmountTextView: TextView? = null

	init {
		/*
		* Try to read data from xml and override default values.
		* */
		attrs?.let { attrs ->
			context.obtainStyledAttributes(attrs, R.styleable.RateScoreBarChart, defStyleAttr, R.style.Widget_UiKit_RateScoreBarChartStyle).apply {
				rateScore = getInteger(R.styleable.RateScoreBarChart_rateScore, DEFAULT_SCORE_VALUE)
				rateAmount = getInteger(R.styleable.RateScoreBarChart_rateAmount, DEFAULT_NUMBER_OF_VOTERS)
				rateMaxValue = getInteger(R.styleable.RateScoreBarChart_rateMaxValue, DEFAULT_RATE_MAX_VALUE)
				scoreUnitVisibility = getBoolean(R.styleable.RateScoreBarChart_scoreUnitVisibility, false)
				setRateMaxValue(rateMaxValue)
				// The TypedArray must be recycled after the last read.
				recycle()
			}
		}
		// The layout must be inflated before the findViewById lookups below, or they return null.
		LayoutInflater.from(context).inflate(R.layout.layout_rate_score_bar_chart, this)
		progressBar = findViewById(R.id.rateBarChartProgressBar)
		val rateScoreTextView = findViewById<TextView>(R.id.rateBarChartNumberTextView)
		rateAmountTextView = findViewById(R.id.rateBarCharNumberOfRatesTextView)
		rateScoreTextView?.apply {
			// The score is set only here from XML; no method changes it after creation.
			text = rateScore.toString().convertToPersianNumber()
		}

		rateAmountTextView?.apply {
			text = when (scoreUnitVisibility) {
				true -> context.getString(R.string.rating_amount_of_rates).format(rateAmount.toString().convertToPersianNumber())
				false -> rateAmount.toString().convertToPersianNumber()
			}
		}

		progressBar?.max = rateMaxValue
		// The bar shows rateAmount against rateMaxValue, not the score.
		progressBar?.progress = rateAmount
	}

	private fun setRateMaxValue(rateMaxValue: Int) {
		this.rateMaxValue = rateMaxValue
		this.progressBar?.max = rateMaxValue
	}

	/*
	* Corner cases about the score and rate amount should be handled by parent view
	* Eg. show empty view if rateAmount smaller than 0 or equal with it. or maybe anomalies in rate score and etc.
	* */
	fun setRateAmount(rateAmount: Int, maxAmount: Int) {
		// Negative amounts are ignored entirely, leaving the previous max, text and progress.
		if (rateAmount >= 0) {
			// The max is set before the progress because ProgressBar clamps progress to max. With
			// an old max of 100, an amount of 150 and a new max of 200, this order keeps 150.
			setRateMaxValue(maxAmount)
			rateAmountTextView?.apply {
				text = when {
					scoreUnitVisibility -> {
						context.getString(R.string.rating_amount_of_rates)
							.format(rateAmount.toString().convertToPersianNumber())
					}

					else -> {
						rateAmount.toString().convertToPersianNumber()
					}
				}
			}
			this.progressBar?.progress = rateAmount
		}
	}

	companion object {
		private const val DEFAULT_SCORE_VALUE = 0
		private const val DEFAULT_NUMBER_OF_VOTERS = 0
		private const val DEFAULT_RATE_MAX_VALUE = 100
	}
}
