/*
 * Bottom sheet that sets or clears a sleep timer, kept as an absolute epoch-millis deadline in the
 * activity-scoped StationsViewModel. The layout's buttons call a Callbacks object. Minute choices
 * turn into seconds, each set writes now plus that span and dismisses, and abort writes 0L. An
 * observer shows the current deadline as a clock time when it is nonzero and hides that section
 * for null or 0.
 */
package com.gartebex.radiomg.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gartebex.radiomg.R
import com.gartebex.radiomg.databinding.DialogSleepTimerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SleepTimerDialogFragment : BottomSheetDialogFragment() {

	companion object {
		fun newInstance() = SleepTimerDialogFragment()
	}

	/**
	 * Scoped to the activity, so the deadline is shared with other screens of that activity; lazy
	 * so requireActivity runs only after attach.
	 */
	private val vm: StationsViewModel by lazy {
		ViewModelProvider(requireActivity()).get(StationsViewModel::class.java)
	}

	interface Callbacks {
		fun sleepInSeconds(seconds: Int)
		fun sleepInMinutes(minutes: Int)
		fun abort()
	}

	/**
	 * Formats epoch millis as a local time of day only, with no date.
	 */
	private fun Long.formatAsClockTime(): String {
		return DateUtils.formatDateTime(requireActivity(), this, DateUtils.FORMAT_SHOW_TIME)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = DataBindingUtil.inflate<DialogSleepTimerBinding>(
			inflater,
			R.layout.dialog_sleep_timer,
			container,
			false
		)

		// LiveData hands the current value to a new observer, so a running timer shows as soon as
		// the sheet opens.
		vm.sleepTimerTimeoutEpochMillis.observe(this) {
			binding.currentTimerLayout.visibility = if (it != null && it != 0L) View.VISIBLE else View.GONE

			if (it != null && it != 0L) {
				binding.currentTimerText.text = getString(R.string.current_sleep_timer_body).replace(
					"{stop_time}",
					it.formatAsClockTime()
				)
			}
		}

		binding.callback = object : Callbacks {
			override fun sleepInSeconds(seconds: Int) {
				// Stored as a deadline: 90 seconds at 1,000,000 ms gives 1,090,000. SECOND_IN_MILLIS
				// is a Long, which keeps the product in Long.
				vm.sleepTimerTimeoutEpochMillis.value = System.currentTimeMillis() + (seconds * DateUtils.SECOND_IN_MILLIS)
				dismiss()
			}

			override fun sleepInMinutes(minutes: Int) {
				// For example, 5 minutes becomes 300 seconds.
				sleepInSeconds(minutes * 60)
			}

			override fun abort() {
				// 0L stands for no timer, and the observer above treats it the same as null.
				vm.sleepTimerTimeoutEpochMillis.value = 0L
				dismiss()
			}
		}
		return binding.root
	}
}
