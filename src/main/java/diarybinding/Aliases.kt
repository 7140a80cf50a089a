/*
 * Gives the diary's generated view bindings, which come from several packages, short names in one
 * package. Each alias is the very same type, so no conversion is needed.
 */
package diarybinding

/** The diary cards' bindings, under the names the diary's adapter and holders use. */
typealias ComponentYourAssistantBinding = com.zalnerix.diary.databinding.ComponentYourAssistantBinding
typealias ComponentLastWeightBinding = weight.ComponentLastWeightBinding
typealias ComponentTrainingPlanBinding = com.zalnerix.diary.databinding.ComponentTrainingPlanBinding
typealias CalendarBinding = app.components.databinding.CalendarBinding
typealias DiaryActivityBinding = com.zalnerix.diary.databinding.ComponentYourDiaryBinding
typealias ChatBinding = com.zalnerix.diary.databinding.ComponentChatBinding
typealias ComponentShopBinding = app.components.databinding.ComponentShopBinding
