/*
 * Describes a downloadable file by seven strings: id and name pairs for the linguistic, client and
 * source types, plus a version string.
 */
package com.dorritra.hujumall.data.param;

/**
 * 文件下载
 */
public class DownLoadSourceParam {
    /**
     * Type ids are strings, not numbers, and they sit next to their display names with nothing
     * here keeping each id and name in step.
     */
    String dapp_linguistic_type;
    String dapp_linguistic_typename;
    String dapp_client_type;//端口类型id
    String dapp_client_typename;//端口类型名称
    String dapp_versions;//端版本
    String dapp_source_type;//文件类型id
    String dapp_source_typename;//文件类型名称

    /**
     * Leaves all seven fields null, to be filled later by setters.
     */
    public DownLoadSourceParam() {
    }


    /**
     * Takes its arguments in field order, each type id followed by its name; since all seven are
     * String, swapping two of them still compiles and puts values in the wrong fields.
     */
    public DownLoadSourceParam(String dapp_linguistic_type, String dapp_linguistic_typename, String dapp_client_type, String dapp_client_typename, String dapp_versions, String dapp_source_type, String dapp_source_typename) {
        this.dapp_linguistic_type = dapp_linguistic_type;
        this.dapp_linguistic_typename = dapp_linguistic_typename;
        this.dapp_client_type = dapp_client_type;
        this.dapp_client_typename = dapp_client_typename;
        this.dapp_versions = dapp_versions;
        this.dapp_source_type = dapp_source_type;
        this.dapp_source_typename = dapp_source_typename;
    }

    public String getDapp_linguistic_type() {
        return dapp_linguistic_type;
    }

    public void setDapp_linguistic_type(String dapp_linguistic_type) {
        this.dapp_linguistic_type = dapp_linguistic_type;
    }

    public String getDapp_linguistic_typename() {
        return dapp_linguistic_typename;
    }

    public void setDapp_linguistic_typename(String dapp_linguistic_typename) {
        this.dapp_linguistic_typename = dapp_linguistic_typename;
    }

    public String getDapp_client_type() {
        return dapp_client_type;
    }

    public void setDapp_client_type(String dapp_client_type) {
        this.dapp_client_type = dapp_client_type;
    }

    public String getDapp_client_typename() {
        return dapp_client_typename;
    }

    public void setDapp_client_typename(String dapp_client_typename) {
        this.dapp_client_typename = dapp_client_typename;
    }

    public String getDapp_versions() {
        return dapp_versions;
    }

    public void setDapp_versions(String dapp_versions) {
        this.dapp_versions = dapp_versions;
    }

    public String getDapp_source_type() {
        return dapp_source_type;
    }

    public void setDapp_source_type(String dapp_source_type) {
        this.dapp_source_type = dapp_source_type;
    }

    public String getDapp_source_typename() {
        return dapp_source_typename;
    }

    public void setDapp_source_typename(String dapp_source_typename) {
        this.dapp_source_typename = dapp_source_typename;
    }
}
