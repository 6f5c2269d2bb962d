/*
 * Builds a new ProfileCardsViewModel, pulling all seven of its constructor arguments from the
 * supplied Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.cards.ProfileCardsViewModel
import org.koin.core.scope.Scope

class CardsViewModelDefinition {
    companion object{
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): ProfileCardsViewModel {
            // Koin infers the type for each get call from its parameter slot.
            return ProfileCardsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
