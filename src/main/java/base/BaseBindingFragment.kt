/*
 * Lets a fragment supply its binding through createBinding. The binding is kept only between
 * onCreateView and onDestroyView, and onViewReady runs once the view exists. Navigator and loading
 * calls go through the host activity; they return null or do nothing when the host is not a
 * BaseActivity.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.navigation.AppNavigator
import com.quavebex.dominos.ui.base.BaseActivity

/**
 * A page inside a screen: inflates its binding and reaches the host BaseActivity's navigator.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView, so subclasses must read it only while the
     * view exists.
     */
    protected var binding: B? = null
        private set

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onViewReady() {}

    fun appNavigator(): AppNavigator? = (activity as? BaseActivity)?.navigator

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be freed while the fragment instance
        // itself lives on.
        binding = null
    }
}
