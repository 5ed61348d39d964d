package com.alvarex.sxly.ar.sxlyar.util;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"IS_FIRST_ENTER_AR_GUIDE", "", "IS_FIRST_ENTER_AR_TAKE_PHOTO", "IS_FIRST_ENTER_ROOF", "IS_FIRST_ENTER_SOIL_PIT", "sxlyAR_release"}, k = 2, mv = {1, 6, 0}, xi = 48)
public final class SharedPreferencesUtilKt {
    @NotNull
    public static final String IS_FIRST_ENTER_AR_GUIDE = "is_first_enter_ar_guide";
    @NotNull
    public static final String IS_FIRST_ENTER_AR_TAKE_PHOTO = "is_first_enter_ar_take_photo";
    @NotNull
    public static final String IS_FIRST_ENTER_ROOF = "is_first_enter_roof";
    @NotNull
    public static final String IS_FIRST_ENTER_SOIL_PIT = "is_first_enter_soil_pit";
}
