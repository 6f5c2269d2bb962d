package extensions

import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Emits whether the field's text passes validate, run 100 ms after it stops changing (so the empty
 * text seen on subscribe never reaches validate when text is set at once), and shows or
 * clears the error; a blank field shows no error unless monitorBlank. Without a field it emits true.
 */
fun TextInputLayout.validator(
    errorMessage: String,
    monitorBlank: Boolean,
    validate: (CharSequence) -> Boolean
): Flowable<Boolean> {
    val input = editText ?: return Flowable.just(true)
    return input.textChanges()
        .debounce(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .map { validate(it) }
        .doOnNext { valid ->
            InputLayoutHelper.setError(this, valid || (input.text.isNullOrBlank() && !monitorBlank), errorMessage)
        }
        .toFlowable(BackpressureStrategy.DROP)
}
