/*
 * Checks that reaching 100 % while charging makes the device's service speak the saved full-charge
 * row, with its #电量# placeholder replaced by the level. The test switches TTS on in prefs and
 * saves the row. It then drives BatteryDevice from 99 % unplugged, through plug-in, to 100 %
 * charging. Finally it reads the service's TextToSpeech through its Robolectric shadow.
 */
package com.ixledex.battery.tts;

import static org.junit.Assert.assertEquals;

import com.ixledex.battery.battery.BatteryDevice;
import com.ixledex.battery.bean.TtsSettingBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

import rikka.shizuku.PrefsHelper;

/**
 * instrumentedPackages makes Robolectric instrument the classes of these two packages too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.ixledex.battery", "rikka.shizuku"})
public class FullChargeSpeechTest {
    private final BatteryDevice device = new BatteryDevice();

    @After
    public void stop() {
        // @After runs even when the test fails, so the device is stopped in every case.
        device.stop();
    }

    @Test
    public void fullChargeSpeaksTheFullRowWithTheLevelFilledIn() throws Exception {
        PrefsHelper.getInstance().putBoolean("tts_setting", true);
        TtsSettingBean full = new TtsSettingBean();
        full.setSpKey("tts_max_level");
        full.setTitle("电量充满语音播报");
        full.setContent("电量#电量#,请拔掉充电器");
        full.setLevel(-1);
        full.setOpen(true);
        full.setCheck(true);
        full.save();

        device.battery(99, false, 0);
        device.startService();
        device.seconds(1);
        device.plugIn(1500);
        device.seconds(2);
        device.battery(100, true, 1500);
        device.seconds(2);

        // The TextToSpeech sits in a field named tts, found by reflection on the service's class;
        // renaming it breaks this test.
        Field field = device.service.getClass().getDeclaredField("tts");
        field.setAccessible(true);
        ShadowTextToSpeech tts = Shadow.extract(field.get(device.service));
        // "#电量#" is replaced by "100%".
        assertEquals("电量100%,请拔掉充电器", tts.getLastSpokenText());
    }
}
