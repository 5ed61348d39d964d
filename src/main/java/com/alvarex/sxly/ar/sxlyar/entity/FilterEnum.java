package com.alvarex.sxly.ar.sxlyar.entity;

import com.alvarex.sxly.ar.sxlyar.R;

import java.util.ArrayList;

import makeup.MakeupItem;

/**
 * The style filters: the name the renderer takes, the icon and the shown name of each.
 */
public enum FilterEnum {
    ORIGIN("origin", R.mipmap.filter_origin, R.string.filter_origin),
    FRESH("fresh", R.mipmap.filter_fresh, R.string.filter_fresh),
    WARM("warm", R.mipmap.filter_warm, R.string.filter_warm),
    COOL("cool", R.mipmap.filter_cool, R.string.filter_cool);

    private final String filterName;
    private final int iconId;
    private final int nameId;

    FilterEnum(String filterName, int iconId, int nameId) {
        this.filterName = filterName;
        this.iconId = iconId;
        this.nameId = nameId;
    }

    /**
     * The style tab's items, the first one chosen.
     */
    public static ArrayList<MakeupItem> getFiltersByFilterType() {
        ArrayList<MakeupItem> filters = new ArrayList<>();
        for (FilterEnum filter : values()) {
            MakeupItem item = new MakeupItem(MakeupItem.Kind.FILTER, filter == ORIGIN, filter.iconId, filter.filterName);
            item.setNameId(filter.nameId);
            filters.add(item);
        }
        return filters;
    }
}
