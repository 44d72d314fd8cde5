// Stand-in for AppLovin MAX's reward of a watched rewarded ad (see
// com.applovin.sdk.AppLovinSdkUtils); the code reads nothing from it.
package com.applovin.mediation;

public class MaxReward {
}
