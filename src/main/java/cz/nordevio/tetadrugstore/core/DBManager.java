/*
 * Stores shop records and the paths of cached image files in a local SQLite database. The static
 * from method opens one writable instance for the process, and close releases it. Shop rows have
 * eleven text columns in the order ContainerShopThumb reads by index, and every reader rebuilds a
 * thumb from the cursor columns in that order. One ContentValues object is reused by both insert
 * methods, so calls from several threads would share it. Sorting with collate LOCALIZED follows
 * the Czech locale set on the database.
 */
package cz.nordevio.tetadrugstore.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.nordevio.tetadrugstore.container.ContainerShopThumb;

import java.io.File;
import java.util.Locale;

public class DBManager {

	private DBHelper mHelper;
	private SQLiteDatabase db;
	private ContentValues val;

	private static DBManager mEntity = null;

	/**
	 * Creates the shared instance lazily without synchronization; after close, the next call opens
	 * a new one.
	 */
	public static DBManager from(Context c) {
		if (mEntity == null) {
			mEntity = new DBManager(c);
		}
		return mEntity;
	}

	public static void close() {
		if (mEntity != null) {
			mEntity.mHelper.close();
			mEntity = null;
		}
	}

	public DBManager(Context c) {
		mHelper = new DBHelper(c);
		// On first use getWritableDatabase creates or upgrades the file, running DBHelper.onCreate
		// or onUpgrade before returning.
		db = mHelper.getWritableDatabase();
		// The Czech locale makes collate LOCALIZED order town and region names by Czech rules.
		db.setLocale(new Locale("cs"));
		val = new ContentValues();
	}

	/**
	 * Copies every column of the cursor's current row, by position, into an 11-slot array, so the
	 * query must return all shop columns in table order and no more than eleven. The cursor is not
	 * moved.
	 */
	public ContainerShopThumb getShopThumbByCursorRecord(Cursor c) {
		String[] data = new String[11];
		int i = 0;

		for (String f : c.getColumnNames()) {
			data[i++] = c.getString(c.getColumnIndex(f));
		}

		return new ContainerShopThumb(data);
	}

	public void dropShopThumbs() {
		// The where clause "1" matches every row, which empties the table.
		db.delete(DBHelper.ShopThumbTable, "1", null);
	}

	public void insert(ContainerShopThumb[] shops) {

		// A null array does nothing; each shop is inserted on its own, outside a transaction.
		if (shops != null) {

			for (ContainerShopThumb shop : shops) {
				insert(shop);
			}

		}

	}

	public void insert(ContainerShopThumb shop) {

		val.clear();

		// Column names follow the index order of ContainerShopThumb; slot 10, TOWN_CLEAR, has no
		// getter there.
		String fields[] = new String[11];
		fields[0] = "ICO";
		fields[1] = "CODEPRO";
		fields[2] = "COMPANY_NAME";
		fields[3] = "STREET";
		fields[4] = "TOWN";
		fields[5] = "ZIP";
		fields[6] = "REGION";
		fields[7] = "GPS";
		fields[8] = "GPS_LATITUDE";
		fields[9] = "GPS_LONGITUDE";
		fields[10] = "TOWN_CLEAR";

		String[] values = shop.getAll();
		for (int i = 0; i < values.length; i++) {
			// Null values are stored as empty strings. An array longer than eleven overruns
			// fields, and columns past a shorter array's end stay null.
			val.put(fields[i], values[i] == null ? "" : values[i]);
		}

		db.insert(DBHelper.ShopThumbTable, null, val);

	}

	/**
	 * Returns each shop whose column what contains which as a substring, sorted by town, or null
	 * rather than an empty array when none match. For example, what "TOWN" with which "Brno"
	 * searches for %Brno%.
	 */
	public ContainerShopThumb[] getAllThumbsBy(String what, String which) {
		Cursor c;
		ContainerShopThumb[] out = null;

		// the searched value is bound as an argument, the column name is not
		c = db.rawQuery("select * from " + DBHelper.ShopThumbTable + " where "
				+ what + " like ? order by TOWN collate LOCALIZED;",
				new String[] { "%" + which + "%" });

		if (c.moveToFirst()) {
			out = new ContainerShopThumb[c.getCount()];

			for (int i = 0; i < out.length; i++) {
				out[i] = getShopThumbByCursorRecord(c);
				c.moveToNext();
			}

		}
		c.close();

		return out;
	}

