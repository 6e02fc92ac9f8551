package cz.nordevio.tetadrugstore.model.v2.user;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant carries its own SerializedName value; keep them paired.
 */
public enum UserCardVariant {
    @SerializedName(value = "625000000")
    PLASTIC,
    @SerializedName(value = "625000001")
    VIRTUAL,
}
