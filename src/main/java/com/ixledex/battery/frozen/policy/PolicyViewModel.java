/*
 * Builds the app lists for a policy screen, keeps them split into system, user and frozen
 * collections inside appDataManager, and publishes each through its own LiveData. refresh requests
 * a whitelist first and passes a non-null result to appDataManager.n; loadData then scans
 * installed packages on an io thread and posts all four LiveData values on the main thread.
 * Per-app and checked-selection actions call g9, and when those calls return true they update the
 * matching AppBean in its own list and in the counterpart list, write through policyStore, and
 * republish. All lists and resources come from appDataManager getters, and the methods here mutate
 * what those getters return. Data type 3 marks a frozen entry throughout, and 0 is the value
 * entries are reset to.
 */
package com.ixledex.battery.frozen.policy;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.ixledex.battery.App;
import com.ixledex.battery.bean.AppBean;
import com.ixledex.battery.bean.AppDataResources;
import com.ixledex.battery.bean.PolicyWhiteBean;
import com.ixledex.battery.mvvm.base.livedata.BaseLiveData;
import com.ixledex.battery.mvvm.base.model.BaseViewModel;
import com.ixledex.battery.utils.battery.BatteryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rikka.shizuku.PrefsHelper;
import rikka.shizuku.co1;
import rikka.shizuku.g9;
import rikka.shizuku.ny1;
import rikka.shizuku.CommonParams;
import rikka.shizuku.BatteryDataRepository;
import rikka.shizuku.CollectionUtils;
import rikka.shizuku.RequestCallback;

public class PolicyViewModel extends BaseViewModel {

    /**
     * Selectors for the three lists. Most type-dispatching methods throw NullPointerException for
     * any other value; applyToBothLists and notifyChanged just do nothing.
     */
    public static int TYPE_SYSTEM = 1,TYPE_USER = 0,
            TYPE_FROZEN = 2;

    /**
     * Holds the loadData subscription so onCleared can dispose it when the view model goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Persistent app store: saveOrReplaceApp writes frozen and enabled entries, saveAppIfAbsent
     * writes managed ones, and deleteApp removes rows by package name.
     */
    private final BatteryDataRepository policyStore = new BatteryDataRepository();

    /**
     * Set by refresh and cleared only by loadData's onComplete or onError, so overlapping
     * refreshes are dropped until the current load ends.
     */
    private boolean loading = false;

    /**
     * Source of every list and resources object used here: whitelist (d), all apps (a), system (f,
     * g), user (h, i) and frozen (e).
     */
    private final co1 appDataManager = co1.b();

    private final BatteryHelper batteryHelper = BatteryHelper.getInstance();

    /**
     * Set only in loadData's onComplete, with the list from getAllApps.
     */
    private @NonNull final BaseLiveData<List<AppBean>> allAppsLiveData = new BaseLiveData<>();



    /**
     * These hold the resources objects from appDataManager. Many methods read them back with
     * getValue, so before the first completed load those methods find null and do nothing.
     */
    private @NonNull final BaseLiveData<AppDataResources> systemResourcesLiveData = new BaseLiveData<>();
    private @NonNull final BaseLiveData<AppDataResources> userResourcesLiveData = new BaseLiveData<>();
    private @NonNull final BaseLiveData<AppDataResources> frozenResourcesLiveData = new BaseLiveData<>();

    private @NonNull final BaseLiveData<Boolean> resultLiveData = new BaseLiveData<>();

