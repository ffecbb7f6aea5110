// Stand-in for the ad SDK's ad click listener (renamed).
package ads;

public interface AdClickListener {
    void onAdClicked();
}
