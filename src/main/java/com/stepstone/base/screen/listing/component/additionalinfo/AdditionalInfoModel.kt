package com.stepstone.base.screen.listing.component.additionalinfo

/** The facts an [AdditionalInfoView] shows; each is shown only where the model has it. */
interface AdditionalInfoModel {
    fun hasEmploymentType(): Boolean
    fun employmentType(): String?
    fun hasSector(): Boolean
    fun sector(): String?
    fun hasSalary(): Boolean
    fun salary(): String?
    fun hasCompanyName(): Boolean
    fun companyName(): String?
}
