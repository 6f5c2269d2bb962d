/*
 * Lists three repetition modes, each paired with a lowercase string key.
 */
package com.quavebex.dominos.io.models.menu

enum class RepetitionCombo(
    val key: String
) {
    FROM("from"),
    EXACT("exact"),
    EVERY("every")
}
