/*
 * Pairs a data value with a string resource id and a checked flag, for use as one item in a list.
 */
package cz.nordevio.tetadrugstore.model;

public class AdapterItem<T> {

    private T data;
    private int idResourceText;
    private boolean isChecked;

    public AdapterItem(int idResourceText, T data) {
        this.idResourceText = idResourceText;
        this.data = data;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public AdapterItem<T> setChecked(boolean checked) {
        // Returns this so the checked state can be set inline while building the item.
        isChecked = checked;
        return this;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIdResourceText(int idResourceText) {
        this.idResourceText = idResourceText;
    }

    public T getData() {
        return data;
    }

    public String getDataText() {
        // Uses the data's toString, so a null data value throws NullPointerException.
        return getData().toString();
    }

    public int getIdResourceText() {
        return idResourceText;
    }
}
