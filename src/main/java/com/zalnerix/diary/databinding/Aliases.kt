package com.zalnerix.diary.databinding

/** The diary's diet card binding, under the name its component uses. */
typealias ComponentDietTodayBinding = app.components.databinding.CalendarBinding

/** The diary's shop card binding, under the name its component uses. */
typealias ComponentShopBinding = app.components.databinding.ComponentShopBinding

/** The diary's weight card binding, under the name its component uses. */
typealias ComponentLastWeightBinding = weight.ComponentLastWeightBinding
