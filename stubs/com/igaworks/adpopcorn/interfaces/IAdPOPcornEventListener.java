/* Stand-in for the AdPOPcorn ad SDK's event listener type (the SDK is not served here). */
package com.igaworks.adpopcorn.interfaces;

import android.graphics.Bitmap;

public interface IAdPOPcornEventListener {
    void OnCompletedEvent();

    void OnClosedOfferWallPage();

    void OnClosedCouponWindow();

    void OnClosedAdPage();

    void OnClickedPopicon();

    void Onpopicon_info(String str, Bitmap buttonImage);

    void OnRequestedGetPopicon(IRequestGetPopiconResult result);
}
