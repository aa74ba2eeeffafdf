/*
 * Search request model holding a search string, two type strings and two int paging values, with
 * getters and setters that store each value unchanged.
 */
package com.garlazo.trainingbase.school.postmodel;

public class PostZySearchModel {
    private String Search;
    private String ResTypeA;
    private String ResTypeB;
    /**
     * pageIndex and pageRow are primitives, so a model whose setters were never called reads back
     * 0 for both rather than null.
     */
    private int pageIndex;
    private int pageRow;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public String getResTypeA() {
        return ResTypeA;
    }

    public void setResTypeA(String resTypeA) {
        ResTypeA = resTypeA;
    }

    public String getResTypeB() {
        return ResTypeB;
    }

    public void setResTypeB(String resTypeB) {
        ResTypeB = resTypeB;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageRow() {
        return pageRow;
    }

    public void setPageRow(int pageRow) {
        this.pageRow = pageRow;
    }
}
