/*
 * Inflates each activity's ViewBinding by reflection, using the subclass's type argument. It then
 * sets the binding as content and calls initViews. Subclasses must extend this class directly with
 * a concrete binding class, because the type is read from the immediate generic superclass.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before initViews runs, and left unset if the type check fails.
     */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val type = javaClass.genericSuperclass
        // The binding class is the first type argument of the concrete subclass
        val genericType = ((type as ParameterizedType).actualTypeArguments[0] as? Class<*>)!!
        if (ViewBinding::class.java.isAssignableFrom(genericType)) {
            // Calls the binding class's static inflate(LayoutInflater), which is why the receiver
            // is null.
            binding = genericType.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as T
        } else {
            // Returning here skips setContentView and initViews entirely.
            return
        }
        setContentView(binding.root)
        initViews()
        window.decorView.fitsSystemWindows = true
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    abstract fun initViews()


}
