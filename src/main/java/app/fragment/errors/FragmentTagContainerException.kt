package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * [FragmentException] thrown when a [Fragment]
 * is added to a [ViewGroup] through the
 * `<fragment>` tag.
 *
 * @property container Container associated with the Fragment.
 */
class FragmentTagContainerException(fragment: Fragment, private val container: ViewGroup?) :
    FragmentException(
        fragment,
        "Attempting to use <fragment> tag to add fragment " +
                fragment + " to container " + container
    )
