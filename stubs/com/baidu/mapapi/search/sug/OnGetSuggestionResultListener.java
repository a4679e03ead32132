// Stand-in for the Baidu map SDK's place-suggestion callback (not served; Baidu's cloud search).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
