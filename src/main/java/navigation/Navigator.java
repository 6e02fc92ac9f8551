package navigation;

import androidx.fragment.app.Fragment;

/**
 * Zobrazení fragmentu v hlavním kontejneru aktivity.
 */
public interface Navigator {

    /**
     * @param transitionType 1 = prolnutí, 2 = horizontální posun, jinak bez animace
     */
    void navigateTo(Fragment fragment, boolean addToBackStack, int transitionType);
}
