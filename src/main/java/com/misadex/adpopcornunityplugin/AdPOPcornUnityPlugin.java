/*
 * Static entry points that a Unity script calls to drive the AdPOPcorn offerwall and ADBrix
 * tracking libraries, with listeners that relay library events back to Unity. Most entry points
 * wrap the library call in a Runnable handed to the current Unity activity's runOnUiThread. That
 * runs the call at once when already on the UI thread and otherwise queues it, so the method may
 * return before the call happens. The two listener setters instead call straight through on the
 * caller's thread. Two static listener objects, created once with the class, turn library
 * callbacks into UnitySendMessage calls to the Unity object named AdpopcornPlugin.
 */
package com.misadex.adpopcornunityplugin;

import android.graphics.Bitmap;
import android.util.Log;

import com.igaworks.adbrixtracersdk.interfaces.ADBrixManager;
import com.igaworks.adpopcorn.interfaces.AdPOPcornLauncher;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItem;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornRewardItemCallbackListener;
import com.igaworks.adpopcorn.interfaces.IRequestGetPopiconResult;
import com.unity3d.player.UnityPlayer;

public class AdPOPcornUnityPlugin {

	/** IGAW Truck Tag */
	static final String IGAW_TAG = "IGAW_QA";
	/** 디버깅 로그 메시지 앞에 붙는 태그 */
	static final String SUB_TAG = "unityPlugin:: ";


	/** ADPOPCORN */
	static IAdPOPcornEventListenerForUnity apListener = new IAdPOPcornEventListenerForUnity();
	/**
	 * Single shared instances: every call to a listener setter registers these same objects rather
	 * than new ones.
	 */
	static IAdPOPcornClientRewardEventListenerForUnity crListener = new IAdPOPcornClientRewardEventListenerForUnity();


	/* ##################### ADPOPCORN ##################### */
	// ADMIN
	public static void initAdpopcorn()
	{
		// Inside one task the three calls run in this order: init with the current activity, the
		// Unity platform flag, then the asset resource path. UnityPlayer.currentActivity is read
		// when the task runs, not when this method is called.
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				Log.d(IGAW_TAG, SUB_TAG + "initAdpopcorn");
				AdPOPcornLauncher.initAdPOPcorn(UnityPlayer.currentActivity);
				AdPOPcornLauncher.isUnityPlatfrom(true);
				AdPOPcornLauncher.save_resource_path(UnityPlayer.currentActivity, "assets");
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}	

