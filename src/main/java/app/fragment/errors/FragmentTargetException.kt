package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * Exception thrown when the target fragment
 * of a [Fragment] is requested
 */
class FragmentTargetException(fragment: Fragment) :
    FragmentUsageException(fragment, "Attempting to get target fragment from fragment $fragment")
