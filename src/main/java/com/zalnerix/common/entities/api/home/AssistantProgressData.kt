package com.zalnerix.common.entities.api.home

/** The induction assistant's progress, shown on the diary's assistant card. */
data class AssistantProgressData(
    val isActive: Boolean,
    val progress: Int,
    val completedTasks: Int,
    val totalTasks: Int
)