	public static void setUsn(String usn)
	{
		// The string is captured by the Runnable and reaches the library only when the UI thread
		// runs the task.
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				AdPOPcornLauncher.setUsn(UnityPlayer.currentActivity, usn);
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	// AdPOPate
	@Deprecated
	public static void showPopicon()
	{
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				Log.d(IGAW_TAG, SUB_TAG + "showPopicon");
				AdPOPcornLauncher.showPopicon(UnityPlayer.currentActivity);
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	// AdPOPcorn
	public static void openOfferwall()
	{
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				Log.d(IGAW_TAG, SUB_TAG + "openOfferwall");
				AdPOPcornLauncher.openOfferWall(UnityPlayer.currentActivity);
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	// ADPOPCORN. Event Listener
	public static void setAdpopcornEventListner()
	{
		// Runs on the calling thread, unlike the posted methods. The log shows the listener's
		// default toString, which identifies the registered instance.
		Log.d(IGAW_TAG, SUB_TAG + "set adpopcorn listener : " + apListener);
		AdPOPcornLauncher.setAdEventListener(UnityPlayer.currentActivity, apListener);
	}
	public static void didGiveRewardItemForUnity(String cv, String rewardkey)
	{
		// Passes cv and rewardkey unchanged. These are the values onGetRewardInfo sends to Unity
		// in its cv= and rewardkey= fields. The library's answer arrives later in
		// onDidGiveRewardItemResult.
		Runnable runable = new Runnable() {
			
			@Override
			public void run() {	
				AdPOPcornLauncher.didGiveRewardItemForUnityPlugin(UnityPlayer.currentActivity, cv, rewardkey);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
		
	}
	public static void setClientRewardEventListener()
	{
		// Registers crListener directly on the calling thread. Its callbacks carry reward lookups
		// and give-reward results to Unity.
		Log.d(IGAW_TAG, SUB_TAG + "set adpopcorn rListener : " + crListener);
		AdPOPcornLauncher.setClientRewardListener(UnityPlayer.currentActivity, crListener);
	}

	
	
	/* ##################### ADBRIX ##################### */
	// ADMIN
	
	public static void adbrixStartSession()
	{
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				Log.d(IGAW_TAG, SUB_TAG + "startSession");
				// startSession takes the current activity as read at run time, while endSession
				// below takes no argument.
				ADBrixManager.startSession(UnityPlayer.currentActivity);
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixEndSession()
	{
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
				Log.d(IGAW_TAG, SUB_TAG + "endSession");
				ADBrixManager.endSession();
			}
		};
		//AdPOPcorn SDK의 메서드를 Main UI Thread에서 호출되게 합니다.
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}
	
	// EVENT
	public static void adbrixFirstTimeExperience(String name){
		// Each event method comes as a one-argument and a two-argument overload. The second string
		// is passed to the library call alongside the name.
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.firstTimeExperience(name);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixFirstTimeExperience(String name, String param){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.firstTimeExperience(name, param);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixRetention(String name){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.retention(name);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixRetention(String name, String param){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.retention(name, param);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixBuy(String name){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.buy(name);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixBuy(String name, String param){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.buy(name, param);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	// SETTING
	public static void adbrixSetUserID(String userId){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.setUserId(userId);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	public static void adbrixSetAge(int age){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		// Age and gender are forwarded as raw ints, with no range check in this class.
	    		ADBrixManager.setAge(age);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}
	
	public static void adbrixSetGender(int gender){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.setGender(gender);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}
	
	public static void adbrixSetDemographic(String key, String value){
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		ADBrixManager.setDemographic(key, value);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
	}

	// ADBRIX AD HOC
	public static void adbrixShowAD(String name){
		
		final Runnable runable = new Runnable() {
			@Override
			public void run() {
	    		// showAD receives both the name and the activity current at the moment the task
	    		// runs.
	    		ADBrixManager.showAD(name, UnityPlayer.currentActivity);
			}
		};
		UnityPlayer.currentActivity.runOnUiThread(runable);
		
	}
	
	
	
	

	/* ##################### LISTENER ##################### */
	
	static class IAdPOPcornEventListenerForUnity implements IAdPOPcornEventListener
	{
		
		/**
		 * Each of the four close or complete callbacks sends an empty string to the matching
		 * ForUnity method. The Unity side learns only that the event happened.
		 */
		@Override
		public void OnCompletedEvent() {
			UnityPlayer.UnitySendMessage("AdpopcornPlugin", "OnCompletedEventForUnity", "");
		}
			
		@Override
		public void OnClosedOfferWallPage() {
			UnityPlayer.UnitySendMessage("AdpopcornPlugin", "OnClosedOfferWallPageForUnity", "");
		}
			
		@Override
		public void OnClosedCouponWindow() {
			UnityPlayer.UnitySendMessage("AdpopcornPlugin", "OnClosedCouponWindowForUnity", "");
		}
			
		@Override
		public void OnClosedAdPage(){
			UnityPlayer.UnitySendMessage("AdpopcornPlugin", "OnClosedAdPageForUnity", "");
		}
			
		// AdPOPate S
		@Override
		public void OnClickedPopicon(){
			
		}	
		
		/**
		 * The popicon callbacks, this one and its neighbours, have empty bodies, so popicon
		 * clicks, info and request results are not forwarded to Unity.
		 */
		@Override
		public void Onpopicon_info(String str, Bitmap buttonImage)
		{
			
		}
		
		// AdPOPate E
		@Override
		public void OnRequestedGetPopicon(IRequestGetPopiconResult iRequestGetPopiconResult)
		{
			
		}	
			
		
	}
	
	/**
	 * Receives reward lookup and give-reward results from the library and forwards them to Unity
	 * as plain strings.
	 */
	static class IAdPOPcornClientRewardEventListenerForUnity implements IAdPOPcornRewardItemCallbackListener 
	{
		@ Override
		public void onGetRewardInfo(boolean boolSuccess,String rewardReqCode,IAdPOPcornRewardItem[] rewardList) {
			//TODO : 유저의 리워드 아이템을 조회한 결과를 처리해 주시는 부분입니다.
			if(boolSuccess)
			{
				// An empty list on success only logs, so Unity gets no message for it;
				// rewardReqCode is not used in either branch.
				if(rewardList.length == 0) {
					Log.d("", "지급할 리워드가 없습니다.");
				} else {
							
					Log.d("ApUnityPlugin",	"리워드 있음.");
					// Each reward item becomes its own UnitySendMessage call, so Unity receives
					// one message per item rather than one batch.
					for (IAdPOPcornRewardItem rewardItem : rewardList) {
	
						// 유니티로 리워드 정보 전송.
						String rewardInfo = "campaignkey="+ rewardItem.getCampaignKey() + "&" +
									"campaignname="+ rewardItem.getCampaignTitle() + "&" +
									"quantity="+ rewardItem.getRewardQuantity() + "&" + 
									"cv="+ rewardItem.getCV() + "&"+ 
									"rewardkey="+ rewardItem.getRTID();
						
						Log.d("ApUnityPlugin",	"rewardItem info : " + rewardInfo);
						UnityPlayer.UnitySendMessage("AdpopcornPlugin","OnGetRewardInfoForUnity", rewardInfo);
					}
				}
			}
			else
			{
				// On failure nothing is sent to Unity, so the Unity side gets no callback for that
				// lookup.
				Log.e( "ApUnityPlugin" ,"애드팝콘 리워드 조회에 실패했습니다." );
			}
		}
		
		@ Override
		public void onDidGiveRewardItemResult(boolean boolSuccess,String responseCode,int countOfCompletedRewardKey,String completedRewardKeyLists) {
			//TODO : 전달된 리워드 인정 완료를 처리해 주시는 부분입니다.
			
			String ret = String.valueOf(boolSuccess);
			// Only boolSuccess reaches Unity, as the text "true" or "false". responseCode, the
			// completed-key count and the key list are not passed on.
			UnityPlayer.UnitySendMessage("AdpopcornPlugin","OnDidGiveRewardItemRequestResultForUnity", ret);
		}
			
	}
}
