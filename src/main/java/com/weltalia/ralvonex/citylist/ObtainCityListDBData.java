package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ObtainCityListDBData {
	/**
	 * Directory holding city.db: the app's data directory, for example
	 * "/data/data/com.weltalia.ralvonex". The constructor sets it from the context.
	 */
	public static String DB_DIR;
	private final int BUFFER_SIZE = 400000;
	private Context context;
	private SQLiteDatabase database;

	public ObtainCityListDBData(Context context) {
		this.context = context;
		DB_DIR = context.getApplicationInfo().dataDir;
	}

	/**
	 * Copies assets/databases/city.db to dbDir only when dbDir does not exist yet, then opens it.
	 * Otherwise, or on any I/O failure, it returns null.
	 */
	private SQLiteDatabase copyDatabase(String dbDir) {
		InputStream is = null;
		File file = new File(dbDir);
		if (!file.exists()) {
			try {
				is = context.getResources().getAssets().open("databases/city.db");

				if (is == null) {
					return null;
				}
			} catch (IOException e) {
				e.printStackTrace();

				return null;
			}

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(dbDir);

				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// Reads up to 400000 bytes per pass until the stream ends.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				
				
				fos.close();
				is.close();
				return SQLiteDatabase.openOrCreateDatabase(dbDir, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public void initDatabase() {

		if (!new File(DB_DIR + "/" + "city.db", "city.db").exists()) {
			database = copyDatabase(DB_DIR + "/" + "city.db");
		}
	}

	public void closeDatabase() {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}
}
