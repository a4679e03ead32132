/*
 * Gson target for an import result: the first imported name and two counts, read from
 * FirstImportName, ImportedCount and ImportSuccessCount.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class ImportRecommendBean {
    @SerializedName("FirstImportName")
    private String firstImportName;
    @SerializedName("ImportedCount")
    private int importedCount;
    @SerializedName("ImportSuccessCount")
    private int importSuccessCount;

    /**
     * The accessors are lowercase after get and set; this does not affect Gson, which maps through
     * the field annotations and not the method names.
     */
    public String getfirstImportName() {
        return firstImportName;
    }

    public void setfirstImportName(String firstImportName) {
        this.firstImportName = firstImportName;
    }

    public int getimportedCount() {
        return importedCount;
    }

    public void setimportedCount(int importedCount) {
        this.importedCount = importedCount;
    }

    public int getimportSuccessCount() {
        return importSuccessCount;
    }

    public void setimportSuccessCount(int importSuccessCount) {
        this.importSuccessCount = importSuccessCount;
    }
}
