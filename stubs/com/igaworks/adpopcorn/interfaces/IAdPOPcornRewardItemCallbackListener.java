/* Stand-in for the AdPOPcorn ad SDK's reward listener type (the SDK is not served here). */
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornRewardItemCallbackListener {
    void onGetRewardInfo(boolean isSuccess, String resultCode, IAdPOPcornRewardItem[] rewardList);

    void onDidGiveRewardItemResult(boolean isSuccess, String resultCode, int completedCount, String completedRewardKeys);
}
