/*
 * Maps province names and ids through a fixed table, and loads one province's cities by parsing
 * the bundled "m2.xml" asset with CityParser. Both the province table and the city list are
 * static, so all instances share them: the constructor appends to the table, and each city lookup
 * reloads, re-sorts and overwrites the shared city list before searching it. clear() empties both
 * lists for every instance.
 */
package com.solnotor.utils;

import android.content.Context;

import com.solnotor.mvp.model.pay.CityBean;
import com.solnotor.mvp.model.pay.ProvinceBean;
import com.solnotor.support.parser.CityParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaDataUtil {

	private Context context;
	/**
	 * loadCities and getCityNames replace this list's contents on each call, so a list returned
	 * earlier changes under its holder.
	 */
	private static List<CityBean> cityList = new ArrayList<CityBean>();
	private static List<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();

	/**
	 * Each construction appends all 31 provinces again without clearing, so the table grows unless
	 * clear() ran first; lookups still give the same answers with the repeats.
	 */
	public AreaDataUtil(Context context) {
		this.context = context;
		initProvinces();
	}

	public void initProvinces() {
		provinceList.add(new ProvinceBean("530000", "云南省"));
		provinceList.add(new ProvinceBean("150000", "内蒙古自治区"));
		provinceList.add(new ProvinceBean("220000", "吉林省"));
		provinceList.add(new ProvinceBean("510000", "四川省"));
		provinceList.add(new ProvinceBean("120000", "天津市"));
		provinceList.add(new ProvinceBean("640000", "宁夏回族自治区"));
		provinceList.add(new ProvinceBean("340000", "安徽省"));
		provinceList.add(new ProvinceBean("370000", "山东省"));
		provinceList.add(new ProvinceBean("140000", "山西省"));
		provinceList.add(new ProvinceBean("450000", "广西壮族自治区"));
		provinceList.add(new ProvinceBean("650000", "新疆"));
		provinceList.add(new ProvinceBean("320000", "江苏省"));
		provinceList.add(new ProvinceBean("360000", "江西省"));
		provinceList.add(new ProvinceBean("130000", "河北省"));
		provinceList.add(new ProvinceBean("410000", "河南省"));
		provinceList.add(new ProvinceBean("330000", "浙江省"));
		provinceList.add(new ProvinceBean("460000", "海南省"));
		provinceList.add(new ProvinceBean("420000", "湖北省"));
		provinceList.add(new ProvinceBean("430000", "湖南省"));
		provinceList.add(new ProvinceBean("620000", "甘肃省"));
		provinceList.add(new ProvinceBean("350000", "福建省"));
		provinceList.add(new ProvinceBean("540000", "西藏自治区"));
		provinceList.add(new ProvinceBean("520000", "贵州省"));
		provinceList.add(new ProvinceBean("210000", "辽宁省"));
		provinceList.add(new ProvinceBean("500000", "重庆市"));
		provinceList.add(new ProvinceBean("610000", "陕西省"));
		provinceList.add(new ProvinceBean("630000", "青海省"));
		provinceList.add(new ProvinceBean("230000", "黑龙江省"));

		provinceList.add(new ProvinceBean("110000", "北京市"));
		provinceList.add(new ProvinceBean("310000", "上海市"));
		provinceList.add(new ProvinceBean("440000", "广东省"));
	}
	
	/**
	 * 通过省份的名称获取省份的id
	 * 
	 * @param provinceName
	 * @return
	 */
	public String getProvinceIdByName(String provinceName) {
		// A null provinceName throws NullPointerException; an unknown name returns null.
		for (int i = 0; i < provinceList.size(); i++) {
			if (provinceName.equals(provinceList.get(i).getPtovinceName())) {
				return provinceList.get(i).getProvinceId();
			}
		}
		return null;
	}

	/**
	 * 通过省份的id获取省份名称，用来显示
	 * 
	 * @param provinceId
	 * @return
	 */
	public String getProvinceName(String provinceId) {
		String provinceName = null;
		LogUtils.debug("province id:" + provinceId);
		// Stops at the first id match; an unknown id leaves the result null, and a null id throws
		// NullPointerException.
		for (int i = 0; i < provinceList.size(); i++) {
			if (provinceId.equals(provinceList.get(i).getProvinceId())) {
				provinceName = provinceList.get(i).getPtovinceName();
				LogUtils.debug("province name:" + provinceName);
				break;
			}
		}
		return provinceName;
	}
	
	
	/**
	 * Returns a new list each call: the other 28 names sorted by String natural order (UTF-16 code
	 * units), then Beijing, Shanghai and Guangdong inserted at indexes 0, 1 and 2, giving 31
	 * entries.
	 */
	public ArrayList<String> getProvinceNames() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("云南省");
		list.add("内蒙古自治区");
		list.add("吉林省");
		list.add("四川省");
		list.add("天津市");
		list.add("宁夏回族自治区");
		list.add("安徽省");
		list.add("山东省");
		list.add("山西省");
		list.add("广西壮族自治区");
		list.add("新疆");
		list.add("江苏省");
		list.add("江西省");
		list.add("河北省");
		list.add("河南省");
		list.add("浙江省");
		list.add("海南省");
		list.add("湖北省");
		list.add("湖南省");
		list.add("甘肃省");
		list.add("福建省");
		list.add("西藏自治区");
		list.add("贵州省");
		list.add("辽宁省");
		list.add("重庆市");
		list.add("陕西省");
		list.add("青海省");
		list.add("黑龙江省");
		// Sorting must come before the three inserts, or the fixed names would be sorted in with
		// the rest.
		Collections.sort(list);
		list.add(0, "北京市");
		list.add(1, "上海市");
		list.add(2, "广东省");
		return list;
	}


	/**
	 * The province table stays empty until another instance is constructed.
	 */
	public void clear() {
		provinceList.clear();
		cityList.clear();
	}
	
	/**
	 * 加载城市的数据
	 * @param pro
	 * @return
	 */
	public List<CityBean> loadCities(String pro) {
		List<CityBean> cityList = new ArrayList<CityBean>();
		InputStream is = null;
		try {
			is = context.getAssets().open("m2.xml");
			CityParser handler = new CityParser();
			cityList = handler.parseCities(is, pro);
		} catch (Exception e) {
			e.printStackTrace();
			cityList = null; // 置空
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Any failure opening or parsing the asset was printed and set the list to null, so here
		// it becomes empty and the method never returns null.
		if (cityList == null) {
			cityList = new ArrayList<CityBean>();
		}
		// Copies into the shared static list and sorts it by CityBean's natural ordering, then
		// returns that shared list itself, not a copy.
		AreaDataUtil.cityList.clear();
		AreaDataUtil.cityList.addAll(cityList);
		Collections.sort(AreaDataUtil.cityList);
		return AreaDataUtil.cityList;
	}

	/**
	 * 通过省份获取该省份下第一个城市的名称
	 * 
	 * @param province
	 * @return
	 */
	public String getFirstCityName(String province){
		// get(0) takes the first city in sorted order; a province with no cities, or a failed
		// parse, throws IndexOutOfBoundsException.
		cityList = loadCities(province);
		return cityList.get(0).getCityName();
	}
	/**
	 * 通过省份获取该省份下第一个城市的id
	 * 
	 * @param province
	 * @return
	 */
	public String getFirstCityId(String province){
		// Same as getFirstCityName but returns the id, with the same exception on an empty list.
		cityList = loadCities(province);
		return cityList.get(0).getCityId();
	}
	
	/**
	 * 获取省份下的所有城市的名称
	 * @param pro
	 * @return
	 */
	public ArrayList<String> getCityNames(String pro) {
		ArrayList<String> cityNames = new ArrayList<String>();
		InputStream is = null;
		List<CityBean> cityList = null;
		try {
			is = context.getAssets().open("m2.xml");
			CityParser handler = new CityParser();
			cityList = handler.parseCities(is, pro);
		} catch (Exception e) {
			e.printStackTrace();
			cityList = null; // 置空
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (cityList == null) {
			cityList = new ArrayList<CityBean>();
		}
		// this.cityList is the static field, so this call also replaces the shared city list; an
		// empty or failed load yields an empty name list.
		this.cityList.clear();
		this.cityList.addAll(cityList);
		Collections.sort(this.cityList);
		if (this.cityList.size() > 0) {
			cityNames.clear();
			for (int i = 0; i < this.cityList.size(); i++) {
				cityNames.add(this.cityList.get(i).getCityName());
			}
		}
		return cityNames;
	}
	/**
	 * 通过省份、城市的名称获取城市的id
	 * 
	 * @param provinceName
	 * @param cityName
	 * @return
	 */
	public String getCityIdByName(String provinceName, String cityName) {
		// Reloads the province's cities on every call; a null cityName throws
		// NullPointerException, and no match returns null.
		cityList = loadCities(provinceName);
		for (int i = 0; i < cityList.size(); i++) {
			if (cityName.equals(cityList.get(i).getCityName())) {
				return cityList.get(i).getCityId();
			}
		}
		return null;
	}
	/**
	 * 通过省份、城市的id获取城市名称，用来显示
	 * 
	 * @param provinceId
	 * @param cityId
	 * @return
	 */
	public String getCityNameById(String cityId, String provinceId) {
		String cityName = null;
		String provinceName = null;
		LogUtils.debug("province id:" + provinceId + "   cityId: " + cityId);
		// No break, so the last entry with this id wins, which carries the same name when the
		// table holds repeats; with no match provinceName stays null and is passed to loadCities.
		for (int i = 0; i < provinceList.size(); i++) {
			if (provinceId.equals(provinceList.get(i).getProvinceId())) {
				provinceName = provinceList.get(i).getPtovinceName();
			}
		}
		cityList = loadCities(provinceName);
		for (int i = 0; i < cityList.size(); i++) {
			if (cityId.equals(cityList.get(i).getCityId())) {
				cityName = cityList.get(i).getCityName();
				LogUtils.debug("city name:" + cityName);
				break;
			}
		}
		return cityName;
	}
}
