/*
 * Each constant holds one frontend page path, written without a leading or trailing slash, in the
 * public final path field.
 */
package cz.nordevio.tetadrugstore.model;

/**
 * Types of frontend URLs.
 */
public enum FrontendUrlType {
    ACTION("akce"),
    REGISTRATION("klub/registrace-do-teta-klubu"),
    ACTIVATION("klub/aktivace-online-uctu"),
    LEAFLET("akce/letak"),
    CONDITIONS("o-nas/obchodni-podminky"),
    PERSONAL_AGREEMENT("klub/souhlas-se-zpracovanim-osobnich-udaju");

    public final String path;

    FrontendUrlType(String path) {
        this.path = path;
    }
}
