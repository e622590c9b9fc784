// Replacement for the EQlib library: hands on to android.media.audiofx.Equalizer.
package com.stevel05.EQlib;

import android.media.audiofx.Equalizer;
import android.util.Log;

public class EQlib {
	private Equalizer eq;

	public boolean IsAvailable() {
		return android.os.Build.VERSION.SDK_INT >= 9;
	}

	public boolean IsInitialized() {
		return eq != null;
	}

	/** Attaches to the audio session; without an equalizer on the device it stays uninitialized. */
	public void Initialize2(int priority, int audioSession) {
		try {
			eq = new Equalizer(priority, audioSession);
		} catch (RuntimeException e) {
			Log.w("EQlib", e);
			eq = null;
		}
	}

	public boolean HasControl() {
		return eq.hasControl();
	}

	public int GetCenterFreq(short band) {
		return eq.getCenterFreq(band);
	}

	public short[] GetBandLevelRange() {
		return eq.getBandLevelRange();
	}

	public void SetBandLevel(short band, short level) {
		eq.setBandLevel(band, level);
	}

	public short GetBandLevel(short band) {
		return eq.getBandLevel(band);
	}

	public void Enable(boolean enabled) {
		eq.setEnabled(enabled);
	}

	public void Release() {
		eq.release();
		eq = null;
	}
}
