package diarystatus

/** A diary card's load outcome, under the name the training card's observer uses. */
typealias ResultStatus = diary2.DiaryAction
