package com.hh.unityplugin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens KakaoTalk through its kakaolink:// scheme.
 */
public class KakaoLink
{
	private static final String KAKAO_LINK_URL = "kakaolink://sendurl";

	private Context context;

	private KakaoLink(Context context)
	{
		this.context = context;
	}

	public static KakaoLink getLink(Context context)
	{
		return new KakaoLink(context);
	}

	/** True when an installed activity handles a KakaoLink intent. */
	public boolean isAvailableIntent()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KAKAO_LINK_URL));
		// MATCH_DEFAULT_ONLY counts only activities whose filter has CATEGORY_DEFAULT, so a
		// handler without that category gives false.
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	/** Each value is sent as a query parameter encoded with the given encoding. */
	public void openKakaoLink(Activity activity, String url, String message, String appId, String appVer, String actionInfo, String encoding)
	{
		try
		{
			String link = KAKAO_LINK_URL
					+ "?url=" + URLEncoder.encode(url, encoding)
					+ "&msg=" + URLEncoder.encode(message, encoding)
					+ "&appid=" + URLEncoder.encode(appId, encoding)
					+ "&appver=" + URLEncoder.encode(appVer, encoding)
					+ "&actioninfo=" + URLEncoder.encode(actionInfo, encoding)
					+ "&encoding=" + URLEncoder.encode(encoding, encoding);
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
		catch (UnsupportedEncodingException e)
		{
			// An unknown encoding name ends here with a stack trace and no activity started; a
			// null value instead throws NullPointerException from URLEncoder, which is not caught.
			e.printStackTrace();
		}
	}
}
