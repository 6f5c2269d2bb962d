/*
 * Inflates layouts under Robolectric with the app theme and checks that data binding returns the
 * expected binding classes, with their views and included bindings reachable. One test switches to
 * the sw600dp qualifier to check that tablet layout variants map to their own binding classes. The
 * last test walks every layout id the generated mapper registers.
 */
package com.quavebex.dominos

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityMainBinding
import app.databinding.DialogBottomGenericBinding
import app.databinding.DialogBottomGenericSw600dpBinding
import app.databinding.HomeScreenBindingImpl
import app.databinding.ProductWithIncludeBinding
import app.databinding.ProgressPagerImplBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inflates with a FrameLayout as parent but does not attach, so layout params come from the
     * parent while the root stays detached.
     */
    private fun inflate(layout: Int): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    @Test
    fun mainLayoutBindsDrawerToolbarProgressAndNavigation() {
        val binding = inflate(R.layout.activity_main) as ActivityMainBinding
        assertSame(binding.root, binding.drawerLayout)
        assertNotNull(binding.toolbarBinding.toolbar)
        assertNotNull(binding.progressBinding.progressView)
        assertNotNull(binding.contentBinding.navigationMenu.termsItem)
        assertNotNull(binding.swipeRefresh.findViewById(R.id.flContainer))
    }

    @Test
    fun screensItemsAndDialogsGetTheirBindingsWithViewsAndIncludes() {
        val home = inflate(R.layout.fragment_home) as HomeScreenBindingImpl
        assertNotNull(home.headerContent.progressView)
        assertNotNull(home.pager)
        val deal = inflate(R.layout.content_product_selection_deals) as ProductWithIncludeBinding
        assertNotNull(deal.productLayout.productName)
        val dialog = inflate(R.layout.dialog_bottom_generic) as DialogBottomGenericBinding
        assertTrue(dialog.rightButton.parent != null)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletFilesGetTheirOwnBindings() {
        assertTrue(inflate(R.layout.fragment_home) is ProgressPagerImplBinding)
        assertTrue(inflate(R.layout.dialog_bottom_generic) is DialogBottomGenericSw600dpBinding)
        // Running the full sweep under sw600dp also inflates every mapped layout with the tablet
        // resources.
        everyMappedLayoutInflatesIntoABinding()
    }

    @Test
    fun everyMappedLayoutInflatesIntoABinding() {
        // Reads the generated mapper's private static layout id map by reflection, so the test
        // depends on that field name.
        val field = DataBinderMapperImpl::class.java.getDeclaredField("layoutIdMap").apply { isAccessible = true }
        val ids = field.get(null) as SparseIntArray
        // Must equal the number of layouts that have bindings, so adding or removing one means
        // updating 141.
        assertEquals(141, ids.size())
        for (i in 0 until ids.size()) {
            val name = context.resources.getResourceEntryName(ids.keyAt(i))
            // The resource entry name is the assertion message, so a failure names the layout that
            // gave no binding.
            assertNotNull(name, inflate(ids.keyAt(i)))
        }
    }
}
