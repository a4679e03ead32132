/*
 * Matches district or city names against the city list cached in AppStateHolder, plus small
 * int/boolean and status-code helpers. findCity and findCityId flatten every group's cities into
 * one list. They try the district name across that whole list before falling back to the city
 * name, comparing through isSameCityName.
 */
package com.brideza.mydagong.mywork.util;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.WoDaCityEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;

import java.util.ArrayList;
import java.util.List;

public class CityLookupUtils {
	/**
	 * Maps 1 to true and 0 to false; any other value is reported on stderr and treated as false,
	 * so 2 gives false.
	 */
	public static boolean intToBool(int value) {
		if (value == 1) {
			return true;
		} else if (value == 0) {
			return false;
		} else {
			System.err.print("int2bool(int value) has accepted an exceptional value: " + value);
			return false;
		}
	}

	public static int boolToInt(boolean b) {
		return b ? 1 : 0;
	}

	/**
	 * Returns null when no city list is cached or neither name matches; a district match anywhere
	 * in the list wins over a city match that comes earlier.
	 */
	public static CityEntity findCity(String district, String city) {
		CityListWrapper cityInfo = AppStateHolder.getInstance().getCityList();
		if (cityInfo == null)
			return null;

		List<CityEntity> cityList = new ArrayList<>();
		List<WoDaCityEntity> allCityList = cityInfo.getAllCityList();
		if (allCityList != null) {
			for (WoDaCityEntity woDaCityEntity : allCityList) {
				if (woDaCityEntity == null)
					continue;

				cityList.addAll(woDaCityEntity.getCityList());
			}
		}

		for (CityEntity entity : cityList) {
			if (isSameCityName(district, entity.getName())) {
				return entity;
			}
		}

		for (CityEntity entity : cityList) {
			if (isSameCityName(city, entity.getName())) {
				return entity;
			}
		}

		return null;
	}

	/**
	 * Same search as findCity, but returns only the matched entity's city id.
	 */
	public static String findCityId(String district, String city) {
		CityListWrapper cityInfo = AppStateHolder.getInstance().getCityList();
		if (cityInfo == null)
			return null;

		List<CityEntity> cityList = new ArrayList<>();
		List<WoDaCityEntity> allCityList = cityInfo.getAllCityList();
		if (allCityList != null) {
			for (WoDaCityEntity woDaCityEntity : allCityList) {
				if (woDaCityEntity == null)
					continue;

				cityList.addAll(woDaCityEntity.getCityList());
			}
		}

		for (CityEntity entity : cityList) {
			if (isSameCityName(district, entity.getName())) {
				return entity.getCityId();
			}
		}

		for (CityEntity entity : cityList) {
			if (isSameCityName(city, entity.getName())) {
				return entity.getCityId();
			}
		}

		return null;
	}

	/**
	 * A null on either side never matches. Each side may lose one trailing 市 before comparing, so
	 * "A市" equals "A".
	 */
	private static boolean isSameCityName(String s1, String s2) {
		if (s1 == null || s2 == null)
			return false;

		// interpret a == b when a.equals(b)
		if (TextUtils.equals(s1, s2)) {
			return true;
		}

		// interpret a == b when (a - '市').equals(b - '市')
		String _s1 = s1;
		String _s2 = s2;
		if (s1.endsWith("市")) {
			_s1 = s1.substring(0, s1.length() - 1);
		}
		if (s2.endsWith("市")) {
			_s2 = s2.substring(0, s2.length() - 1);
		}
		if (TextUtils.equals(_s1, _s2)) {
			return true;
		}

		// interpret a == b when a.equals(b - '市')
		if (TextUtils.equals(s1, _s2)) {
			return true;
		}

		// interpret a == b when (a - '市').equals(b)
		if (TextUtils.equals(_s1, s2)) {
			return true;
		}

		return false;
	}

	/**
	 * Only status 500 counts; other 5xx codes return false.
	 */
	public static boolean isServerError(int status) {
		return status == 500;
	}
}
