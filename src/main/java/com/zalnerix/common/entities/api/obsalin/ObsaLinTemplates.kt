package com.zalnerix.common.entities.api.obsalin

/** The center's objectives and self-training templates. */
data class ObsaLinTemplates(
    val objectives: List<Objective>,
    val templates: List<Template>
)
