/*
 * Holds the type and brand options for filtering actions and carries them between Android
 * components as a Parcelable. writeToParcel writes the type list, then the brand list. The
 * protected constructor reads them back in that same order, so both methods must change together.
 * ActionFilterItem pairs a code with a display name, parcels them as code then name, and compares
 * items by both fields.
 */
package cz.nordevio.tetadrugstore.model.v2.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filtr pro akce.
 */
public class ActionFilter implements Parcelable
{
	private List<ActionFilterItem> types = new ArrayList<>();
	private List<ActionFilterItem> brands = new ArrayList<>();


	/**
	 * The only constructor, so instances come from CREATOR or a subclass. Each list is freshly
	 * allocated before filling, replacing the field initialisers.
	 */
	protected ActionFilter(Parcel in) {
		// The item class loader lets readList recreate ActionFilterItem objects, which writeList
		// stored as Parcelables.
		in.readList(types = new ArrayList<>(), ActionFilterItem.class.getClassLoader());
		in.readList(brands = new ArrayList<>(), ActionFilterItem.class.getClassLoader());
	}

	public List<ActionFilterItem> getBrands() {
		return brands;
	}

	public List<ActionFilterItem> getTypes() {
		return types;
	}

	public void setBrands(List<ActionFilterItem> brands) {
		this.brands = brands;
	}

	public void setTypes(List<ActionFilterItem> types) {
		this.types = types;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(types);
		dest.writeList(brands);
	}

	@Override
	public int describeContents() {
		// Zero declares that no file descriptors are carried in the parcel.
		return 0;
	}

	public static final Creator<ActionFilter> CREATOR = new Creator<ActionFilter>()
	{
		@Override
		public ActionFilter createFromParcel(Parcel in) {
			return new ActionFilter(in);
		}

		@Override
		public ActionFilter[] newArray(int size) {
			return new ActionFilter[size];
		}
	};

	/**
	 * Reprezentuje jeden položku filtru.
	 */
	public static class ActionFilterItem implements Parcelable
	{
		private String name;
		private String code;

		public ActionFilterItem(String code, String name)
		{
			this.code = code;
			this.name = name;
		}

		/**
		 * Items are equal only when both code and name match, and hashCode uses the same pair, so
		 * two items sharing a code but with different names stay distinct in sets and maps.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			ActionFilterItem that = (ActionFilterItem) o;
			return Objects.equals(code, that.code) && Objects.equals(name, that.name);
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		@Override
		public int hashCode() {
			return Objects.hash(code, name);
		}

		/**
		 * Returns only the name, so printing an item or rendering it through string conversion
		 * shows its label rather than its code.
		 */
		@Override
		public String toString() {
			return name;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.code);
			dest.writeString(this.name);
		}

		/**
		 * Reads code before name, mirroring writeToParcel; swapping either side would exchange the
		 * two values.
		 */
		protected ActionFilterItem(Parcel in) {
			this.code = in.readString();
			this.name = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<ActionFilterItem> CREATOR = new Creator<ActionFilterItem>()
		{
			@Override
			public ActionFilterItem createFromParcel(Parcel source) {
				return new ActionFilterItem(source);
			}

			@Override
			public ActionFilterItem[] newArray(int size) {
				return new ActionFilterItem[size];
			}
		};
	}
}
