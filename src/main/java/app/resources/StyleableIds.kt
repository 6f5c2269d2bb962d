/*
 * Exposes the attribute-index arrays of two custom views from one object.
 */
package app.resources

import com.quavebex.dominos.R

object StyleableIds {
    val QuantitiesSelectionView: IntArray = R.styleable.QuantitiesSelectionView
    val StrikeThuAppCompatTextView: IntArray = R.styleable.StrikeThuAppCompatTextView
}
