package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * [FragmentException] thrown when a Fragment is used in a way it's not intended to be used.
 */
abstract class FragmentUsageException(fragment: Fragment, message: String?) :
    FragmentException(fragment, message)
