package com.brideza.mydagong.mywork.basetool;

/**
 * The server API of version C. Each method is one endpoint, named by the last segment of its
 * path.
 */
public interface ApiService {
}
