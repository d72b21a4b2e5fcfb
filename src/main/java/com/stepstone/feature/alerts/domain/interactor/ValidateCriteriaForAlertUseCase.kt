package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.domain.model.SCAlertModel
import toothpick.InjectConstructor
import usecase.SyncUseCase

/**
 * Use case class used to check whether the criteria of an alert are valid
 */
@InjectConstructor
class ValidateCriteriaForAlertUseCase constructor(private val interactor: CriteriaValidationInteractor) : SyncUseCase<Boolean, SCAlertModel?> {

    /**
     * Executes use case
     * @param params [SCAlertModel] which criteria is validated
     * @return [Boolean] whether alert is valid
     */
    override fun execute(params: SCAlertModel?): Boolean {
        // A null alert still reaches the interactor, as null criteria. The when is exhaustive, so
        // a new ValidationResult must be mapped here to compile.
        return when (interactor.validate(params?.searchCriteriaModel)) {
            CriteriaValidationInteractor.ValidationResult.Invalid -> false
            CriteriaValidationInteractor.ValidationResult.Valid -> true
        }
    }
}
