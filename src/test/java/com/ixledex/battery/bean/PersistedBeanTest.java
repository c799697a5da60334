/*
 * Saves a TtsSettingBean and an IsLandSetConfig and reads them back. A TTS setting is found by its
 * sp key, with null for any key never saved, while getValueNotNull hands out defaults until a
 * saved value replaces them.
 */
package com.ixledex.battery.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistedBeanTest {

    @Test
    public void savedSettingsComeBackUnderTheirKeyAndDefaultsFillTheRest() {
        // Nothing is saved yet, so the lookup gives null rather than a default.
        assertNull(new TtsSettingBean().getValue("tts_charge_level_1"));

        TtsSettingBean setting = new TtsSettingBean();
        setting.setSpKey("tts_charge_level_1");
        setting.setContent("当前电量已充到#电量#");
        setting.setLevel(80);
        setting.setCheck(true);
        setting.save();

        TtsSettingBean read = new TtsSettingBean().getValue("tts_charge_level_1");
        assertEquals(80, read.getLevel());
        // The #电量# placeholder comes back as stored.
        assertEquals("当前电量已充到#电量#", read.getContentNoCover());
        assertTrue(read.isCheck());
        assertNull(new TtsSettingBean().getValue("tts_discharge_level_1"));

        IsLandSetConfig island = new IsLandSetConfig().getValueNotNull();
        assertEquals(20, island.getTopMargin());
        island.setLeftProgress(55);
        island.save();
        assertEquals(55, new IsLandSetConfig().getValueNotNull().getLeftProgress());
    }
}
