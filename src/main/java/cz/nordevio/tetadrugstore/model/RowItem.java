/*
 * A list row described by its type, display text, optional additional text and an arbitrary data
 * object. The text comes either as a literal string or as a string resource id, one per
 * constructor, and getFormattedText decides which one to show.
 */
package cz.nordevio.tetadrugstore.model;

import android.content.Context;

import cz.nordevio.tetadrugstore.model.enums.RowItemType;

import utils.ListUtils;

/**
 * Row item.
 */
public class RowItem {

    /**
     * Text on row item.
     */
    private String text;
    private int idResourceText;

    /**
     * Additional text for row item.<br/>
     * For example discount type or limits for discount.
     */
    private String additionalText;

    /**
     * Object for type.<br/>
     * For example facebook.
     */
    private Object data;

    /**
     * Type of row item.
     */
    private RowItemType type;

    public RowItem(int idResourceText, RowItemType type) {
        this.idResourceText = idResourceText;
        this.type = type;
    }

    public RowItem(String text, RowItemType type) {
        this.text = text;
        this.type = type;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public Object getData() {
        return data;
    }

    public String getFormattedText(Context context) {
        // text is returned when ListUtils.isNotEmpty accepts it. Otherwise the resource id is
        // used, and an id of 0 gives an empty string instead of a resource lookup, which would
        // fail for 0.
        if (ListUtils.isNotEmpty(text)) return text;
        return idResourceText != 0 ? context.getString(idResourceText) : "";
    }

    public RowItemType getType() {
        return type;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setIdResourceText(int idResourceText) {
        this.idResourceText = idResourceText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(RowItemType type) {
        this.type = type;
    }
}
