package contracts;

import cz.nordevio.tetadrugstore.model.v2.action.Action;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.user.User;

import java.util.List;

/**
 * Domovská záložka: vybraná prodejna, uživatel a akce na úvodní stránce.
 */
public interface HomeView {

    void showStore(Store store);

    void updateUser(User user);

    void clearActions();

    void showActions(List<Action> actionList);
}
