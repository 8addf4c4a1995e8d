package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * This base class for [Exception] that can be associated with a Fragment contains
 * the [Fragment] that caused the failure state.
 *
 * @property fragment [Fragment] that is associated with this exception.
 */
abstract class FragmentException(val fragment: Fragment, message: String?) :
    RuntimeException(message)
