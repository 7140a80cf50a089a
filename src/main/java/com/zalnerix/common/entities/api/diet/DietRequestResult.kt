package com.zalnerix.common.entities.api.diet

/** A diet asked for: made at once ([generated]), or left for the nutritionist. */
data class DietRequestResult(val generated: Boolean)
