package com.zalnerix.common.entities.api.onboarding

/** The induction tasks still to book. */
class OnBoardingTaskList : ArrayList<Task>()
