/*
 * Gson reads the codes "0", "1" and "2" into Both, InApp and External; each constant keeps its
 * number.
 */
package com.dordetro.sdk;

import com.dordetro.gson.annotations.SerializedName;

public enum TargetRestriction implements Mappable {
    @SerializedName(value="0") Both(0),
    @SerializedName(value="1") InApp(1),
    @SerializedName(value="2") External(2);

    private final int _value;

    TargetRestriction(int value) {
        _value = value;
    }
}
