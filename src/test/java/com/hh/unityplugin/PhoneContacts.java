/*
 * Stands in for the contacts provider once a test registers it under ContactsContract.AUTHORITY.
 * Every query returns the static rows cursor, whatever its URI, projection, selection or order,
 * and the write methods change nothing.
 */
package com.hh.unityplugin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The phone's contacts for the tests: each query answers the rows set here. */
public class PhoneContacts extends ContentProvider {
    /**
     * Null until a test sets it, so a query before then returns null.
     */
    public static MatrixCursor rows;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
