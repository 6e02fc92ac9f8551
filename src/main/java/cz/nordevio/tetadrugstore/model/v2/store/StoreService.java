/*
 * Describes one service offered at a store; of its fields, only description and group code have
 * getters.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

public class StoreService {

    private String code;
    private String description;
    private String groupCode;
    private int id;
    private String type;

    public String getDescription() {
        return description;
    }

    public String getGroupCode() {
        return groupCode;
    }
}
