/*
 * Runs the fragment transactions behind the app's navigation: replacing or adding fragments in a
 * container, showing dialog sheets, clearing the back stack and removing all fragments of a
 * manager. Methods without a manager parameter use the constructor's manager; those with an m
 * parameter use that one, since it shadows the field. Each method does nothing when its manager is
 * null. Pops and commits are queued, so pops from popAllBackStack run before a transaction
 * committed after them.
 */
package app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavebex.dominos.R

class FragmentTransactor(private val m: FragmentManager?) {

    /**
     * Removes every fragment the manager holds in one transaction; with none, an empty transaction
     * is committed.
     */
    private fun removeChildFragments(m: FragmentManager) {
        m.beginTransaction().run {
            m.fragments.forEach {
                remove(it)
            }
            commit()
        }
    }

    /**
     * commit throws IllegalStateException if the manager has already saved its state.
     */
    private fun FragmentTransaction.commitTransaction() {
        commit()
    }

    private fun popAllBackStack() {
        for (i in 0 until (m?.backStackEntryCount ?: 0)) {
            // Pops are queued, so the count and entries read here are those present before any pop
            // runs.
            m?.popBackStack(m.getBackStackEntryAt(i).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun clearChildFragments(m: FragmentManager?) {
        m?.let { removeChildFragments(it) }
    }

    fun replaceFragment(fragment: Fragment, bundle: Bundle?,
                        @IdRes containerId: Int, tag: String?, addToBackStack: Boolean) {
        m?.let {
            fragment.arguments = bundle
            m.beginTransaction().run {
                replace(containerId, fragment, tag)
                if (addToBackStack) {
                    this.addToBackStack(tag)
                }
                commitTransaction()
            }
        }
    }

    fun replaceFragmentAfterPop(fragment: Fragment, bundle: Bundle?,
                                @IdRes containerId: Int, tag: String, addToBackStack: Boolean) {
        popAllBackStack()
        replaceFragment(fragment, bundle, containerId, tag, addToBackStack)
    }

    fun showBottomSheet(bottomSheet: BottomSheetDialogFragment, bundle: Bundle?,
                        tag: String, addToBackStack: Boolean) {
        m?.let {
            // Any arguments the fragment already had are replaced, with null too.
            bottomSheet.arguments = bundle
            m.beginTransaction().run {
                setCustomAnimations(R.anim.slide_up, R.anim.slide_up_out, R.anim.slide_up, R.anim.slide_up_out)
                if (addToBackStack)
                    this.addToBackStack(tag)
                // show adds the sheet to this transaction and commits it. When a fragment with tag
                // is already added, the transaction is never committed, so neither the sheet nor
                // its back-stack entry appears.
                if (m.findFragmentByTag(tag)?.isAdded != true) {
                    bottomSheet.show(this, tag)
                }
            }
        }
    }

    fun addFragment(m: FragmentManager?, fragment: Fragment, bundle: Bundle?, @IdRes containerId: Int,
                    tag: String, addToBackStack: Boolean, animate: Boolean) {
        m?.let {
            fragment.arguments = bundle
            m.beginTransaction().run {
                if (animate)
                    setCustomAnimations(R.anim.slide_up, R.anim.slide_up_out, R.anim.slide_up, R.anim.slide_up_out)
                // replace removes whatever fragment was in containerId before adding this one.
                replace(containerId, fragment, tag)
                if (addToBackStack) {
                    this.addToBackStack(tag)
                }
                commitTransaction()
            }
        }
    }

    fun replaceBottomSheet(m: FragmentManager?, bottomSheet: BottomSheetDialogFragment, bundle: Bundle?, @IdRes containerId: Int,
               tag: String, addToBackStack: Boolean, animate: Boolean) {
        m?.let {
            bottomSheet.arguments = bundle
            m.beginTransaction().run {
                if (animate)
                    setCustomAnimations(R.anim.slide_up, R.anim.slide_up_out, R.anim.slide_up, R.anim.slide_up_out)
                replace(containerId, bottomSheet, tag)
                if (addToBackStack)
                    this.addToBackStack(tag)
                commitTransaction()
            }
        }
    }

    fun addBottomSheet(m: FragmentManager?, bottomSheet: BottomSheetDialogFragment, bundle: Bundle?, @IdRes containerId: Int,
                       tag: String, addToBackStack: Boolean, animate: Boolean) {
        m?.let {
            bottomSheet.arguments = bundle
            m.beginTransaction().run {
                if (animate)
                    setCustomAnimations(R.anim.slide_up, R.anim.slide_up_out, R.anim.slide_up, R.anim.slide_up_out)
                // add keeps the fragments already in containerId and places this one above them.
                add(containerId, bottomSheet, tag)
                if (addToBackStack)
                    this.addToBackStack(tag)
                commitTransaction()
            }
        }
    }
}
