package view;

import cz.nordevio.tetadrugstore.model.v2.action.Action;

import java.util.List;

/**
 * Záložka akcí: seznam akcí po stránkách.
 */
public interface SalesView {

    void clearList();

    void showActions(List<Action> actions);
}
