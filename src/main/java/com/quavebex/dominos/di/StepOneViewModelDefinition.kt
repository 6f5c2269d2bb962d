/*
 * Creates a StepOnePresenter for Koin.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.timepicker.stepOne.StepOnePresenter
import org.koin.core.scope.Scope

class StepOneViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): StepOnePresenter {
            // The constructor needs no dependencies, so nothing is looked up in the scope and each
            // call returns a new instance.
            return StepOnePresenter()
        }
    }
}
