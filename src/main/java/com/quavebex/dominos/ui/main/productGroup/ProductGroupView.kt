/*
 * Marker view interface for the product group screen, which adds no callbacks.
 */
package com.quavebex.dominos.ui.main.productGroup

import com.quavebex.dominos.ui.base.MvpView

interface ProductGroupView : MvpView
