/* Stand-in for the AdPOPcorn ad SDK's reward item type (the SDK is not served here). */
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornRewardItem {
    String getCampaignKey();

    String getCampaignTitle();

    long getRewardQuantity();

    String getCV();

    String getRTID();
}
