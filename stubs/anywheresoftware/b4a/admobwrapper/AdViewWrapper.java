// Stand-in for the ad network's rewarded video ad (no ad service here): LoadAd makes an ad ready and
// raises <event>_receivead; Show raises <event>_adopened, <event>_rewarded and <event>_adclosed.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static class RewardedVideoAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/**
		 * Ready at once, unlike a network-loaded ad.
		 */
		public void LoadAd(String adUnitId) {
			ready = true;
			ba.raiseEvent(this, eventName + "_receivead");
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			ready = false;
			ba.raiseEvent(this, eventName + "_adopened");
			ba.raiseEvent(this, eventName + "_rewarded", (Object) null);
			ba.raiseEvent(this, eventName + "_adclosed");
		}
	}
}
