/*
 * Shows linked province and city wheels and posts each choice on the default EventBus. The
 * constructor loads province names from AreaDataUtil. onFinishInflate runs after that: it inflates
 * the layout, fills the province wheel, fills the city wheel with the first province's cities and
 * attaches the listeners. Picking a province reloads the city wheel, stores the province name and
 * id, and posts a LoadProvinceEvent carrying that province's first city. Picking a city looks up
 * its id under the stored province and posts a LoadCityEvent.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.support.eventbus.LoadCityEvent;
import com.solnotor.support.eventbus.LoadProvinceEvent;
import com.solnotor.utils.AreaDataUtil;
import com.solnotor.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 城市选取
 */
public class CityPicker extends LinearLayout {
    AreaDataUtil areaData;
    String selectedProvince; //已选择的省
    String provinceId;
    String cityId;//已选择城市的id
    /**
     * Both start at -1 so that the first selection of any index, including 0, counts as a change.
     */
    int selectedProvinceIndex = -1; //已选省的WhellView的索引
    int selectedCityIndex = -1; //已选城市的WhellView的索引
    ArrayList<String> provinces = new ArrayList<String>();
    private ArrayList<String> cities = new ArrayList<String>();
    WheelView provinceWheel,cityWheel;
    /**
     * These start at 100 and 200 and become 101 and 201 once a province or a city has been
     * selected; callers read them through the getters.
     */
    int touchProvince=100;
    int touchCity=200;

    private Context context;

    public int getTouchCity() {
        return touchCity;
    }

    public int getTouchProvince() {
        return touchProvince;
    }

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        getAreaInfo();

    }

    private void getAreaInfo() {
        areaData = new AreaDataUtil(this.context);

        provinces = areaData.getProvinceNames();//获取省的数据
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_city_picker, this);

        provinceWheel = (WheelView) findViewById(R.id.province_wheel);
        cityWheel = (WheelView) findViewById(R.id.city_wheel);


        provinceWheel.setData(provinces);
        provinceWheel.setDefault(0);

        // Needs at least one province, since get(0) throws on an empty list.
        String firstProvince = provinces.get(0);
        cityWheel.setData(areaData.getCityNames(firstProvince));
        cityWheel.setDefault(0);
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelecting(int id, String text) {
            }

            @Override
            public void onSelected(int id, String text) {
                if (!text.equals("") && text != null) {
                    //提高效率，若选中和上次一样，不刷新
                    if (selectedProvinceIndex != id) {
                        selectedProvinceIndex = id;
                        String selectedProvince = provinceWheel.getSelectedText();
                        if (selectedProvince == null || selectedProvince.equals("")) {
                            return;
                        }
                        //获得改省对应的所有城市
                        ArrayList<String> cities = areaData.getCityNames(provinces.get(id));
                        if (cities.size() == 0) { //表明改省没有下辖行政区划，直接返回
                            return;
                        }
                        cityWheel.setData(cities);
                        if (cities.size() > 1) { //有两个以上城市时，默认与省会城市一致
                            cityWheel.setDefault(0);
                        } else {
                            cityWheel.setDefault(0);
                        }
                    }
                    // Runs on every non-empty selection, even when the index has not changed, so a
                    // repeated pick posts the event again.
                    touchProvince=101;
                    LogUtils.debug("省的id:" + id + "        省的内容：" + text);
                    // Assigns the field rather than the block-scoped local of the same name above,
                    // which lets the city listener look up ids under this province.
                    selectedProvince = text;
                    provinceId=areaData.getProvinceIdByName(selectedProvince);
                    LogUtils.debug("provinceId:"+provinceId);
                    // The event carries the province's first city, which matches the city wheel's
                    // default index of 0 after a reload.
                    EventBus.getDefault().post(new LoadProvinceEvent(text,provinceId,areaData.getFirstCityName(text),areaData.getFirstCityId(text)));
                }

            }
        });

        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelecting(int id, String text) {
                LogUtils.debug("11111城市的id:" + id + "        1111城市的内容：" + text);
            }

            @Override
            public void onSelected(int id, String text) {
                if (!text.equals("") && text != null) {
                    if (selectedCityIndex != id) {
                        selectedCityIndex = id;
                        String city = cityWheel.getSelectedText();
                        if (city == null || city.equals("")) {
                            return;
                        }

                        int listSize = Integer.valueOf(cityWheel.getListSize());
                        // When the wheel reports an index past the current city list, for example
                        // 5 for a three-city province, the selection moves to index 2.
                        if (id >= listSize) {
                            cityWheel.setDefault(listSize - 1); //选中位置超出当前省的城市数量时，选中最后一个
                        }
                    }
                    touchCity=201;
                    // selectedProvince is set only by the province listener, so the id lookup uses
                    // the province last picked there.
                    cityId=areaData.getCityIdByName(selectedProvince,text);
                    LogUtils.debug("城市的cityId:" + cityId + "        城市的内容：" + text);
                    EventBus.getDefault().post(new LoadCityEvent(text,cityId));

                }
            }
        });
    }
}
