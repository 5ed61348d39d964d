/*
 * Request payload for fetching a page of works: page number, page size, a list of status codes and
 * a user id. The full constructor fills all four fields in one step.
 */
package com.alvarex.sxly.ar.sxlyar.model;

import java.util.List;

public class WorkListRequestBody {

    /**
     * Public with no getter or setter, so it is set only through the constructor or by direct
     * assignment.
     */
    public String userId;

    private int pageNo;

    private int pageSize;

    /**
     * Kept by reference and null when the no-argument constructor is used.
     */
    private List<Integer> status;

    public WorkListRequestBody() {
    }

    public WorkListRequestBody(int pageNo, int pageSize, List<Integer> status, String userId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.status = status;
        this.userId = userId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Integer> getStatus() {
        return status;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }
}
