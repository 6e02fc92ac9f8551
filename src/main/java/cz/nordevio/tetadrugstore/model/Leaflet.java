/*
 * Describes one leaflet: its name, type, validity dates, PDF URL and list of pages, read through
 * getters and passed between components as a Parcelable. In this code only the Parcel constructor
 * fills the fields; the public no-argument constructor leaves them all null.
 */
package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;

import java.util.Date;
import java.util.List;

public class Leaflet implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds each Leaflet through the protected Parcel constructor.
     */
    public static final Creator<Leaflet> CREATOR = new Creator<Leaflet>() {
        @Override
        public Leaflet createFromParcel(Parcel in) {
            return new Leaflet(in);
        }

        @Override
        public Leaflet[] newArray(int size) {
            return new Leaflet[size];
        }
    };

    private String name;
    private LeafletType type;
    private Date validFrom;
    private Date validTo;
    private String pdfUrl;
    private List<String> pages;

    public Leaflet() {
    }

    public String getName() {
        return name;
    }

    public List<String> getPages() {
        return pages;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public LeafletType getType() {
        return type;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    /**
     * Types of leaflets.
     */
    public enum LeafletType {
        AKCNI(RowItemType.FLYER_ACTION, R.string.leaflet_shopping),
        PAPIRENSKY(RowItemType.FLYER_PAPER, R.string.leaflet_paper),
        TECHNICKY(RowItemType.FLYER_TECHNICAL, R.string.leaflet_technical),
        INSPIRACNI(RowItemType.FLYER_INSPIRATION, R.string.leaflet_inspiration),
        /**
         * Gson matches HEALTH to the serialized name ZDRAVI, while the other constants use their
         * own names.
         */
        @SerializedName("ZDRAVI")
        HEALTH(RowItemType.FLYER_HEALTH, R.string.leaflet_health);

        public final RowItemType flyerType;
        public final int title;

        LeafletType(RowItemType flyerType, int title) {
            this.flyerType = flyerType;
            this.title = title;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null type is written as -1, otherwise its ordinal is written, so reordering the
        // LeafletType constants changes which type an existing parcel reads back as.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // A null date is written as -1 epoch milliseconds, so a real date exactly one millisecond
        // before the epoch would read back as null.
        dest.writeLong(this.validFrom != null ? this.validFrom.getTime() : -1);
        dest.writeLong(this.validTo != null ? this.validTo.getTime() : -1);
        dest.writeString(this.pdfUrl);
        dest.writeStringList(this.pages);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one method must
     * be made in the other too.
     */
    protected Leaflet(Parcel in) {
        this.name = in.readString();
        int tmpType = in.readInt();
        // For example, ordinal 2 reads back as TECHNICKY, and -1 gives null.
        this.type = tmpType == -1 ? null : LeafletType.values()[tmpType];
        long tmpValidFrom = in.readLong();
        this.validFrom = tmpValidFrom == -1 ? null : new Date(tmpValidFrom);
        long tmpValidTo = in.readLong();
        this.validTo = tmpValidTo == -1 ? null : new Date(tmpValidTo);
        this.pdfUrl = in.readString();
        // A null pages list is written with length -1 and reads back as null.
        this.pages = in.createStringArrayList();
    }
}
