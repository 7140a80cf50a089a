/*
 * Extension properties that give the health test fragments their launch arguments and host
 * activity, both read through the activity, so they only work while the fragment is attached.
 */
package com.zalnerix.healthtest.ui.fragments

import androidx.fragment.app.Fragment
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import healthtest.HealthTestActivityArgs

/** The test the health test screen was opened for. */
val Fragment.testArguments: HealthTestArguments
    get() = HealthTestActivityArgs.fromBundle(requireActivity().intent.extras!!).healthTestArguments

/**
 * The cast fails if the fragment is hosted by any other activity.
 */
val Fragment.healthTestActivity: HealthTestActivity
    get() = requireActivity() as HealthTestActivity