	/**
	 * String.valueOf turns a null argument into the text "null", so it matches no missing value.
	 * Only the first matching row is returned, or null.
	 */
	public ContainerShopThumb getShopThumbByICOandCODEPRO(String ICO,
			String CODEPRO) {
		Cursor c;
		ContainerShopThumb out = null;

		c = db.query(DBHelper.ShopThumbTable, null, "ICO=? and CODEPRO=?",
				new String[] { String.valueOf(ICO), String.valueOf(CODEPRO) },
				null, null, null);

		if (c.moveToFirst()) {
			out = getShopThumbByCursorRecord(c);
		}
		c.close();

		return out;
	}

	public boolean isAnyShopThumb() {
		boolean isTuple = false;

		Cursor c = db.query(DBHelper.ShopThumbTable, null, null, null, null,
				null, null);

		if (c.moveToFirst()) {
			isTuple = true;
		}
		c.close();
		return isTuple;
	}

	/**
	 * Returns the distinct regions in Czech order. With no shops the array is empty and the loop
	 * never reads the unpositioned cursor.
	 */
	public String[] getAllRegions() {
		Cursor c;
		String[] out;

		c = db.query(true, DBHelper.ShopThumbTable,
				new String[] { "REGION" }, null, null, null, null,
				"REGION collate LOCALIZED", null);

		out = new String[c.getCount()];

		c.moveToFirst();
		for (int i = 0; i < out.length; i++) {
			out[i] = c.getString(0);
			c.moveToNext();
		}
		c.close();

		return out;
	}

	/**
	 * Returns an open cursor already on its first row, which the caller must close, or null when
	 * the table is empty.
	 */
	public Cursor getShopThumbsCursor() {
		Cursor c = db.query(DBHelper.ShopThumbTable, null, null, null, null,
				null, null);

		if (!c.moveToFirst()) {
			c.close();
			c = null;
		}

		return c;
	}

	/**
	 * Column 0 is PATH, the table's only column. Returns null rather than an empty array when no
	 * path is recorded.
	 */
	public String[] getCachedImagePaths() {
		Cursor c;
		String[] paths = null;

		c = db.query(DBHelper.CachedImagePathTable, null, null, null, null,
				null, null);

		if (c.moveToFirst()) {
			paths = new String[c.getCount()];

			for (int i = 0; i < paths.length; i++) {
				paths[i] = c.getString(0);
				c.moveToNext();
			}
		}
		c.close();

		return paths;
	}

	public void writeCachedImagePath(String path) {
		val.clear();

		val.put("PATH", path);

		db.insert(DBHelper.CachedImagePathTable, null, val);
	}

	/**
	 * Deletes each recorded file and then clears the table; a failed file delete is not reported
	 * and its row is still removed. An empty table leaves everything unchanged.
	 */
	public void resetCachedImagePaths() {
		Cursor c = db.query(DBHelper.CachedImagePathTable, null, null, null,
				null, null, null);

		if (c.moveToFirst()) {

			for (int i = 0; i < c.getCount(); i++) {
				File f = new File(c.getString(c.getColumnIndex("PATH")));
				f.delete();

				c.moveToNext();
			}

			db.delete(DBHelper.CachedImagePathTable, "1", null);
		}
		c.close();

	}

	private static class DBHelper extends SQLiteOpenHelper {

		private static final String DBName = "TetaDrugstoreDatabase";

		private static final String ShopThumbTable = "TetaShopThumbs";

		private static final String CachedImagePathTable = "TetaCachedImagePath";

		public DBHelper(Context context) {
			// Version 8. A database at an older version runs onUpgrade, which drops and recreates
			// both tables, losing saved shops and image paths while the image files stay on disk.
			super(context, DBName, null, 8);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// Column order here is the order getShopThumbByCursorRecord reads back with select *.
			String statement = "create table " + ShopThumbTable
					+ " (ICO text, " + "CODEPRO text, "
					+ "COMPANY_NAME text, " + "STREET text, " + "TOWN text, "
					+ "ZIP text, " + "REGION text, " + "GPS text, "
					+ "GPS_LATITUDE text, " + "GPS_LONGITUDE text, "
					+ "TOWN_CLEAR text);";

			db.execSQL(statement);

			statement = "create table " + CachedImagePathTable + " (PATH text);";

			db.execSQL(statement);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// drop all tables
			db.execSQL("DROP TABLE IF EXISTS " + ShopThumbTable);
			db.execSQL("DROP TABLE IF EXISTS " + CachedImagePathTable);
			onCreate(db);
		}

	}

}
