package com.alvarex.sxly.ar.sxlyar.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvarex.sxly.ar.sxlyar.SxlyAR;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/alvarex/sxly/ar/sxlyar/util/SharedPreferencesUtil;", "", "()V", "Companion", "sxlyAR_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SharedPreferencesUtil {
    @NotNull
    private static final String mDefaultSpName = "sxly_ar";
    @Nullable
    private static SharedPreferences sp;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin reads a Java class's Companion as the nested class, not this field: these are its
     * callers' way in.
     */
    @Nullable
    public static Object getData(@Nullable String key, @NotNull Object defaultValue) {
        return Companion.getData(key, defaultValue);
    }

    public static boolean putData(@NotNull String key, @NotNull Object value) {
        return Companion.putData(key, value);
    }

    @Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u0004J\u001a\u0010\n\u001a\u0004\u0018\u00010\u00012\b\u0010\t\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u000b\u001a\u00020\u0001J\b\u0010\f\u001a\u00020\bH\u0002J\u0016\u0010\r\u001a\u00020\u000e2\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\u000f\u001a\u00020\u0001R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/alvarex/sxly/ar/sxlyar/util/SharedPreferencesUtil$Companion;", "", "()V", "mDefaultSpName", "", "sp", "Landroid/content/SharedPreferences;", "cleanByKey", "", "key", "getData", "defaultValue", "initSp", "putData", "", "value", "sxlyAR_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final void initSp() {
            if (SharedPreferencesUtil.sp == null) {
                SharedPreferencesUtil.sp = SxlyAR.INSTANCE.application().getSharedPreferences(SharedPreferencesUtil.mDefaultSpName, Context.MODE_PRIVATE);
            }
        }

        public final void cleanByKey(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            initSp();
            SharedPreferences sp = SharedPreferencesUtil.sp;
            Intrinsics.checkNotNull(sp);
            android.content.SharedPreferences.Editor edit = sp.edit();
            edit.remove(key);
            edit.commit();
        }

        public final boolean putData(@NotNull String key, @NotNull Object value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            initSp();
            SharedPreferences sp = SharedPreferencesUtil.sp;
            Intrinsics.checkNotNull(sp);
            android.content.SharedPreferences.Editor edit = sp.edit();
            String simpleName = value.getClass().getSimpleName();
            boolean isValid = true;
            if (simpleName != null) {
                try {
                    switch (simpleName) {
                        case "String":
                            edit.putString(key, (String) value);
                            break;
                        case "Integer":
                            edit.putInt(key, ((Integer) value).intValue());
                            break;
                        case "Boolean":
                            edit.putBoolean(key, ((Boolean) value).booleanValue());
                            break;
                        case "Float":
                            edit.putFloat(key, ((Float) value).floatValue());
                            break;
                        case "Long":
                            edit.putLong(key, ((Long) value).longValue());
                            break;
                        default:
                            isValid = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isValid = false;
                }
            }
            edit.apply();
            return isValid;
        }

        // The stored type is chosen from the type of the default value; unsupported types yield null.
        @Nullable
        public final Object getData(@Nullable String key, @NotNull Object defaultValue) {
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            initSp();
            String simpleName = defaultValue.getClass().getSimpleName();
            Object obj = null;
            if (simpleName != null) {
                try {
                    switch (simpleName) {
                        case "String":
                            SharedPreferences sp = SharedPreferencesUtil.sp;
                            Intrinsics.checkNotNull(sp);
                            obj = sp.getString(key, (String) defaultValue);
                            break;
                        case "Integer":
                            SharedPreferences sp2 = SharedPreferencesUtil.sp;
                            Intrinsics.checkNotNull(sp2);
                            obj = Integer.valueOf(sp2.getInt(key, ((Integer) defaultValue).intValue()));
                            break;
                        case "Boolean":
                            SharedPreferences sp3 = SharedPreferencesUtil.sp;
                            Intrinsics.checkNotNull(sp3);
                            obj = Boolean.valueOf(sp3.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
                            break;
                        case "Float":
                            SharedPreferences sp4 = SharedPreferencesUtil.sp;
                            Intrinsics.checkNotNull(sp4);
                            obj = Float.valueOf(sp4.getFloat(key, ((Float) defaultValue).floatValue()));
                            break;
                        case "Long":
                            SharedPreferences sp5 = SharedPreferencesUtil.sp;
                            Intrinsics.checkNotNull(sp5);
                            obj = Long.valueOf(sp5.getLong(key, ((Long) defaultValue).longValue()));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return obj;
        }
    }
}
