package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * [RuntimeException] thrown when a Fragment instance is reused.
 *
 * @property previousFragmentId Provides the previous Id of the Fragment
 */
class FragmentReuseException(fragment: Fragment, private val previousFragmentId: String) :
    FragmentException(
        fragment,
        "Attempting to reuse fragment " + fragment +
                " with previous ID " + previousFragmentId
    )
