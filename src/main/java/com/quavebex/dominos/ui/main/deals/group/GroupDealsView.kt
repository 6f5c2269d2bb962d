/*
 * Adds no callbacks to MvpView.
 */
package com.quavebex.dominos.ui.main.deals.group

import com.quavebex.dominos.ui.base.MvpView

interface GroupDealsView : MvpView
