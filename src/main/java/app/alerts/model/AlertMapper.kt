/*
 * Turns a stored SCAlertModel into an EmailAlertModel and offers small checks and a reset on it.
 * Each public function at the bottom delegates to exactly one private helper above it, so the
 * logic lives in the helpers.
 */
package app.alerts.model

import app.models.SearchCriteriaModel
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.domain.model.AlertSource
import com.stepstone.base.domain.model.SCAlertModel

// Every criterion the alert holds is one selected filter value
private fun SearchCriteriaMapper.toFilterValue(): FilterValue = FilterValue(isSelected = true)

/**
 * One selected FilterValue per filterCriteria entry, in the same order; an empty criteria list
 * gives an empty list.
 */
private fun SearchCriteriaModel.toFilterItems(): List<FilterValue> =
    filterCriteria.map { it.toFilterValue() }

private fun SearchCriteriaModel.extractWhatValue(): String =
    what.description

/**
 * Throws IllegalStateException when email is null, and a null source falls back to
 * AlertSource.default(); all other fields are read from searchCriteriaModel.
 */
private fun SCAlertModel.buildEmailAlert(): EmailAlertModel {
    return EmailAlertModel(
        email = checkNotNull(email),
        source = source ?: AlertSource.default(),
        where = searchCriteriaModel.where,
        radius = searchCriteriaModel.radius,
        sinceDate = searchCriteriaModel.sinceDate,
        filterItems = searchCriteriaModel.toFilterItems(),
        what = WhatCriteria(
            description = searchCriteriaModel.extractWhatValue(),
            type = searchCriteriaModel.what.type,
            value = searchCriteriaModel.what.value
        )
    )
}

/**
 * Tests email, not a title: true only when email is non-null and not blank.
 */
private fun SCAlertModel.hasNonBlankTitle(): Boolean =
    email?.isNotBlank() ?: false

/**
 * Tests frequency for null; no date field is read.
 */
private fun SCAlertModel.hasEndDateValue(): Boolean =
    frequency != null

/**
 * Only languageCode changes, set to an empty string; the receiver itself is left untouched.
 */
private fun SCAlertModel.clearAlertData(): SCAlertModel =
    copy(languageCode = "")

fun SCAlertModel.isTitleValid(): Boolean = hasNonBlankTitle()

fun SCAlertModel.hasEndDate(): Boolean = hasEndDateValue()

fun SCAlertModel.toEmailAlert(): EmailAlertModel = buildEmailAlert()

fun SCAlertModel.resetAlert(): SCAlertModel = clearAlertData()
