/*
 * Read-only version-check answer, filled by reflection under these JSON names. The flags are ints
 * rather than booleans and version is a string, so comparing it with the installed version is left
 * to the caller.
 */
package com.solnotor.zhaonimei.bean;

/**
 * The server's latest version; notice 0 = nothing to tell, forced 1 = the dialog cannot be closed.
 */
public class UpdateBean {
    private String version;
    private int notice;
    private int forced;
    private String description;
    private String download;

    public String getVersion() {
        return version;
    }

    public int getNotice() {
        return notice;
    }

    public int getForced() {
        return forced;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }
}
