/*
 * BaseQuickAdapter whose view holders carry a ViewBinding, inflated by reflection from the
 * subclass's second type argument. The layout id passed to the superclass is 0 because
 * onCreateDefViewHolder builds each item view from the binding itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class ViewBindingAdapter<Data, Binding : ViewBinding> :
    BaseQuickAdapter<Data, ViewBindingAdapter.BindingViewHolder<Binding>>(0) {

    /**
     * Wraps the binding's root view; viewBinding is set right after construction in
     * onCreateDefViewHolder.
     */
    class BindingViewHolder<Binding : ViewBinding>(view: View) : BaseViewHolder(view) {
        lateinit var viewBinding: Binding
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Binding> {
        val type = javaClass.genericSuperclass
        // The binding class is the second type argument of the concrete subclass
        val vbClass =
            ((type as ParameterizedType).actualTypeArguments[1] as? Class<*>)!!

        val inflater = LayoutInflater.from(context)
        val inflate = (if (ViewBinding::class.java.isAssignableFrom(vbClass)) {
            // The three-argument inflate takes layout params from parent but, with attachToParent
            // false, does not add the view, leaving that to the RecyclerView.
            vbClass.getMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, inflater, parent, false)
        } else {
            // A type argument that is not a ViewBinding yields null here, and the !! below then
            // throws.
            null
        })!! as Binding
        val rootView = inflate.root

        return BindingViewHolder<Binding>(rootView).apply {
            viewBinding = inflate
        }
    }
}
