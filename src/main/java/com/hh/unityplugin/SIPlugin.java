/*
 * Static helpers that a Unity script calls with its activity. GetContact reads every phone row
 * from the contacts provider and returns the rows to Unity as one delimited string. SendToKakao
 * shares a message through KakaoLink and reports success as a boolean.
 */
package com.hh.unityplugin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.unity3d.player.UnityPlayer;

public class SIPlugin extends Activity
{
	private static String encoding = "UTF-8";

	public static void GetContact(Activity _activity)
	{
		Context mContext= _activity.getApplicationContext();
		ContentResolver cr = mContext.getContentResolver();
		Uri ContactsUri =ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String disName=ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
		String numName=ContactsContract.CommonDataKinds.Phone.NUMBER;
		String typeName=ContactsContract.CommonDataKinds.Phone.TYPE;
		String[] projection = { disName, numName, typeName};

		// Queries with no selection and the default sort order. A null cursor skips the loop, so
		// the result is NULL.
		Cursor cur = cr.query(ContactsUri, projection, null, null, null);
		StringBuffer resultCont = new StringBuffer();
		if (cur != null)
		{
			// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
			// runs.
			cur.moveToFirst();
			while(!cur.isAfterLast())
			{
				String name = cur.getString(0);
				String phone = cur.getString(1);
				cur.getString(2);
				// Rows whose number is null or an empty string are dropped.
				if( phone != null && phone.length() > 0 )
				{
					resultCont.append(name);
					resultCont.append("||");
					resultCont.append(phone);
					resultCont.append("##");
				}
				cur.moveToNext();
			}
			cur.close();
		}
		// Kept rows are joined as name||phone##, e.g. two rows give "A||123##B||456##". When no
		// row was kept, Unity receives the literal text NULL instead of an empty string.
		String strRet = "NULL";

		if( resultCont.length() > 0 )
		{
			strRet = resultCont.toString();
		}

		UnityPlayer.UnitySendMessage("ContactMgr", "OnContactResult", strRet);

	}


	public static boolean SendToKakao(Activity _activity, String strURL, String strMsg, String strActionInfo)
	{

		KakaoLink kl = KakaoLink.getLink(_activity.getApplicationContext());

		// Returns false without sending when the link intent is unavailable, or when looking up
		// this package's version name throws.
		if(kl.isAvailableIntent())
		{
			try 
			{
				//. 1. URL 포함한 메세지
				kl.openKakaoLink(_activity, strURL, strMsg, _activity.getPackageName(), _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0).versionName, strActionInfo, encoding);

				return true;
			} 
			catch (PackageManager.NameNotFoundException e) 
			{

				e.printStackTrace();
			}
		}
		return false;
	}
}