    /**
     * Rebuilds info.mData in place as labelled sections and records where each label sits in
     * runningPos, notRunningPos and frozenRunningPos. An empty list is returned untouched, keeping
     * its old positions.
     */
    private AppDataResources  arrangeResources(AppDataResources info){
        List<AppBean> list = info.mData;

        if(list.isEmpty()){
            return info;
        }
        List<AppBean> tmp = new ArrayList<>();
        // Keyed by package name; each package's value is its list of process entries.
        HashMap<String, List<ActivityManager.RunningAppProcessInfo>> runningProcessMap =
                appDataManager.c();

        // With no process data at all, every app is marked not running and listed under one label,
        // so runningPos is -1 to show that the running section is absent.
        if (runningProcessMap.isEmpty()) {
            info.runningPos = -1;
            info.notRunningPos = 0;
            List<AppBean> frozen = new ArrayList<>();
            // A label entry built from a string, which opens the section; the position fields
            // point at these entries.
            tmp.add(new AppBean("未运行"));
            for (AppBean appBean : list) {
                // Entries that fail CollectionUtils.isNotEmpty are dropped from the rebuilt list altogether, not just
                // left unsorted.
                if (!CollectionUtils.isNotEmpty(appBean.getPackageName()))
                    continue;

                appBean.setAppRunning(false);
                if (appBean.getDataType() == 3) {
                    frozen.add(appBean);
                } else {
                    tmp.add(appBean);
                }
            }
            // Because tmp already holds the label entry here, frozenRunningPos comes out as 1 plus
            // the count of kept non-frozen apps, e.g. 5 for four apps.
            if (!frozen.isEmpty()) {
                if (tmp.isEmpty()) {
                    info.frozenRunningPos = 0;
                }else {
                    info.frozenRunningPos = tmp.size();
                }
                tmp.add(new AppBean("冻结"));
                tmp.addAll(frozen);
            }

        }
        else{
            // Order of the rebuilt list: running label and apps, not-running label and apps, then
            // frozen label and apps. A section with no apps gets no label.
            List<AppBean> notRunning = new ArrayList<>();
            List<AppBean> running = new ArrayList<>();
            List<AppBean> frozen = new ArrayList<>();
            for (AppBean rd : list) {
                if(!CollectionUtils.isNotEmpty(rd.getPackageName()))
                    continue;
                // Frozen entries are never looked up in the process map and are always marked not
                // running.
                if (rd.getDataType() == 3) {
                    rd.setAppRunning(false);
                    frozen.add(rd);
                    continue;
                }
                List<ActivityManager.RunningAppProcessInfo> tmpps =
                        runningProcessMap.get(rd.getPackageName());
                // Whether the app counts as running rests only on CollectionUtils.isNotEmpty over its process list. A
                // package missing from the map gives null here.
                if (CollectionUtils.isNotEmpty(tmpps)) {
                    rd.setAppRunning(true);
                    // An app seen as running also has its standby flag cleared.
                    rd.setStandby(false);
                    running.add(rd);
                } else {
                    rd.setAppRunning(false);
                    notRunning.add(rd);
                }
            }
            if (!running.isEmpty()) {
                info.runningPos = 0;
                tmp.add(new AppBean("正在运行"));
                tmp.addAll(running);
            }
            if (!notRunning.isEmpty()) {
                if (running.isEmpty()) {
                    info.notRunningPos = 0;
                } else {
                    // Worked example: 2 running apps give [label, r1, r2], so the not-running
                    // label lands at index 3, which is running.size() + 1.
                    info.notRunningPos = running.size() + 1;
                }
                tmp.add(new AppBean("未运行"));
                tmp.addAll(notRunning);
            }
            if (!frozen.isEmpty()) {
                if (tmp.isEmpty()) {
                    info.frozenRunningPos = 0;
                } else {
                    // Worked example: 2 running and 3 not-running apps fill tmp to 7 entries, so
                    // the frozen label goes at index 7.
                    info.frozenRunningPos = tmp.size();
                }
                tmp.add(new AppBean("冻结"));
                tmp.addAll(frozen);
            }
        }
        // The same list object is refilled rather than replaced, so the resources object that
        // callers publish sees the new order.
        list.clear();
        list.addAll(tmp);
        return info;
    }

    /**
     * resetSystemItem and resetUserItem do the same thing: data type back to 0 and both check
     * flags cleared.
     */
    private static void resetSystemItem(AppBean item) {
        item.setDataType(0);
        item.setCheck(false);
        item.setMuiltCheck(false);
    }

    private static void resetUserItem(AppBean item) {
        item.setDataType(0);
        item.setCheck(false);
        item.setMuiltCheck(false);
    }

    /**
     * Marks an entry frozen (type 3) and not running, which puts it in the frozen section when
     * arrangeResources next runs.
     */
    private static void setFrozenItem(AppBean userBean) {
        userBean.setDataType(3);
        userBean.setAppRunning(false);
    }

