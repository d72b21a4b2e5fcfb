package answers

/**
 * What a questionnaire field holds for the question [questionId]: the text typed, or for a choice
 * the id of the option checked ([value]); null while nothing is given.
 */
data class FieldAnswer(val questionId: String, val value: String?)
