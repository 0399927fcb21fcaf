/*
 * Holds one sort option as an id and display-name pair. Both are set by the constructor and can be
 * replaced through setters; the class is Serializable so it can pass through Java serialization.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 排序方式
 */
public class IntelligenceData implements Serializable {

    private String typeId;
    private String typeName;

    public IntelligenceData(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
