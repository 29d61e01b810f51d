/*
 * Drives a cascading province, city and bank-branch picker for withdrawals. Provinces come from a
 * list built in code, cities from the m2.xml asset filtered by province name, and branches from
 * branches.xml filtered by city id and the screen's bank code. Each list is built on a pool thread
 * and then copied into a field list on the main thread through handler. The index-based getters
 * read those field lists, so the view's positions map onto them. The expected order is setView,
 * init, selectProvince, onCityItemSelected, and cancelAll stops pending tasks.
 */
package com.solnotor.mvp.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solnotor.mvp.model.pay.BankBean;
import com.solnotor.mvp.model.pay.CityBean;
import com.solnotor.mvp.model.pay.ProvinceBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.parser.BankParser;
import com.solnotor.support.parser.CityParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WithDrawalsLocationPresenter extends BasePresenter {

    public interface View extends EmptyView {
        void showProvinces(List<ProvinceBean> provinces);
        void showCities(List<CityBean> cities);

        /** The branches of the card's bank in the selected city; only the bank-branch screen lists them. */
        default void displayBanks(List<BankBean> banks) {
        }
    }

    View view;

    /**
     * Bound to the main looper, so every list update and view call that a worker thread posts runs
     * on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so the work can be cancelled: cancelAll cancels all three tasks, and loadCities also
     * cancels the previous city task.
     */
    Future provinceTask;
    Future cityTask;
    /** Province of the latest city request; read and written on the main thread only. */
    private String selectedProvince;
    List<ProvinceBean> provinces = new ArrayList<>();
    List<CityBean> cities = new ArrayList<>();
    List<BankBean> banks = new ArrayList<>();
    Future bankTask;

    public WithDrawalsLocationPresenter(Context context) {
        super(context);
    }

    private void loadCities(String provinceName) {
        // Cancelling interrupts the earlier parse, but a parse that ignores the interrupt can
        // still post, hence the selectedProvince check later.
        if (cityTask != null) {
            cityTask.cancel(true);
        }
        // Set on the main thread before the task starts, so the check inside the posted runnable
        // sees the newest choice.
        selectedProvince = provinceName;
        cityTask = Executors.newCachedThreadPool().submit(() -> parseCities(provinceName));
    }

    private void showProvinces(List<ProvinceBean> provinceList) {
        view.showProvinces(provinceList);
    }

    private void parseCities(String provinceName) {
        List<CityBean> newCityList;
        InputStream is = null;
        try {
            is = context.getAssets().open("m2.xml");
            List<CityBean> cityBeanList = new CityParser().parseCities(is, provinceName);
            newCityList = cityBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            newCityList = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed parse still posts an empty list, so the view is cleared rather than left
        // showing the previous province's cities.
        if (newCityList == null) newCityList = new ArrayList<>();
        Collections.sort(newCityList);
        List<CityBean> result = newCityList;
        // This same list instance is passed to the view and read by getCityId, so positions agree
        // after the sort.
        // Posted in this order, so progress is dismissed only after the cities are shown.
        handler.post(() -> {
            // This is a reference comparison: the result is used only if selectedProvince still
            // holds the very string this task started with; otherwise a later selectProvince has
            // superseded it and the result is dropped.
            if (provinceName != selectedProvince) return;
            cities.clear();
            cities.addAll(result);
            showCities();
        });
        // Posted whether or not the result above is dropped.
        handler.post(() -> showEmpty());
    }


    final void showEmpty() {
        view.dismissProgress();
    }

    final void showCities() {
        view.showCities(cities);
    }

    private List<ProvinceBean> buildProvinces() {
        List<ProvinceBean> list = new ArrayList<>();
        list.add(new ProvinceBean("530000", "云南省"));
        list.add(new ProvinceBean("150000", "内蒙古自治区"));
        list.add(new ProvinceBean("220000", "吉林省"));
        list.add(new ProvinceBean("510000", "四川省"));
        list.add(new ProvinceBean("120000", "天津市"));
        list.add(new ProvinceBean("640000", "宁夏回族自治区"));
        list.add(new ProvinceBean("340000", "安徽省"));
        list.add(new ProvinceBean("370000", "山东省"));
        list.add(new ProvinceBean("140000", "山西省"));
        list.add(new ProvinceBean("450000", "广西壮族自治区"));
        list.add(new ProvinceBean("650000", "新疆维吾尔自治区"));
        list.add(new ProvinceBean("320000", "江苏省"));
        list.add(new ProvinceBean("360000", "江西省"));
        list.add(new ProvinceBean("130000", "河北省"));
        list.add(new ProvinceBean("410000", "河南省"));
        list.add(new ProvinceBean("330000", "浙江省"));
        list.add(new ProvinceBean("460000", "海南省"));
        list.add(new ProvinceBean("420000", "湖北省"));
        list.add(new ProvinceBean("430000", "湖南省"));
        list.add(new ProvinceBean("620000", "甘肃省"));
        list.add(new ProvinceBean("350000", "福建省"));
        list.add(new ProvinceBean("540000", "西藏自治区"));
        list.add(new ProvinceBean("520000", "贵州省"));
        list.add(new ProvinceBean("210000", "辽宁省"));
        list.add(new ProvinceBean("500000", "重庆市"));
        list.add(new ProvinceBean("610000", "陕西省"));
        list.add(new ProvinceBean("630000", "青海省"));
        list.add(new ProvinceBean("230000", "黑龙江省"));
        // Example: the 28 entries are sorted by ProvinceBean's own ordering, then the inserts at
        // indexes 0, 1 and 2 put those three entries first in that order, giving 31 entries.
        Collections.sort(list);
        // pinned ahead of the sorted provinces
        list.add(0, new ProvinceBean("110000", "北京市"));
        list.add(1, new ProvinceBean("310000", "上海市"));
        list.add(2, new ProvinceBean("440000", "广东省"));
        return list;
    }


    public void init() {
        view.hideLoading();
        provinceTask = Executors.newCachedThreadPool().submit(() -> loadProvinces());
    }

    final void loadProvinces() {
        List<ProvinceBean> provinceList = buildProvinces();
        // Entries are appended on the main thread without clearing first, and selectProvince and
        // getProvinceId index into this list.
        handler.post(() -> {
            provinces.addAll(provinceList);
            showProvinces(provinceList);
        });
    }

    public void selectProvince(int position) {
        // Out-of-range positions, including any before the provinces arrive, are ignored.
        if (position < 0 || position >= provinces.size()) return;
        loadCities(provinces.get(position).getPtovinceName());
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        // No network request is made here, so there is no response callback.
        return null;
    }

    public String getProvinceId(int position) {
        if (position < 0 || position >= provinces.size()) return null;
        return provinces.get(position).getProvinceId();
    }

    public String getCityId(int position) {
        if (position < 0 || position >= cities.size()) return null;
        return cities.get(position).getCityId();
    }

    public boolean hasLoad() {
        // Turns true only once the posted add has run, so it stays false between init and the main
        // thread handling that post.
        return !provinces.isEmpty();
    }

    public String getCityName(int position) {
        return (position < 0 || position >= cities.size()) ? null : cities.get(position).getCityName();
    }

    /**
     * Loads the branches of the card's bank (the screen's "bankCode" extra) in the selected city
     * from the bundled branches.xml asset.
     */
    public void onCityItemSelected(int position) {
        if (position < 0 || position >= cities.size()) return;
        String cityId = cities.get(position).getCityId();
        // context must be an Activity here; the bank code is read from its launching intent at
        // selection time and may be null.
        String bankCode = ((Activity) context).getIntent().getStringExtra("bankCode");
        bankTask = Executors.newCachedThreadPool().submit(() -> parseBanks(cityId, bankCode));
    }

    private void parseBanks(String cityId, String bankCode) {
        List<BankBean> bankList;
        // try-with-resources closes the asset stream on success and on exception; a null bankCode
        // is passed on as an empty string.
        try (InputStream is = context.getAssets().open("branches.xml")) {
            bankList = new BankParser().parse(is, cityId, bankCode == null ? "" : bankCode);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure yields an empty list, so the view is still told and its old
            // branches are cleared.
            bankList = new ArrayList<>();
        }
        Collections.sort(bankList);
        List<BankBean> result = bankList;
        handler.post(() -> {
            // The same banks instance is handed to displayBanks, so getCityBankBranchName and
            // getCityBankBranchId index the sorted order the view shows.
            banks.clear();
            banks.addAll(result);
            view.displayBanks(banks);
        });
    }

    public String getCityBankBranchName(int position) {
        return (position < 0 || position >= banks.size()) ? null : banks.get(position).getBankBranchName();
    }

    public String getCityBankBranchId(int position) {
        return (position < 0 || position >= banks.size()) ? null : banks.get(position).getBankBranchId();
    }

    @Override
    public void cancelAll() {
        // Cancelling does not remove runnables already posted to handler, so a result queued just
        // before this call can still reach the view.
        if (provinceTask != null) {
            provinceTask.cancel(true);
        }
        if (bankTask != null) {
            bankTask.cancel(true);
        }
        if (cityTask != null) {
            cityTask.cancel(true);
        }
    }
}
