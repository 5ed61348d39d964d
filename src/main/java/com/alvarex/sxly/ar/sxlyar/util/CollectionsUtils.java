package com.alvarex.sxly.ar.sxlyar.util;

import java.util.Collection;

import kotlin.Metadata;


@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u001f\n\0\n\u0002\u0010\u000b\n\u0002\u0010\u001e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\n\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0006J\u0014\u0010\u0007\u001a\u00020\b2\f\u0010\u0005\u001a\b\u0012\u0002\b\u0003\u0018\u00010\tJ\u0014\u0010\n\u001a\u00020\b2\f\u0010\u0005\u001a\b\u0012\u0002\b\u0003\u0018\u00010\tJ\u0014\u0010\u000b\u001a\u00020\f2\f\u0010\u0005\u001a\b\u0012\u0002\b\u0003\u0018\u00010\t\u00a8\u0006\r", d2 = {"Lcom/alvarex/sxly/ar/sxlyar/util/CollectionsUtils;",
        "", "()V", "clear", "", "collection", "", "isEmpty", "", "", "isNotEmpty", "size", "", "sxlyAR_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
public final class CollectionsUtils {
    @org.jetbrains.annotations.NotNull()
    public static final com.alvarex.sxly.ar.sxlyar.util.CollectionsUtils INSTANCE = new CollectionsUtils();
    
    private CollectionsUtils() {
        super();
    }
    
    public final void clear(@org.jetbrains.annotations.NotNull()
    java.util.Collection<?> collection) {
        if (!isEmpty(collection)) {
            collection.clear();
        }
    }
    
    public final boolean isEmpty(@org.jetbrains.annotations.Nullable()
    java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
    
    public final boolean isNotEmpty(@org.jetbrains.annotations.Nullable()
    java.util.Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
    
    public final int size(@org.jetbrains.annotations.Nullable()
    java.util.Collection<?> collection) {
        return collection != null ? collection.size() : 0;
    }
}
