package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

/** The templates grouped by objective, in the objectives' order. */
data class ObsaLinModel(
    val rows: ArrayList<Pair<Objective, List<Template>>>
)
