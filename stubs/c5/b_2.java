// Stand-in for the ad SDK's InterstitialAdLoadCallback (obfuscated name): a load hands a c5.a_2 to onLoaded or a
// u4.j_2 to onLoadFailed.
package c5;

public abstract class b_2 extends interstitial.AdLoadHandler {
}
