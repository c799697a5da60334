/*
 * Robolectric checks of the generated data binding code. The first test collects every layout that
 * DataBinderMapperImpl knows and inflates each one with a themed inflater. It then checks the
 * binding's class, its root and every public view field. The second test checks that the cards of
 * the charge and discharge fragments expose the bindings of the layouts they hold.
 */
package com.ixledex.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixledex.battery.databinding.CustomBatteryUserBinding;
import com.ixledex.battery.databinding.CustomCaptionBinding;
import com.ixledex.battery.databinding.CustomChangeCompleteBinding;
import com.ixledex.battery.databinding.CustomChangeSpeedBinding;
import com.ixledex.battery.databinding.CustomChangeStatueBinding;
import com.ixledex.battery.databinding.CustomDischargeCpuBinding;
import com.ixledex.battery.databinding.CustomExpectTimeBinding;
import com.ixledex.battery.databinding.CustomLossBinding;
import com.ixledex.battery.databinding.FragmentChargeUiBinding;
import com.ixledex.battery.databinding.FragmentDischargeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the data binder mapper names inflates through DataBindingUtil into the mapper's
 * binding class, with each view the binding exposes found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Builds the expected implementation class from a layout name, e.g. fragment_charge_ui gives
     * com.ixledex.battery.databinding.FragmentChargeUiBindingImpl.
     */
    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder("com.ixledex.battery.databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("BindingImpl").toString();
    }

    /**
     * Inflating through a set-up AppCompatActivity wrapped in AppTheme lets the theme attributes
     * the layouts reference resolve.
     */
    private static LayoutInflater themedInflater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    }

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        LayoutInflater inflater = themedInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        List<String> layouts = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // getLayoutId returns 0 for a tag the mapper does not know, so only layouts with a
            // binding are collected; "layout/<name>_0" is the tag data binding gives a layout's
            // root view.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != 0) {
                layouts.add(field.getName());
            }
        }
        // The count pins the mapper to 67 layouts, so adding or removing a binding layout means
        // changing this number.
        assertEquals(67, layouts.size());

        for (String layout : layouts) {
            int id = R.layout.class.getField(layout).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout, binding);
            // The runtime class must be the generated Impl subclass, not the abstract binding type
            // the caller sees.
            assertEquals(layout, bindingClassName(layout), binding.getClass().getName());
            assertNotNull(layout, binding.getRoot());
            // getBinding on the root returning this same object shows the binding is attached to
            // its root view.
            assertSame(layout, binding, DataBindingUtil.getBinding(binding.getRoot()));

            // The public view fields are declared on the abstract binding class, the Impl's
            // superclass, so that class's declared fields are read.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    // A null field means a view with an id the binding expects is missing from the
                    // inflated layout.
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                    assertTrue(layout + "." + field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
            // Runs executeBindings, with every variable still unset.
            binding.executePendingBindings();
        }
    }

    /**
     * Each card of fragment_charge_ui holds its content binding. Setting the loss card's lossText
     * and reading it back through tv_loss shows that the binding's field is the very view inside
     * that card.
     */
    @Test
    public void chargeAndDischargeCardsHoldTheirContentBindings() {
        LayoutInflater inflater = themedInflater();
        FragmentChargeUiBinding charge = DataBindingUtil.inflate(inflater, R.layout.fragment_charge_ui, null, false);
        assertTrue(charge.statueCard.getContentBinding() instanceof CustomChangeStatueBinding);
        assertTrue(charge.expectTimeCard.getContentBinding() instanceof CustomExpectTimeBinding);
        assertTrue(charge.speedCard.getContentBinding() instanceof CustomChangeSpeedBinding);
        assertTrue(charge.completeCard.getContentBinding() instanceof CustomChangeCompleteBinding);
        assertTrue(charge.batteryUseCard.getContentBinding() instanceof CustomBatteryUserBinding);
        assertTrue(charge.captionCard.getContentBinding() instanceof CustomCaptionBinding);
        CustomLossBinding loss = charge.lossCard.getContentBinding();
        loss.lossText.setText("1%");
        assertEquals("1%", ((TextView) loss.getRoot().findViewById(R.id.tv_loss)).getText().toString());

        FragmentDischargeBinding discharge = DataBindingUtil.inflate(inflater, R.layout.fragment_discharge, null, false);
        // The discharge fragment's cpu card likewise holds the binding of its cpu layout.
        assertTrue(discharge.cpuLayout.getContentBinding() instanceof CustomDischargeCpuBinding);
    }
}
