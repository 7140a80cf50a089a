package com.zalnerix.common.entities.api

/** A calendar day as the nutrition requests send it. */
data class DateData(val day: Int, val month: Int, val year: Int)
