/*
 * Supplies latitude/longitude pairs from persisted location data and writes computed distances
 * onto entity lists. Each getter returns a new two-element array, with index 0 as latitude and
 * index 1 as longitude, left at 0.0 when no location is stored. The first two getters choose
 * between the stored and the real location from an AppStateHolder flag. The fill methods mutate
 * each entity in place with DistanceCalc.getDistance truncated to int.
 */
package com.brideza.mydagong.mywork.util;

import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;

import java.util.List;

public class DistanceUtils {

	
	public static double[] getPreferredLatLng() {
		double[] latLng = new double[2];
		
		// When hasPermissionRequest is false, the stored location from getLocationInfo is used;
		// otherwise getRealLocationInfo is read.
		if (!AppStateHolder.getInstance().hasPermissionRequest()) {
			LocationInfoEntity location = PersistenceUtil.getLocationInfo();
			if (location != null) {
				latLng[0] = location.getLatitude();
				latLng[1] = location.getLongitude();
			}
		} else {
			LocationInfoEntity location = PersistenceUtil.getRealLocationInfo();
			if (location != null) {
				latLng[0] = location.getLatitude();
				latLng[1] = location.getLongitude();
			}
		}
		
		return latLng;
	}
	
	public static double[] getAlternateLatLng() {
		double[] latLng = new double[2];
		
		// Same choice as getPreferredLatLng, but keyed on isPermissionGranted instead of
		// hasPermissionRequest.
		if (!AppStateHolder.getInstance().isPermissionGranted()) {
			LocationInfoEntity location = PersistenceUtil.getLocationInfo();
			if (location != null) {
				latLng[0] = location.getLatitude();
				latLng[1] = location.getLongitude();
			}
		} else {
			LocationInfoEntity location = PersistenceUtil.getRealLocationInfo();
			if (location != null) {
				latLng[0] = location.getLatitude();
				latLng[1] = location.getLongitude();
			}
		}
		
		return latLng;
	}

	
	/**
	 * Ignores permission state and always reads the real location.
	 */
	public static double[] getCurrentLatLng() {
		double[] latLng = new double[2];
		
		LocationInfoEntity location = PersistenceUtil.getRealLocationInfo();
		if (location != null) {
			latLng[0] = location.getLatitude();
			latLng[1] = location.getLongitude();
		}
		
		return latLng;
	}


	public static void fillFactoryDistances(List<FactoryEntity> list) {
		if (list == null)
			return;

		for (FactoryEntity entity : list) {
			double distance = DistanceCalc.getDistance(entity.getLatitude(), entity.getLongitude());
			// The cast truncates toward zero, so 1234.9 is stored as 1234.
			entity.setDistance((int) distance);
		}
	}

	/**
	 * A null list does nothing. Type 1 reads and writes each result's enterprise info; any other
	 * type uses the labor info.
	 */
	public static void fillSearchResultDistances(List<SearchResultEntity> list, int type) {
		if (list == null)
			return;

		for (SearchResultEntity entity : list) {
			if(type == 1) {
				double distance = DistanceCalc.getDistance(entity.getEnterpriseInfo().getLatitude(),
						entity.getEnterpriseInfo().getLongitude());
				entity.getEnterpriseInfo().setDistance((int) distance);
			} else {
				double distance = DistanceCalc.getDistance(entity.getLaborInfo().getLatitude(),
						entity.getLaborInfo().getLongitude());
				entity.getLaborInfo().setDistance((int) distance);
			}
		}
	}

	public static void fillIntermediaryDetailDistances(List<IntermediaryInDetail> list) {
		if (list == null)
			return;

		for (IntermediaryInDetail entity : list) {
			double distance = DistanceCalc.getDistance(entity.getLatitude(), entity.getLongitude());
			entity.setDistance((int) distance);
		}

	}

	/**
	 * Hands each entity to fillIntermediaryDistance; a null list is skipped.
	 */
	public static void fillIntermediaryDistances(List<IntermediaryEntity> list) {
		if (list == null)
			return;

		for (IntermediaryEntity entity : list) {
			fillIntermediaryDistance(entity);
		}
	}

	public static void fillIntermediaryDistance(IntermediaryEntity entity) {
		double distance = DistanceCalc.getDistance(entity.getLatitude(), entity.getLongitude());
		entity.setDistance((int) distance);
	}

}