    /**
     * Rebuilds every list from the installed packages and emits the all-apps list once. Stored
     * entries from policyStore supply each package's data type, icon, standby and system flags
     * update the whitelist, and each kept package gets a fresh AppBean in the system or user list
     * and in the all-apps list.
     */
    private void loadInstalledApps(ObservableEmitter<List<AppBean>> emitter) throws Exception{
        // Runs before any list is appended to below, so each load starts from what
        // appDataManager.m leaves.
        resetCache();
        // Package names used at the end of the loop to set each bean's notification flag.
        Set<String> notificationPkgs = NotificationManagerCompat.getEnabledListenerPackages(App.appContext);
        PackageManager pm = App.appContext.getPackageManager();
        List<PackageInfo> pgInfo = pm.getInstalledPackages(0);
        final String selfPkgName = App.appContext.getPackageName();

        // Entries already saved by policyStore; each package takes its data type from the first
        // entry with the same name.
        final List<AppBean> dataList = policyStore.getAllApps();

        // The package of the first ACTION_DIAL match is excluded; if nothing resolves, dialPkg
        // stays null and no package is skipped for it.
        ActivityInfo dialInfo = findDialerActivity();
        String dialPkg = null;
        if(dialInfo != null){
            dialPkg = dialInfo.packageName;
        }
        for(PackageInfo item :pgInfo){
            final String itemPkg = item.packageName;
            // A package is skipped if it is this app, if appDataManager.k returns true for it, or
            // if it is the dialer package.
            if(selfPkgName.equals(itemPkg)
                    || appDataManager.k(itemPkg)
                    || CollectionUtils.isEqual(dialPkg,itemPkg))  continue;
            int pkgFlags = item.applicationInfo.flags;
            boolean isSystem = (pkgFlags & ApplicationInfo.FLAG_SYSTEM) > 0;
            // system apps are only listed when they have a launcher entry
            if(isSystem){
                Intent mainIntent = new Intent(Intent.ACTION_MAIN,null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setPackage(item.packageName);
                // Asks only for MAIN/LAUNCHER activities inside this one package; a system package
                // with no such match is left out of every list.
                List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent,0);
                if(appList == null || appList.isEmpty()) continue;
                ResolveInfo activity = appList.iterator().next();
                if(activity == null) continue;
            }

            // The g9.d result decides whether a stored frozen entry survives and whether the new
            // bean is saved below.
            boolean enabled = g9.d(itemPkg);

            int dataType = 0;
            // Linear scan of the stored entries for this package; type stays 0 when none match.
            for(AppBean old :dataList){
                if(!CollectionUtils.isEqual(old.getPackageName(), item.packageName)) continue;
                dataType = old.getDataType();
                // A stored frozen entry whose g9.d result is false is deleted from the store, and
                // the scan moves on to any further entry with the same name.
                if(dataType == 3 && !enabled) {
                    old.delete();
                    // a deleted entry leaves the type at its default
                    dataType = 0;
                    continue;
                }
                // Standby state is read fresh from g9.c and copied onto the whitelist bean,
                // together with the icon and the system flag.
                boolean isStandbyEnabled = g9.c(old.getPackageName());

                // If the whitelist already holds a bean for this package, that bean is refreshed;
                // otherwise the stored entry itself is added to the whitelist.
                AppBean localBean = findExistingBean(old);
                if(localBean != null){
                    localBean.setmIcon(item.applicationInfo.loadIcon(pm));
                    localBean.setStandby(isStandbyEnabled);
                    localBean.setSystem(isSystem);
                }
                else{
                    old.setmIcon(item.applicationInfo.loadIcon(pm));
                    old.setStandby(isStandbyEnabled);
                    old.setSystem(isSystem);
                    getWhitelist().add(old);
                }
                // Only the first surviving stored match is used.
                break;
            }

            // A new bean is built for every kept package, whether or not a stored entry matched;
            // it carries over only the data type.
            AppBean nBean = new AppBean();
            nBean.setAppName(
                    item.applicationInfo.loadLabel(pm).toString());
            nBean.setPackageName(item.packageName);
            nBean.setmIcon(
                    item.applicationInfo.loadIcon(pm));
            nBean.setStandby(g9.c(nBean.getPackageName()));
            nBean.setSystem(isSystem);
            nBean.setDataType(dataType);
            nBean.setNotification(notificationPkgs.contains(nBean.getPackageName()));

            // Non-frozen packages with a true g9.d result are written to the store and replace any
            // whitelist entry with the same package, since force is true. Frozen entries keep the
            // row they already have.
            if(dataType != 3 && enabled) {
                policyStore.saveOrReplaceApp(nBean);
                saveBean(nBean, true);
            }
            // The isSystem flag alone picks between the system and user list; every bean also goes
            // into the all-apps list.
            if(isSystem) {
                getSystemList().add(nBean);
            }else {
                getUserList().add(nBean);
            }
            getAllApps().add(nBean);
        }
        // A single emission of the all-apps list; loadData ignores onNext and publishes in
        // onComplete.
        emitter.onNext(getAllApps());
        emitter.onComplete();
    }

    /**
     * The brand and ROM version from ny1 are the only parameters added to the map returned by
     * CommonParams.build().
     */
    public void requestWhiteList(RequestCallback<PolicyWhiteBean> callback) {
        Map<String, Object> paramMap = CommonParams.build();
        ny1.a romInfo = ny1.c();
        paramMap.put("brand", romInfo.d());
        paramMap.put("rom_version", romInfo.e());
        request(getRequestScope().getPolicyWhite(paramMap), callback);
    }

