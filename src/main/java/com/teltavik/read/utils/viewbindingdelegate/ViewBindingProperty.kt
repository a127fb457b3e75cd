/*
 * Both viewBinding overloads build a FragmentViewBindingProperty that caches one binding per
 * fragment instance. The second overload binds to the view from viewProvider, which defaults to
 * requireView.
 */
package com.teltavik.read.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, made on first read from its view and dropped when the view is
 * destroyed.
 */
fun <F : Fragment, VB : ViewBinding> F.viewBinding(viewBinder: (F) -> VB): ReadOnlyProperty<F, VB> =
    FragmentViewBindingProperty(viewBinder)

fun <F : Fragment, VB : ViewBinding> F.viewBinding(
    vbFactory: (View) -> VB,
    viewProvider: (F) -> View = Fragment::requireView
): ReadOnlyProperty<F, VB> = FragmentViewBindingProperty { vbFactory(viewProvider(it)) }

private class FragmentViewBindingProperty<F : Fragment, VB : ViewBinding>(
    private val viewBinder: (F) -> VB
) : ReadOnlyProperty<F, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: F, property: KProperty<*>): VB {
        // A read before the view exists or after it is gone fails, since viewLifecycleOwner and
        // requireView need a live view.
        binding?.let { return it }
        val newBinding = viewBinder(thisRef)
        // The observer is tied to the view's lifecycle, so ON_DESTROY empties the cache and the
        // next view gets a fresh binding instead of one holding the old views.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = newBinding
        return newBinding
    }
}
