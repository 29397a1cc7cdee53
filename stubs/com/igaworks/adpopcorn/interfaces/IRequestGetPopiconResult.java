/* Stand-in for the AdPOPcorn ad SDK's popicon result type (the SDK is not served here). */
package com.igaworks.adpopcorn.interfaces;

public interface IRequestGetPopiconResult {
}
