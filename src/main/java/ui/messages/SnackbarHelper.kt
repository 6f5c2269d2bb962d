/*
 * Shows user messages for one optional activity as message dialogs, confirm dialogs, alert dialogs
 * or snackbars. Dialogs are skipped when the activity is null, and the public methods that take a
 * nullable message or builder ignore null. Dialog fragments go through the activity's
 * supportFragmentManager. Snackbars are made on a view that is found by id or passed in, then
 * styled by customizeSnackBar() and shown. Only one snackbar is tracked, and showing a new one
 * dismisses the previous one.
 */
package ui.messages

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.quavebex.dominos.ui.main.dialog.MessageDialog

open class SnackbarHelper(private val activity: AppCompatActivity?) {
    /**
     * Holds the last snackbar shown so that the next showSnackBarMessage() call can dismiss it
     * first.
     */
    private var snackbar: Snackbar? = null

    /**
     * Centers the text and sizes it in pixels from a dimension. When the snackbar sits in a
     * CoordinatorLayout, it also raises the elevation, removes the margins and, if asked, moves
     * the snackbar to the top. Returns without styling when activity is null.
     */
    private fun customizeSnackBar(
        snackbar: Snackbar,
        alignment: Int = View.TEXT_ALIGNMENT_CENTER,
        withTopGravity: Boolean = false
    ) {
        if (activity == null) return

        val typedValue = TypedValue()

        val attributes =
            activity.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.snackBarTextThemedColor))

        snackbar.view.run {
            // If snackbar_text is missing or is not a TextView, the text styling is skipped.
            val tv = findViewById<View>(R.id.snackbar_text) as? TextView

            tv?.run {
                textAlignment = alignment
                setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.font_size_short))
            }

            val params = snackbar.view.layoutParams

            if (params is CoordinatorLayout.LayoutParams) {
                elevation = 156f
                params.setMargins(0, 0, 0, 0)
                if (withTopGravity)
                    params.gravity = Gravity.TOP
                layoutParams = params
            }

        }

        // Recycled once styling is done; the TypedArray must not be used after this call.
        attributes.recycle()
    }

    private fun showMessageFragment(message: String) {
        MessageDialog().also { messageDialog ->
            MessageDialog.setup(message = message, messageDialog)
            activity?.run {
                supportFragmentManager?.run {
                    messageDialog.show(this, "")
                }
            }
        }
    }

    /**
     * Builds a ConfirmDialog with the given negative-button choice and listener, then shows it
     * under tag, which defaults to an empty string.
     */
    private fun showConfirmFragment(
        message: String,
        showNegativeButton: Boolean,
        listener: ConfirmDialog.ConfirmDialogListener?,
        tag: String = ""
    ) {
        ConfirmDialog(
            showNegBtn = showNegativeButton,
            listener = listener
        ).also { confirmDialog ->
            ConfirmDialog.setup(message, confirmDialog)
            activity?.run {
                supportFragmentManager?.run {
                    // Only the confirm dialog is guarded by isStateSaved; the message and spannable
                    // dialogs are shown without this check.
                    if (!isStateSaved) {
                        confirmDialog.show(this, tag)
                    }
                }
            }
        }
    }

    fun showMessage(message: String?) {
        message?.run {
            showMessageFragment(this)
        }
    }

    /**
     * Shows a confirm dialog with only the positive button; the listener may be null.
     */
    fun showMessageWithCallback(
        message: String?,
        listener: ConfirmDialog.ConfirmDialogListener? = null
    ) {
        message?.run {
            showConfirmFragment(
                message = this,
                showNegativeButton = false,
                listener = listener
            )
        }
    }

    fun showAlertDialog(
        message: String,
        positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        // Same as showAlertDialogWithOptions with isCancelable false, so a back press or an
        // outside tap does not dismiss the dialog.
        showAlertDialogWithOptions(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, false)
    }

    /**
     * The title is always the app name. Each button is added only when its resource id is
     * non-null, so passing two nulls shows a dialog with no buttons.
     */
    fun showAlertDialogWithOptions(
        message: String,
        positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ) {
        activity?.run {
            AlertDialog.Builder(this).also { dialogBuilder ->
                dialogBuilder.setCancelable(isCancelable)
                dialogBuilder.setTitle(R.string.app_name)
                dialogBuilder.setMessage(message)
                positiveButtonRes?.run {
                    dialogBuilder.setPositiveButton(this, positiveListener)
                }
                negativeButtonRes?.run {
                    dialogBuilder.setNegativeButton(this, negativeListener)
                }
                dialogBuilder.show()
            }
        }
    }

    fun showConfirmMessage(
        message: String?,
        showNegativeButton: Boolean,
        listener: ConfirmDialog.ConfirmDialogListener? = null,
        tag: String = ""
    ) {
        message?.run {
            showConfirmFragment(
                message = this,
                showNegativeButton = showNegativeButton,
                listener = listener,
                tag = tag
            )
        }
    }

    /**
     * Passes the text as spannableText with no negative button, instead of going through
     * ConfirmDialog.setup.
     */
    fun showSpannableMessage(builder: SpannableStringBuilder?) {
        builder?.run {
            ConfirmDialog(
                showNegBtn =  false,
                spannableText = this,
            ).also { spannableConfirmDialog ->
                activity?.run {
                    supportFragmentManager?.run {
                        spannableConfirmDialog.show(this, "")
                    }
                }
            }
        }
    }

    /**
     * Targets the view with id snackbar_recycler_view in the activity.
     */
    fun showSnackBar(message: String?) {
        showSnackBarAt(message, R.id.snackbar_recycler_view)
    }

    /**
     * If the activity is null or no view has that id, view is null. showSnackBarMessage then still
     * dismisses the previous snackbar, shows nothing and stores null.
     */
    fun showSnackBarAt(message: String?, id: Int) {
        val view = activity?.findViewById<View>(id) as View?
        showSnackBarMessage(message, view)
    }

    /**
     * withTopGravity defaults to true here, so showSnackBar() and showSnackBarAt() place the
     * snackbar at the top inside a CoordinatorLayout. A blank message returns before the dismiss
     * step, so an old snackbar stays visible.
     */
    fun showSnackBarMessage(message: String?, view: View?, withTopGravity: Boolean = true) {
        if (message.isNullOrBlank())
            return
        // dismiss the snack bar
        snackbar?.run {
            dismiss()
        }

        snackbar = view?.run {
            Snackbar.make(
                this, message,
                Snackbar.LENGTH_SHORT
            ).also {
                // Styling is applied before show() is called on the new snackbar.
                customizeSnackBar(snackbar = it, withTopGravity = withTopGravity)
                it.show()
            }
        }
    }
}
