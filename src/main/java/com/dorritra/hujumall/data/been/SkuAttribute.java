/*
 * A serializable name/value pair with null-safe equals and hashCode over both fields. It is built
 * either with the two-argument constructor or with the empty one plus setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * sku 的一个规格属性, 如 颜色:红色。name 与 value 都相同的两个属性相等。
 */
public class SkuAttribute implements Serializable {

    private String name;
    private String value;

    public SkuAttribute() {
    }

    public SkuAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkuAttribute)) {
            return false;
        }
        SkuAttribute other = (SkuAttribute) o;
        // Each field is compared null-safely, so two attributes with both fields null are equal.
        return (name == null ? other.name == null : name.equals(other.name))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // Order-sensitive: ("a", "b") hashes to 31*97+98 = 3105 and ("b", "a") to 31*98+97 = 3135,
        // so swapped pairs get different hashes.
        return 31 * (name == null ? 0 : name.hashCode()) + (value == null ? 0 : value.hashCode());
    }
}
