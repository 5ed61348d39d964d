package com.alvarex.sxly.ar.sxlyar.entity;

import android.content.Context;

import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import makeup.MakeupItem;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 6, 0}, k = 1, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00070\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/alvarex/sxly/ar/sxlyar/entity/BeautySource;", "", "()V", "context", "Landroid/content/Context;", "source", "Ljava/util/ArrayList;", "Lcom/faceunity/entity/FaceUnityModule;", "Lkotlin/collections/ArrayList;", "getBeautySource", "", "sxlyAR_release"}, xi = 48)
public final class BeautySource {

    @NotNull
    private static final Context context = SxlyAR.INSTANCE.application();

    @NotNull
    private static final ArrayList<MakeupItem> source = new ArrayList<>();
    @NotNull
    public static final BeautySource INSTANCE = new BeautySource();

    private BeautySource() {
    }

    @NotNull
    public final List<MakeupItem> getBeautySource() {
        source.clear();
        source.add(new MakeupItem(MakeupItem.Kind.BEAUTY, true, R.mipmap.icon_buffing1, context.getString(R.string.beauty_buffing)));
        source.add(new MakeupItem(MakeupItem.Kind.BEAUTY, false, R.mipmap.icon_skin, context.getString(R.string.beauty_skin)));
        source.add(new MakeupItem(MakeupItem.Kind.BEAUTY, false, R.mipmap.icon_face, context.getString(R.string.beauty_face)));
        source.add(new MakeupItem(MakeupItem.Kind.BEAUTY, false, R.mipmap.icon_eye, context.getString(R.string.beauty_eye)));
        return source;
    }
}
