package com.zenmeno.tpms

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.zenmeno.tpms.activity.NavActivity
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBinding
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingImpl
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingLandImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every layout inflates through its binding — the data-binding ones through the mappers
 * (DataBindingUtil), the view-binding ones through their classes' inflate — with each bound view
 * present. A missing or wrong root tag throws in the mapper, a view of the wrong class throws at the
 * binding's cast, a missing view leaves its field null (data binding) or throws (view binding).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    private val inflater by lazy {
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tpms))
    }

    private fun parent() = FrameLayout(inflater.context)

    /** The names of the binding's public view fields that hold no view. */
    private fun missing(name: String, binding: ViewBinding) =
        binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
            .map { "$name: ${it.name} missing" } + listOfNotNull("$name: no root".takeIf { binding.root == null })

    /** nav's <fragment> hosts the tpms graph, whose fragments need their own activity: bound there. */
    private fun navBinding(): ViewBinding {
        val nav = Robolectric.buildActivity(NavActivity::class.java).setup()
        return nav.get().mBinding.also { nav.destroy() }
    }

    /** The view-binding classes named after [name] in the three binding packages. */
    private fun viewBindings(name: String) = listOf("com.zenmeno.tpms", "com.evtavo.tt.baseres", "com.evtavo.tt.ai")
        .mapNotNull {
            val cls = name.split('_').joinToString("") { p -> p.replaceFirstChar(Char::uppercase) } + "Binding"
            runCatching { Class.forName("$it.databinding.$cls") }.getOrNull()
        }.filter { !ViewDataBinding::class.java.isAssignableFrom(it) }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val failures = mutableListOf<String>()
        val unbound = mutableListOf<String>()
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) try {
            val id = R.layout::class.java.getField(name).getInt(null)
            val bindings = if (name == "nav") listOf(navBinding()) else
                listOfNotNull<ViewBinding>(DataBindingUtil.inflate(inflater, id, parent(), false)) +
                viewBindings(name).map {
                    it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent(), false) as ViewBinding
                }
            if (bindings.isEmpty()) inflater.inflate(id, parent(), false).also { unbound += name }
            bindings.forEach { failures += missing(name, it) }
            if (name == "activity_activate_and_programme") assertTrue(bindings[0] is ActivityActivateAndProgrammeBindingImpl)
        } catch (e: Throwable) {
            failures += "$name: ${(e as? InvocationTargetException)?.targetException ?: e}"
        }
        assertEquals(emptyList<String>(), failures)
        assertEquals(listOf("layout_nothing"), unbound) // the one plain layout (inflated and read by id)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeInflatesTheLandVariantThroughItsImpl() {
        val binding = DataBindingUtil.inflate<ActivityActivateAndProgrammeBinding>(
            inflater, R.layout.activity_activate_and_programme, parent(), false)
        assertTrue(binding is ActivityActivateAndProgrammeBindingLandImpl)
        assertEquals(emptyList<String>(), missing("layout-land/activity_activate_and_programme", binding))
    }
}
