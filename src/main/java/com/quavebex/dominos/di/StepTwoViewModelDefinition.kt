/*
 * Creates a StepTwoPresenter for Koin.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.timepicker.stepTwo.StepTwoPresenter
import org.koin.core.scope.Scope

class StepTwoViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): StepTwoPresenter {
            // The constructor needs no dependencies, so nothing is looked up in the scope and each
            // call returns a new instance.
            return StepTwoPresenter()
        }
    }
}
