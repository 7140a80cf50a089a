/*
 * Gives short names to the diary's card view classes; each alias is the same type as its target.
 */
package diarycomponents

/** The diary's cards, under the names their observers (EventDispatcher, CallbackAdapter) use. */
typealias WeightDiaryComponent = app.diary.view.LastWeightComponent
typealias ActivityDiaryComponent = app.diary.view.YourDiaryComponent
typealias TrainingComponent = app.diary.view.TrainingPlanComponent
