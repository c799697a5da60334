/*
 * Turns the discharge and usage beans into the small lists that the discharge screen's adapters
 * display. It takes the leading entries of the bean's app ranking, and builds fixed-order rows of
 * UsersValues, each row copying one group of fields from the bean. The methods keep no state, so
 * they can be called in any order.
 */
package com.ixledex.battery.mvvm.charge;

import com.ixledex.battery.bean.AppInfo;
import com.ixledex.battery.bean.DisChargeBean;
import com.ixledex.battery.bean.UsageBean;
import com.ixledex.battery.bean.UsersValues;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChargeModel extends BaseViewModel {

    /**
     * Copies positions 0 to 4 of list_oder into a new list when it holds more than five apps, so 8
     * apps give 5. With five or fewer, the bean's own list object is returned, not a copy.
     */
    public List<AppInfo> getTopDrainApps(DisChargeBean data) {
        List<AppInfo> listOder = data.getList_oder();
        List<AppInfo> topApps = new ArrayList<>();
        if (listOder.size() > 5) {
            for (int i = 0; i < 5; i++) {
                topApps.add(listOder.get(i));
            }
        } else {
            return listOder;
        }
        return topApps;
    }

    /**
     * Same body as getTopDrainApps and reads the same list_oder, so both methods yield the same
     * apps in the same order.
     */
    public List<AppInfo> getTopPowerApps(DisChargeBean data) {
        List<AppInfo> listOder = data.getList_oder();
        List<AppInfo> topApps = new ArrayList<>();
        if (listOder.size() > 5) {
            for (int i = 0; i < 5; i++) {
                topApps.add(listOder.get(i));
            }
        } else {
            return listOder;
        }
        return topApps;
    }

    /**
     * Yields exactly three rows in a fixed order: index 0 holds the overall values, index 1 the
     * _on values and index 2 the _off values. Each row takes the usage hours as disChargeSpeed and
     * the level as disChargeLevel.
     */
    public List<UsersValues> buildUsageValues(UsageBean bean) {
        List<UsersValues> result = new ArrayList<>();
        UsersValues usage = new UsersValues();
        usage.disChargeSpeed = bean.getUsage_hour();
        usage.date = bean.getDate();
        usage.disChargeLevel = bean.getLevel();
        result.add(usage);
        UsersValues usageOn = new UsersValues();
        usageOn.disChargeSpeed = bean.getUsage_hour_on();
        usageOn.date = bean.getDate_on();
        usageOn.disChargeLevel = bean.getLevel_on();
        result.add(usageOn);
        UsersValues usageOff = new UsersValues();
        usageOff.disChargeSpeed = bean.getUsage_hour_off();
        usageOff.date = bean.getDate_off();
        usageOff.disChargeLevel = bean.getLevel_off();
        result.add(usageOff);
        return result;
    }

    /**
     * Yields three rows in a fixed order: overall average, then open, then close. Only
     * disChargeSpeed (from the level averages) and disChargeElectric are set on each row.
     */
    public List<UsersValues> buildAverageDischargeValues(DisChargeBean bean) {
        List<UsersValues> result = new ArrayList<>();
        UsersValues avg = new UsersValues();
        avg.disChargeSpeed = bean.getLevel_average_discharge();
        avg.disChargeElectric = bean.getElectric_average_discharge();
        result.add(avg);
        UsersValues avgOpen = new UsersValues();
        avgOpen.disChargeSpeed = bean.getLevel_average_disCharge_open();
        avgOpen.disChargeElectric = bean.getElectric_average_disCharge_open();
        result.add(avgOpen);
        UsersValues avgClose = new UsersValues();
        avgClose.disChargeSpeed = bean.getLevel_average_disCharge_close();
        avgClose.disChargeElectric = bean.getElectric_average_disCharge_close();
        result.add(avgClose);
        return result;
    }

    /**
     * Yields two rows, on then off. Capacitance is passed through Math.round before it is stored,
     * so 1234.5 becomes 1235.
     */
    public List<UsersValues> buildDischargeCapacityValues(DisChargeBean bean) {
        List<UsersValues> result = new ArrayList<>();
        UsersValues on = new UsersValues();
        on.disChargeLevel = bean.getDischage_pct();
        on.date = bean.getDischage_on_time();
        on.disChargeCapital = Math.round(bean.getDiscapacitance_on());
        result.add(on);

        UsersValues off = new UsersValues();
        off.disChargeLevel = bean.getDischage_off_pct();
        off.date = bean.getDischage_off_time();
        off.disChargeCapital = Math.round(bean.getDiscapacitance_off());
        result.add(off);
        return result;
    }

    /**
     * Reuses the same usage-hour getters as buildUsageValues but takes the dates from the standby
     * fields. No level is set on these rows.
     */
    public List<UsersValues> buildStandbyValues(UsageBean bean) {
        List<UsersValues> result = new ArrayList<>();
        UsersValues standby = new UsersValues();
        standby.disChargeSpeed = bean.getUsage_hour();
        standby.date = bean.getStandby();
        result.add(standby);
        UsersValues standbyOn = new UsersValues();
        standbyOn.disChargeSpeed = bean.getUsage_hour_on();
        standbyOn.date = bean.getStandby_on();
        result.add(standbyOn);
        UsersValues standbyOff = new UsersValues();
        standbyOff.disChargeSpeed = bean.getUsage_hour_off();
        standbyOff.date = bean.getStandby_off();
        result.add(standbyOff);
        return result;
    }

}
