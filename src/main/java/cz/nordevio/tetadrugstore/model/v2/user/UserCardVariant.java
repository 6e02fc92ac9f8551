package cz.nordevio.tetadrugstore.model.v2.user;

import V2.c_2;

/**
 * Each constant carries its own c_2 value; keep them paired.
 */
public enum UserCardVariant {
    @c_2(value = "625000000")
    PLASTIC,
    @c_2(value = "625000001")
    VIRTUAL,
}
