/*
 * Tests main's equalizer panel under Robolectric. Two shadows give effects control and a five-band
 * equalizer with no presets, and deviceLevels then gives the equalizer a level range and band
 * frequencies and makes main read them again through pause and resume. One test covers the reward
 * dialog that unlocks the panel, keeps other buttons and keys inert while the panel is open, and
 * checks that saved settings are restored after a resume. The other maps each bar's value to a
 * band level, with the bars reversed against the bands.
 */
package com.video.youtube.forward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;

@Config(shadows = { EqualizerTest.ControlledEffect.class, EqualizerTest.ControlledEqualizer.class })
public class EqualizerTest extends AppTestBase {
	/** Robolectric's effects never have control; these have, as on a device where no other app holds it. */
	@Implements(AudioEffect.class)
	public static class ControlledEffect extends ShadowAudioEffect {
		@Implementation
		protected boolean native_hasControl() {
			return true;
		}
	}

	@Implements(Equalizer.class)
	public static class ControlledEqualizer extends ControlledEffect {
		@Override
		protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
			// The first int of the request names the parameter and is read in native byte order.
			int p = param.order(ByteOrder.nativeOrder()).getInt(0);
			boolean known = p == Equalizer.PARAM_NUM_BANDS || p == Equalizer.PARAM_GET_NUM_OF_PRESETS;
			// Answers only two defaults, 5 bands and 0 presets, packed as a short; any other
			// parameter gets no default.
			return known ? Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) (p == Equalizer.PARAM_NUM_BANDS ? 5 : 0)))) : Optional.empty();
		}
	}

	private static Equalizer effect() throws Exception {
		// Reaches the platform Equalizer held in the private eq field of main's equalizer wrapper.
		java.lang.reflect.Field eq = main._equalizer.getClass().getDeclaredField("eq");
		eq.setAccessible(true);
		return (Equalizer) eq.get(main._equalizer);
	}

	/** Gives the device's equalizer a level range of -1500 to 1500 and bands of 60 to 300 Hz, then resumes. */
	private void deviceLevels() throws Exception {
		// The level range is two shorts in native order, minimum first: -1500 then 1500.
		effect().setParameter(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE),
				ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500).array());
		for (int band = 0; band < 5; band++)
			effect().setParameter(new int[] { Equalizer.PARAM_CENTER_FREQ, band }, new int[] { (band + 1) * 60000 });
		controller.pause().resume();
		idle();
	}

	@Test
	public void rewardUnlocksTheEqualizerWhoseSettingsAreSavedAndRestored() throws Exception {
		main m = start();
		// The first answer is No, so no reward is given and the panel stays hidden.
		answer(AlertDialog.BUTTON_NEGATIVE);
		click(m.findViewById(R.id.button2));
		assertEquals("Free Reward", shadowOf(lastDialog()).getTitle().toString());
		assertEquals("Watch a video to enable the Equalizer?", shadowOf(lastDialog()).getMessage().toString());
		assertFalse(main._equalizerrewarded);
		assertFalse(m._eqpnl.getObject().isShown());

		answer(AlertDialog.BUTTON_POSITIVE);
		click(m.findViewById(R.id.button2));
		assertEquals("You are rewarded!", lastToast());
		assertTrue(main._equalizerrewarded);
		assertFalse(m._rewardedad.getReady());
		click(m.findViewById(R.id.button2));
		assertTrue(m._eqpnl.getObject().isShown());

		// While the panel is open, buttons 1, 2 and 4 and the menu and back keys open no new
		// dialog and do not finish the screen.
		AlertDialog before = lastDialog();
		click(m.findViewById(R.id.button1));
		click(m.findViewById(R.id.button2));
		click(m.findViewById(R.id.button4));
		m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertSame(before, lastDialog());
		assertFalse(m.isFinishing());

		deviceLevels();
		// The bar's max is the width of the range, 1500 - (-1500) = 3000, and its middle, 1500,
		// stands for level 0.
		assertEquals(3000, m._eqband1.getObject().getMax());
		assertEquals(1500, m._eqband1.getObject().getProgress());
		m._eqband1.setValue(1200);
		click(m._eqoncb.getObject());
		assertTrue(effect().getEnabled());
		click(m._eqbtndone.getObject());
		assertFalse(m._eqpnl.getObject().isShown());
		assertTrue(Common.File.Exists(Common.File.getDirInternal(), "EQSettings.map"));

		// These changes are not saved with Done, so the resume reloads 1200 and the checked box
		// from the file.
		m._eqband1.setValue(2000);
		m._eqoncb.setChecked(false);
		controller.pause().resume();
		idle();
		assertEquals(1200, m._eqband1.getObject().getProgress());
		// Bar 1 drives band 4: 1200 - 1500 = -300.
		assertEquals(-300, effect().getBandLevel((short) 4));
		assertTrue(m._eqoncb.getChecked());
	}

	@Test
	public void barsDriveTheBandsInReverseOrderAroundTheMiddle() throws Exception {
		main m = start();
		deviceLevels();
		SeekBarWrapper[] bars = { m._eqband1, m._eqband2, m._eqband3, m._eqband4, m._eqband5 };
		LabelWrapper[] levels = { m._eqb1lbl, m._eqb2lbl, m._eqb3lbl, m._eqb4lbl, m._eqb5lbl };
		LabelWrapper[] names = { m._eqlbl1, m._eqlbl2, m._eqlbl3, m._eqlbl4, m._eqlbl5 };
		for (int i = 0; i < 5; i++) {
			assertEquals("Band" + (i + 1) + " - " + (5 - i) * 60 + " Hz", names[i].getObject().getText().toString());
			// For example, i = 2 sets 1400, which gives level -100 on band 2 and the label "Band3
			// - 180 Hz".
			bars[i].setValue(i * 700);
			assertEquals(String.valueOf(i * 700 - 1500), levels[i].getObject().getText().toString());
			assertEquals(i * 700 - 1500, effect().getBandLevel((short) (4 - i)));
		}
	}
}
