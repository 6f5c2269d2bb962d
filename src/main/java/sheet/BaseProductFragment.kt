/*
 * Bottom sheet base whose subclasses supply the binding. onCreateView inflates it through
 * createBinding, keeps it for getBinding and returns its root. The framework's onViewCreated then
 * calls the no-argument hook, so subclasses can set up their views once the binding exists.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A product bottom sheet: inflates its binding and calls onViewCreated() once the view exists.
 */
abstract class BaseProductFragment : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView has run, and never cleared afterwards.
     */
    private var binding: ViewDataBinding? = null

    val screenName: String
        get() = javaClass.simpleName

    fun getBinding(): ViewDataBinding? = binding

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
