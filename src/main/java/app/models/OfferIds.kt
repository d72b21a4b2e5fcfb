/*
 * Maps offers to their ids in list order, keeping any duplicates.
 */
package app.models

fun List<JobOffer>.toIds(): List<String> = map { it.id }
