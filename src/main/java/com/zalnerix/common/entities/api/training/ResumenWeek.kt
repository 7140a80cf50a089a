package com.zalnerix.common.entities.api.training

/**
 * One week's summary of SessionsWorkout.resumenWeeks. No caller reads its fields.
 */
class ResumenWeek
