package com.zalnerix.common.entities.uimodel.inductionAssistant

import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

/**
 * How the induction assistant opens: right after the induction form (fromInductionForm, with the
 * pending tasks) or on one booking action.
 */
data class InductionAssistantConfigData(
    val fromInductionForm: Boolean = false,
    val bookingAction: BookingAction? = null,
    val onBoardingTaskList: OnBoardingTaskList? = null
) : Serializable
