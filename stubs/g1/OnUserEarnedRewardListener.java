/* Stand-in for the Google Mobile Ads SDK: hears the reward that a rewarded ad pays. */
package g1;

import b2.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
