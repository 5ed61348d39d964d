/*
 * Request payload that carries a read flag and a list of integer status codes, each stored and
 * returned without checks.
 */
package com.alvarex.sxly.ar.sxlyar.model;

import java.util.List;

public class ReadStatusRequestBody {

    private boolean readStatus;

    /**
     * Null until setStatus is called; the list is kept by reference.
     */
    private List<Integer> status;

    public boolean getReadStatus() {
        return readStatus;
    }

    public List<Integer> getStatus() {
        return status;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }
}