    // Resolves the default dialer so that it is left out of the app list.
    public final ActivityInfo findDialerActivity() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:10086"));
        PackageManager pm = App.appContext.getPackageManager();
        List<ResolveInfo> mInfos = pm.queryIntentActivities(intent, 0);
        // Only the first resolved match counts; null comes back when nothing resolves or the first
        // match has no activityInfo.
        if (!mInfos.isEmpty()) {
            if (mInfos.get(0).activityInfo != null) {
                return mInfos.get(0).activityInfo;
            }
        }
        return null;
    }

    /**
     * Entries with a null package name never count as a match, even if CollectionUtils.isEqual equates them.
     */
    public AppBean findExistingBean(AppBean bean){

        // Scans the same list that getWhitelist returns and returns the first match that has a
        // non-null package name.
        for (AppBean localBean : appDataManager.d()) {
            if (!CollectionUtils.isEqual(localBean.getPackageName(), bean.getPackageName()))
                continue;

            if (localBean.getPackageName() != null) {
                return localBean;
            }
        }
        return null;
    }

    /**
     * Loading runs on an io thread and its result is delivered on the main thread. All LiveData values are published
     * together only in onComplete, and onNext does nothing.
     */
    public void loadData(){
        // Any exception thrown by loadInstalledApps reaches onError, which logs it and clears
        // loading.
        Observable.<List<AppBean>>create(emitter ->
                loadInstalledApps(emitter)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<List<AppBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onCleared cut off delivery if the view model is
                        // cleared mid-load.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<AppBean> objects) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("HJ",String.valueOf(e.getMessage()));
                        // A failed load also ends loading, so the next refresh can run.
                        loading = false;
                    }

                    @Override
                    public void onComplete() {
                        // The resources objects are published as appDataManager holds them; no
                        // section rebuild runs here.
                        getAllAppsLiveData().setValue(getAllApps());
                        getSystemResourcesLiveData().setValue(getSystemResources());
                        getUserResourcesLiveData().setValue(getUserResources());
                        getFrozenResourcesLiveData().setValue(getFrozenResources());
                        loading = false;
                    }
                }
        );
    }
    public void refresh() {


        // Drops calls while a load is in progress; loading is cleared only by loadData's
        // callbacks.
        if(loading){
            return;
        }
        loading = true;
        // Both outcomes go on to loadData, so a failed whitelist request still reloads the lists,
        // just without new data for appDataManager.
        requestWhiteList(new RequestCallback<PolicyWhiteBean>() {
            @Override
            public void onSuccess(PolicyWhiteBean data) {
                if(data != null) {
                    // A non-null whitelist result is handed to appDataManager before the package
                    // scan, so the scan reads appDataManager after this update.
                    PolicyViewModel.this.appDataManager.n(data);
                }
                loadData();
            }

            @Override
            public void onError(int code, String message) {
                loadData();
            }
        });
    }

    public interface BeanCallback {
        void accept(AppBean bean);
    }

    /**
     * Finds the entry with bean's package name in the chosen list and runs the callback on it.
     * Nothing is published, so callers follow up with notifyChanged or a LiveData update. Example:
     * type 2 picks the frozen resources.
     */
    public void applyOnType(int type, AppBean bean, BeanCallback callback) {

        AppDataResources resources = null;
        if (type == TYPE_USER) {
            resources = getUserResources();
        } else if (type == TYPE_SYSTEM) {
            resources = getSystemResources();
        } else if (type == TYPE_FROZEN) {
            resources = getFrozenResources();
        }
        if (resources == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }

        // When the package is absent, the callback is skipped without error.
        AppBean findBean = resources.findAppBean(bean.getPackageName());
        if (findBean == null)
            return;
        if(callback != null)
            callback.accept(findBean);
    }

    /**
     * Runs the callback in the given list and its counterpart: a frozen-list call also reaches the
     * system or user list according to bean.isSystem(), while system or user calls also reach the
     * frozen list. Other types do nothing.
     */
    public void applyToBothLists(int type,AppBean bean,BeanCallback callback){
        if(type == TYPE_FROZEN){
            applyOnType(type, bean, callback);
            if(bean.isSystem()){
                applyOnType(TYPE_SYSTEM, bean, callback);
            }
            else{
                applyOnType(TYPE_USER, bean, callback);
            }
        }else if(type == TYPE_SYSTEM){
            applyOnType(TYPE_SYSTEM, bean, callback);
            applyOnType(TYPE_FROZEN, bean, callback);
        }
        else if(type == TYPE_USER){
            applyOnType(TYPE_USER, bean, callback);
            applyOnType(TYPE_FROZEN, bean, callback);
        }
    }

    /**
     * Like applyOnType, but it also publishes the chosen list with itemChange, even when the
     * package was not found or no callback was given.
     */
    public void applyAndNotify(int type, AppBean bean, BeanCallback callback){
        AppDataResources resources = null;
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            resources = getUserResources();
            liveData = getUserResourcesLiveData();

        } else if (type == TYPE_SYSTEM) {
            resources = getSystemResources();
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            resources = getFrozenResources();
            liveData = getFrozenResourcesLiveData();
        }
        if (resources == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }

        AppBean findBean = resources.findAppBean(bean.getPackageName());
        if (findBean != null && callback != null)
            callback.accept(findBean);
        // The value stays on the shared resources object until some other method overwrites it.
        resources.notifyDataSetType = AppDataResources.NotifyDataSetType.itemChange;
        liveData.setValue(resources);
    }

    /**
     * Runs the callback, sets the move target, and publishes with notifyDataSetType move after
     * resources.move().
     */
    public void applyAndMove(int type, AppBean bean, BeanCallback callback) {
        AppDataResources resources = null;
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            resources = getUserResources();
            liveData = getUserResourcesLiveData();

        } else if (type == TYPE_SYSTEM) {
            resources = getSystemResources();
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            resources = getFrozenResources();
            liveData = getFrozenResourcesLiveData();
        }
        if (resources == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }

        AppBean findBean = resources.findAppBean(bean.getPackageName());
        if (findBean != null && callback != null)
            callback.accept(findBean);
        // The target comes from bean, read after the callback has run: type 3 goes to the frozen
        // label position, anything else to the not-running label position.
        if (bean.getDataType() == 3) {
            resources.endPos = resources.frozenRunningPos;
        } else
            resources.endPos = resources.notRunningPos;
        resources.notifyDataSetType = AppDataResources.NotifyDataSetType.move;
        resources.move();
        liveData.setValue(resources);
    }
    /**
     * Rebuilds the sections of one list with arrangeResources and publishes it as a full data-set
     * change; other types are ignored.
     */
    public void notifyChanged(int type){
        if(type == TYPE_USER){
            AppDataResources resources = getUserResources();

            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            getUserResourcesLiveData().setValue(arrangeResources(resources));
        }
        else if(type == TYPE_SYSTEM){
            AppDataResources resources = getSystemResources();

            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            getSystemResourcesLiveData().setValue(arrangeResources(resources));
        }
        else if(type == TYPE_FROZEN){
            AppDataResources resources = getFrozenResources();

            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            getFrozenResourcesLiveData().setValue(arrangeResources(resources));
        }
    }
    /**
     * Drops the first whitelist entry with this package name, republishes the frozen list, and
     * resets the entry's type to 0 in its system or user list. policyStore is not touched here.
     */
    public void removeFromFrozen(AppBean bean){
        List<AppBean> whitelist = getWhitelist();
        // Removing inside the loop is followed right away by break, so iteration ends there.
        for(AppBean item : whitelist){
            if(CollectionUtils.isEqual(item.getPackageName(),bean.getPackageName())){
                whitelist.remove(item);
                break;
            }
        }
        // The frozen resources are republished as they are, with whatever notifyDataSetType they
        // last held.
        getFrozenResourcesLiveData().setValue(getFrozenResources());
        if(bean.isSystem()){
            applyAndNotify(TYPE_SYSTEM, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(0);
                }
            });
        }
        else{
            applyAndNotify(TYPE_USER, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(0);
                }
            });
        }
    }

    /**
     * Removes the first entry with this package name from the chosen list and returns it, or null
     * if there is none. Nothing is published.
     */
    public AppBean removeFromResources(int type,AppBean bean){
        AppDataResources resources = null;
        if (type == TYPE_USER) {
            resources = getUserResources();

        } else if (type == TYPE_SYSTEM) {
            resources = getSystemResources();
        } else if (type == TYPE_FROZEN) {
            resources = getFrozenResources();
        }
        if (resources == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }

        AppBean findBean = null;
        List<AppBean> list = resources.mData;
        for(AppBean item : list){
            if(CollectionUtils.isEqual(item.getPackageName(),bean.getPackageName())){
                findBean = item;
                list.remove(item);
                break;
            }
        }
        return findBean;
    }

    /**
     * Like removeFromFrozen, but the matching entry's row is also deleted from policyStore.
     */
    public void removeFromWhitelist(AppBean bean){
        List<AppBean> whitelist = getWhitelist();
        for(AppBean item : whitelist){
            if(CollectionUtils.isEqual(item.getPackageName(),bean.getPackageName())){
                policyStore.deleteApp(item.getPackageName());
                item.delete(); // its row is gone: a later save inserts anew
                whitelist.remove(item);
                break;
            }
        }
        getFrozenResourcesLiveData().setValue(getFrozenResources());
        if(bean.isSystem()){
            applyAndNotify(TYPE_SYSTEM, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(0);
                }
            });
        }
        else{
            applyAndNotify(TYPE_USER, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(0);
                }
            });
        }
    }

    /**
     * Sets multi-check on every entry, label entries included, and publishes without changing
     * notifyDataSetType.
     */
    public void selectAll(int type){
        AppDataResources resources = null;
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            resources = getUserResources();
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            resources = getSystemResources();
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            resources = getFrozenResources();
            liveData = getFrozenResourcesLiveData();
        }
        if (resources == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }

        List<AppBean> list = resources.mData;
        for(AppBean item : list){
            item.setMuiltCheck(true);
        }
        liveData.setValue(resources);
    }

    /**
     * Only when g9.a returns true does the entry get marked not running and moved to the
     * not-running section of the given list; no other list is updated.
     */
    public void forceStopApp(int type,AppBean bean){
        if(g9.a(bean.getPackageName())){
            App.showToastAsync("应用已强行停止");
            applyAndMove(type, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setAppRunning(false);
                }
            });
        }
        else{
            App.showToastAsync("操作失败");
        }
    }

    /**
     * Reads the list from its LiveData rather than from appDataManager, so it does nothing until a
     * value has been published.
     */
    public void clearChecks(int type){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            for(AppBean bean : resources.mData){
                // For checked entries marked running, g9.a is called, and only a true result
                // clears the running flag. Every entry loses both check flags either way.
                if(bean.isCheck() && bean.isAppRunning()){
                    if(g9.a(bean.getPackageName())){
                        bean.setAppRunning(false);
                    }
                }
                bean.setCheck(false);
                bean.setMuiltCheck(false);
            }
            liveData.setValue(resources);
        }
    }

    /**
     * For the frozen list, checked entries are reset in their system or user list, deleted from
     * the store and taken out of the frozen list. For other lists, checked type-0 entries become
     * type 1, are stored if absent and added to the whitelist.
     */
    public void moveChecked(int type){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            List<AppBean> list = resources.mData;
            for(AppBean bean : list){
                if(bean.isCheck()) {
                    if(type == TYPE_FROZEN){
                        if(bean.isSystem()){
                            applyAndNotify(TYPE_SYSTEM, bean, item -> {
                                resetSystemItem(item);
                            });
                        }else{
                            applyAndNotify(TYPE_USER, bean, item -> {
                                resetUserItem(item);
                            });
                        }
                        policyStore.deleteApp(bean.getPackageName());
                        bean.delete(); // its row is gone: a later save inserts anew
                        bean.setDataType(0);
                        list.remove(bean);
                    }
                    else if (bean.getDataType() == 0) {
                        bean.setDataType(1);
                        policyStore.saveAppIfAbsent(bean);
                        getWhitelist().add(bean);
                    }
                }
                bean.setCheck(false);
                bean.setMuiltCheck(false);
            }
            liveData.setValue(resources);
            // When entries were added to the whitelist, the frozen LiveData is republished as a
            // full change.
            if(type != TYPE_FROZEN) {
                resources = getFrozenResources();
                resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
                getFrozenResourcesLiveData().setValue(resources);
            }
        }
    }

    /**
     * Adds bean to the whitelist by package name. If it is not there, bean is appended. With
     * force, the existing entry is removed and bean appended in its place at the end. Without
     * force, an existing entry leaves the list unchanged.
     */
    public void saveBean(AppBean bean, boolean force){
        boolean found = false;
        List<AppBean> allowedList = appDataManager.d();
        for (AppBean localBean : allowedList) {
            if (!CollectionUtils.isEqual(localBean.getPackageName(), bean.getPackageName())) {
                continue;
            }
            if (localBean.getPackageName() != null) {
                if(force) {
                    allowedList.remove(localBean);
                }
                found = true;
                break;
            }
        }
        // Example: with a matching entry already present and force false, found is true and
        // neither branch adds.
        if (!found) {
            allowedList.add(bean);
        } else if (force) {
            allowedList.add(bean);
        }
    }

    /**
     * Appends bean to the whitelist without checking for duplicates, republishes the frozen list,
     * and sets type 2 on the matching system or user entry. Nothing is written to policyStore
     * here.
     */
    public void addToAllowed(AppBean bean){
        getWhitelist().add(bean);
        getFrozenResourcesLiveData().setValue(getFrozenResources());
        if(bean.isSystem()){
            applyAndNotify(TYPE_SYSTEM, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(2);
                }
            });
        }
        else{
            applyAndNotify(TYPE_USER, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(2);
                }
            });
        }
        // Sets the policy_setting preference to true after the change.
        PrefsHelper.getInstance().putBoolean("policy_setting", true);
    }

    /**
     * Sets type 1 on bean and on its system or user entry, stores it if absent, appends it to the
     * whitelist and sets the same preference as addToAllowed.
     */
    public void addToManaged(AppBean bean){
        bean.setDataType(1); // stored as a list entry
        policyStore.saveAppIfAbsent(bean);
        getWhitelist().add(bean);
        getFrozenResourcesLiveData().setValue(getFrozenResources());
        if(bean.isSystem()){
            applyAndNotify(TYPE_SYSTEM, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(1);
                }
            });
        }
        else{
            applyAndNotify(TYPE_USER, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setDataType(1);
                }
            });
        }
        PrefsHelper.getInstance().putBoolean("policy_setting", true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a pending loadData delivery so its callbacks do not touch LiveData after clearing.
        disposables.dispose();
    }

    /**
     * Sets both check flags on every entry of the published list and publishes it as a full
     * change.
     */
    public void setChecked(int type,boolean check,boolean multiMode){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            for (AppBean noti : resources.mData) {
                // Entries for which isApp() is false, such as the label entries, are left
                // unchecked.
                if(!noti.isApp()) continue;
                noti.setCheck(check);
                noti.setMuiltCheck(multiMode);
            }
            liveData.setValue(resources);
        }
    }

    /**
     * Calls g9.e(package, false), then clears standby on the entry in the given list and, for a
     * system or user list, in the frozen list too. Each of those lists is republished with
     * itemChange.
     */
    public void unstandbyApp(int type, AppBean bean){

        g9.e(bean.getPackageName(),false);
        App.showToastAsync("操作成功");

        applyAndNotify(type, bean, new BeanCallback() {
            @Override
            public void accept(AppBean bean) {
                bean.setStandby(false);
            }
        });

        if(type != TYPE_FROZEN) {
            applyAndNotify(TYPE_FROZEN, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setStandby(false);
                }
            });
        }
    }

    /**
     * For each checked entry whose g9.e(package, false) call returns true, clears standby there
     * and in the counterpart list. Every entry loses its check flags, and the given list is
     * published once at the end.
     */
    public void unstandbyChecked(int type){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            for (AppBean noti : resources.mData) {
                // Because && short-circuits, g9.e runs only for checked entries.
                if(noti.isCheck() && g9.e(noti.getPackageName(), false)){
                    noti.setStandby(false);
                    // In the frozen list, the counterpart is the system or user list given by
                    // isSystem(); in any other list, it is the frozen list.
                    if(type == TYPE_FROZEN){
                        if(noti.isSystem()){
                            applyAndNotify(TYPE_SYSTEM, noti, new BeanCallback() {
                                @Override
                                public void accept(AppBean bean) {
                                    bean.setStandby(false);
                                }
                            });
                        }
                        else{
                            applyAndNotify(TYPE_USER, noti, new BeanCallback() {
                                @Override
                                public void accept(AppBean bean) {
                                    bean.setStandby(false);
                                }
                            });
                            AppBean item = getUserResources().findAppBean(noti.getPackageName());
                            if(item != null){
                                item.setStandby(false);
                            }
                        }
                    }
                    else{
                        applyAndNotify(TYPE_FROZEN, noti, new BeanCallback() {
                            @Override
                            public void accept(AppBean bean) {
                                bean.setStandby(false);
                            }
                        });
                    }

                }
                noti.setCheck(false);
                noti.setMuiltCheck(false);
            }
            liveData.setValue(resources);
        }
    }

    /**
     * Only when g9.b(package, false) returns true: the whitelist entry is removed and its row
     * deleted, the frozen list is republished, and the system or user entry is reset to type 0 and
     * its sections rebuilt.
     */
    public void unfreezeApp(AppBean bean){
        if(g9.b(bean.getPackageName(), false)){
            App.showToastAsync("操作成功");
            List<AppBean> whitelist = getWhitelist();
            for(AppBean item : whitelist){
                if(CollectionUtils.isEqual(item.getPackageName(),bean.getPackageName())){
                    policyStore.deleteApp(item.getPackageName());
                    item.delete(); // its row is gone: a later save inserts anew
                    whitelist.remove(item);
                    break;
                }
            }
            getFrozenResourcesLiveData().setValue(getFrozenResources());
            // applyOnType only edits; notifyChanged then rebuilds and publishes, so the entry
            // leaves the frozen section.
            if(bean.isSystem()){
                applyOnType(TYPE_SYSTEM, bean, new BeanCallback() {
                    @Override
                    public void accept(AppBean bean) {
                        bean.setDataType(0);
                    }
                });
                notifyChanged(TYPE_SYSTEM);
            }
            else{
                applyOnType(TYPE_USER, bean, new BeanCallback() {
                    @Override
                    public void accept(AppBean bean) {
                        bean.setDataType(0);
                    }
                });
                notifyChanged(TYPE_USER);
            }

        }
        else{
            App.showToastAsync("操作失败");
        }
    }

    /**
     * Handles checked frozen entries whose g9.b(package, false) call returns true: type is reset
     * to 0, the row is deleted, and the entry is taken out of the frozen list or updated in its
     * system or user list.
     */
    public void unfreezeChecked(int type){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            List<AppBean> list = resources.mData;
            for (AppBean noti : list) {
                // Entries not of type 3 are skipped here, but they still lose their check flags
                // below.
                if(noti.isCheck() && noti.getDataType() == 3){
                    boolean finish = g9.b(noti.getPackageName(), false);
                    if(finish) {
                        noti.setDataType(0);
                        policyStore.deleteApp(noti.getPackageName());
                        noti.delete(); // its row is gone: a later save inserts anew
                        if(type == TYPE_FROZEN) {
                            if (noti.isSystem()) {
                                applyOnType(TYPE_SYSTEM, noti, new BeanCallback() {
                                    @Override
                                    public void accept(AppBean bean) {
                                        bean.setDataType(0);
                                    }
                                });
                            } else {
                                applyOnType(TYPE_USER, noti, new BeanCallback() {
                                    @Override
                                    public void accept(AppBean bean) {
                                        bean.setDataType(0);
                                    }
                                });
                            }
                            // In the frozen list, the entry is removed from the list being
                            // iterated; for other lists it is removed from the frozen resources
                            // instead.
                            list.remove(noti);
                        }
                        else{
                            removeFromResources(TYPE_FROZEN, noti);
                        }
                    }
                }
                noti.setCheck(false);
                noti.setMuiltCheck(false);
            }
            // The success toast is shown after the loop whatever the individual g9.b results were.
            App.showToastAsync("操作成功");
            // The counterpart lists are rebuilt with arrangeResources, while the given list is
            // published as it stands, without a rebuild.
            if(type == TYPE_FROZEN) {
                notifyChanged(TYPE_SYSTEM);
                notifyChanged(TYPE_USER);
            }
            else{
                notifyChanged(TYPE_FROZEN);
            }
            liveData.setValue(resources);
        }

    }

    /**
     * Delegates to BatteryHelper; both standby paths refuse to act while this returns true.
     */
    public boolean isCharging(){
        return batteryHelper.isCharging();
    }

    /**
     * Refuses while charging. Otherwise, when both g9 calls return true, marks the entry standby
     * and not running, then moves it in the given list and, for a system or user list, in the
     * frozen list.
     */
    public void standbyApp(int type,AppBean bean){

        if(isCharging()){
            App.showToastAsync("操作失败,充电状态下不允许将App加入Standby模式");
            return;
        }
        // The non-short-circuit & makes both g9.e and g9.a run before the result is tested.
        if(g9.e(bean.getPackageName(),true)
                & g9.a(bean.getPackageName())){
            App.showToastAsync("操作成功");
            applyAndMove(type, bean, new BeanCallback() {
                @Override
                public void accept(AppBean bean) {
                    bean.setStandby(true);
                    bean.setAppRunning(false);
                }
            });
            // When the frozen list itself is the target, the system and user lists are not updated
            // here.
            if(type != TYPE_FROZEN) {
                applyAndMove(TYPE_FROZEN, bean, new BeanCallback() {
                    @Override
                    public void accept(AppBean bean) {
                        bean.setStandby(true);
                        bean.setAppRunning(false);
                    }
                });
            }
        }
        else{
            App.showToastAsync("操作失败");
        }
    }

    /**
     * For each checked entry where g9.e(package, true) and g9.a both return true, sets standby and
     * not running on it and on its counterpart entry. Only the given list is republished.
     */
    public void standbyChecked(int type){
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources =  liveData.getValue();
        if(resources != null){
            // The charging check comes after the null check, so with no published value the method
            // returns without a toast.
            if(isCharging()){
                App.showToastAsync("操作失败,充电状态下不允许将App加入Standby模式");
                return;
            }
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            for (AppBean noti : resources.mData) {
                if(noti.isCheck()){
                    // g9.e runs first and its result is held; g9.a then runs for every checked
                    // entry, because it sits on the left of &&.
                    boolean ok = g9.e(noti.getPackageName(), true);
                    if(g9.a(noti.getPackageName()) && ok){
                        noti.setStandby(true);
                        noti.setAppRunning(false);
                        // Counterpart entries are edited directly through findAppBean, and their
                        // LiveData is not published here.
                        if(type == TYPE_FROZEN){
                            if(noti.isSystem()){
                                AppBean item = getSystemResources().findAppBean(noti.getPackageName());
                                if(item != null){
                                    item.setStandby(true);
                                    item.setAppRunning(false);
                                }
                            }
                            else{
                                AppBean item = getUserResources().findAppBean(noti.getPackageName());
                                if(item != null){
                                    item.setStandby(true);
                                    item.setAppRunning(false);
                                }
                            }
                        }
                        else{
                            AppBean item = getFrozenResources().findAppBean(noti.getPackageName());
                            if(item != null){
                                item.setStandby(true);
                                item.setAppRunning(false);
                            }
                        }
                    }
                }
                noti.setCheck(false);
                noti.setMuiltCheck(false);
            }
            liveData.setValue(resources);
        }
    }

    /**
     * g9.a runs first and its result is held; then g9.b(package, true) must also return true. On
     * success the bean is stored as type 3, frozen in both lists, and the given list's sections
     * are rebuilt.
     */
    public void freezeApp(int type, AppBean bean) {
        boolean stopped = g9.a(bean.getPackageName());
        if (g9.b(bean.getPackageName(), true) && stopped) {
            bean.setDataType(3); // stored as frozen, as freezeChecked does
            policyStore.saveOrReplaceApp(bean);
            App.showToastAsync("操作成功");
            // setFrozenItem also clears the running flag, so arrangeResources places the entry in
            // the frozen section.
            applyToBothLists(type, bean, item -> {
                setFrozenItem(item);
            });
            notifyChanged(type);
            // Freezing from a system or user list also appends bean to the whitelist and rebuilds
            // the frozen list.
            if(type != TYPE_FROZEN) {
                getWhitelist().add(bean);
                notifyChanged(TYPE_FROZEN);
            }
        } else {
            App.showToastAsync("操作失败");
        }
    }

    /**
     * For checked entries not already of type 3, calls g9.a and g9.b(package, true). When both
     * return true, the entry becomes type 3, is stored, and the counterpart entry is set to type 3
     * too.
     */
    public void freezeChecked(int type) {
        MutableLiveData<AppDataResources> liveData = null;
        if (type == TYPE_USER) {
            liveData = getUserResourcesLiveData();
        } else if (type == TYPE_SYSTEM) {
            liveData = getSystemResourcesLiveData();
        } else if (type == TYPE_FROZEN) {
            liveData = getFrozenResourcesLiveData();
        }
        if (liveData == null) {
            throw new NullPointerException("moveData -> 请输入正确的type");
        }
        AppDataResources resources = liveData.getValue();
        if (resources != null) {
            resources.notifyDataSetType = AppDataResources.NotifyDataSetType.notifyDataSetChanged;
            for (AppBean bean : resources.mData) {
                // Entries already frozen are skipped, though every entry still loses its check
                // flags below.
                if (bean.isCheck() && bean.getDataType() != 3) {
                    boolean stopped = g9.a(bean.getPackageName());
                    if (g9.b(bean.getPackageName(), true) && stopped) {
                        bean.setDataType(3);
                        policyStore.saveOrReplaceApp(bean);
                        if (type == TYPE_FROZEN) {
                            if (bean.isSystem()) {
                                applyOnType(TYPE_SYSTEM, bean, new BeanCallback() {
                                    @Override
                                    public void accept(AppBean bean) {
                                        bean.setDataType(3);
                                    }
                                });
                            } else {
                                applyOnType(TYPE_USER, bean, new BeanCallback() {
                                    @Override
                                    public void accept(AppBean bean) {
                                        bean.setDataType(3);
                                    }
                                });
                            }
                        } else {
                            applyOnType(TYPE_FROZEN, bean, new BeanCallback() {
                                @Override
                                public void accept(AppBean bean) {
                                    bean.setDataType(3);
                                }
                            });
                        }
                    }
                }
                bean.setCheck(false);
                bean.setMuiltCheck(false);
            }
            App.showToastAsync("操作成功");
            // The counterpart lists are rebuilt with arrangeResources, while the given list is
            // published as it stands.
            if(type == TYPE_FROZEN){
                notifyChanged(TYPE_SYSTEM);
                notifyChanged(TYPE_USER);
            }
            else{
                notifyChanged(TYPE_FROZEN);
            }
            liveData.setValue(resources);
        }
    }


    @NonNull
    public BaseLiveData<List<AppBean>> getAllAppsLiveData() {
        return allAppsLiveData;
    }


    /**
     * The same list that saveBean and findExistingBean search.
     */
    public List<AppBean> getWhitelist(){
        return appDataManager.d();
    }

    @NonNull
    public BaseLiveData<AppDataResources> getFrozenResourcesLiveData() {
        return frozenResourcesLiveData;
    }

    /**
     * The frozen, system and user resources are what arrangeResources rearranges and what the
     * resources LiveData objects publish.
     */
    public AppDataResources getFrozenResources(){
        return appDataManager.e();
    }

    public List<AppBean> getSystemList(){
        return appDataManager.f();
    }

    @NonNull
    public BaseLiveData<AppDataResources> getSystemResourcesLiveData() {
        return systemResourcesLiveData;
    }

    public AppDataResources getSystemResources(){
        return appDataManager.g();
    }

    public List<AppBean> getUserList(){
        return appDataManager.h();
    }

    @NonNull
    public BaseLiveData<AppDataResources> getUserResourcesLiveData() {
        return userResourcesLiveData;
    }

    public AppDataResources getUserResources(){
        return appDataManager.i();
    }

    /**
     * Called at the start of every package scan, before the lists are filled again.
     */
    public void resetCache(){
        appDataManager.m();
    }

    /**
     * The list that loadInstalledApps appends every kept bean to and then emits.
     */
    public List<AppBean> getAllApps(){
        return appDataManager.a();
    }



}
