/*
 * Interface with no methods, implemented by CityChooseRepository.
 */
package com.brideza.mydagong.mywork.function.citychoose;

public interface CityListSource {
}
