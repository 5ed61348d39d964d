/*
 * A four-tab camera effects panel that fills one horizontal list from one of four item lists and
 * reports each choice to an OnFaceUnityListener. Tab changes go through onCheckedChanged, which
 * records the tab in the static mCurrentStyle, hands the adapter that tab's list and sends a
 * tracking event. Item picks, seek bar drags, the slide switch and the reset dialog each call the
 * listener and update the adapter to match. The clothing and atmosphere lists are reloaded after a
 * delay and on each ResourceSuccessEvent from the bus until the view is detached. Static fields
 * exposed through Companion keep the tab, the switch state and a beauty value shared across
 * instances.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home;

import androidx.fragment.app.FragmentManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import makeup.MakeupItem;
import com.alvarex.sxly.ar.sxlyar.R;
import com.alvarex.sxly.ar.sxlyar.databinding.LayoutFaceUnityBinding;
import com.alvarex.sxly.ar.sxlyar.entity.BeautySource;
import com.alvarex.sxly.ar.sxlyar.entity.FaceUnitySource;
import com.alvarex.sxly.ar.sxlyar.entity.FilterEnum;
import com.alvarex.sxly.ar.sxlyar.event.ResourceSuccessEvent;
import com.alvarex.sxly.ar.sxlyar.listener.OnFaceUnityListener;
import com.alvarex.sxly.ar.sxlyar.util.RxBus;
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils;
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper;
import com.alvarex.sxly.ar.sxlyar.view.NullItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The view has no standard (Context, AttributeSet) constructor, so it can only be created in code
 * and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class FaceUnityView extends FrameLayout implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener,
        FaceUnityAdapter.OnEffectSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        SlideButton.OnSlideButtonClickListener, BeautyResetDialog.BeautyResetListener {


    private OnFaceUnityListener mListener;
    private FragmentManager mFragmentManager;
    private LayoutFaceUnityBinding mBinding;
    /**
     * The checked tab label is drawn bold at full alpha and the others normal at half alpha.
     */
    private final Typeface mBoldTypeface, mNormalTypeface;
    private ArrayList<MakeupItem> mClothingList = new ArrayList<>();
    /**
     * Built once and shown on the second tab; this reference is never replaced.
     */
    private final ArrayList<MakeupItem> mSceneryList = FilterEnum.getFiltersByFilterType();
    /**
     * Refreshes replace this reference instead of refilling it, so an adapter already showing the
     * third tab keeps the old list until that tab is entered again from another tab.
     */
    private ArrayList<MakeupItem> mAtmosphereList = FaceUnitySource.INSTANCE.getScenerySource();
    private final List<MakeupItem> mBeautyList = BeautySource.INSTANCE.getBeautySource();
    /**
     * addListener registers this view as the dialog's listener, so confirming the dialog lands in
     * onReset.
     */
    private final BeautyResetDialog mResetDialog = new BeautyResetDialog();
    private FaceUnityAdapter mFaceAdapter;
    private Disposable mDisposable;



    public FaceUnityView(@NotNull Context context, @NotNull OnFaceUnityListener mListener, @NotNull FragmentManager mFragmentManager) {
        super(context);
        this.mListener = mListener;
        this.mFragmentManager = mFragmentManager;
        // The binding must exist before addListener, which wires listeners onto its views;
        // attachToRoot true makes the layout this FrameLayout's child.
        mBinding = LayoutFaceUnityBinding.inflate(LayoutInflater.from(context),this,true);
        mBoldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        mNormalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        addListener();
        mBinding.faceUnityRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        mBinding.faceUnityRv.setItemAnimator(new NullItemAnimator());
        mFaceAdapter = new FaceUnityAdapter(context,this);
        mBinding.faceUnityRv.setAdapter(mFaceAdapter);
        // The lists are filled 800 ms after construction, so the clothing tab starts empty until
        // then. mClothingList is refilled in place because the adapter may already hold this same
        // list; the adapter shows it only while the clothing tab is open.
        ThreadUtils.INSTANCE.runOnMainThread(() -> {
            mClothingList.clear();
            mClothingList.addAll(FaceUnitySource.INSTANCE.getEffectSource());
            mAtmosphereList = FaceUnitySource.INSTANCE.getScenerySource();
            if (mCurrentStyle == 1) mFaceAdapter.changeSource(mClothingList);
        },800);
    }


    private void addListener() {
        mBinding.faceUnityRg.setOnCheckedChangeListener(this);
        mBinding.faceUnityBack.setOnClickListener(this);
        mBinding.faceUnityStart.setOnClickListener(this);
        mBinding.faceUnitySb.setOnSeekBarChangeListener(this);
        mBinding.faceUnitySlideButton.setOnSlideButtonClickListener(this);
        mBinding.faceUnitySlideReset.setOnClickListener(this);
        mResetDialog.setMListener(this);
        // Half a second after setup the slide switch is set on, matching mBeautyOpen's initial
        // value of true.
        ThreadUtils.INSTANCE.runOnMainThread(() ->
                mBinding.faceUnitySlideButton.setChecked(true)
        , 500);

        // Refresh the effect and scenery lists once new resources have arrived
        mDisposable =  RxBus.Companion.getINSTANCE().toObservable(ResourceSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resourceSuccessEvent -> {
                    ArrayList<MakeupItem> effectSource = FaceUnitySource.INSTANCE.getEffectSource();
                    ArrayList<MakeupItem> scenerySource = FaceUnitySource.INSTANCE.getScenerySource();
                    // Objects.equals is a null-safe equals, so unchanged contents cause no
                    // refresh. The clothing list is refilled in place to keep the adapter's
                    // reference current, and the adapter shows it only on the clothing tab.
                    if (!Objects.equals(effectSource, mClothingList)) {
                        mClothingList.clear();
                        mClothingList.addAll(FaceUnitySource.INSTANCE.getEffectSource());
                        if (mCurrentStyle == 1) mFaceAdapter.changeSource(mClothingList);
                    }
                    // A changed atmosphere list only swaps the field, so the adapter picks it up
                    // the next time the third tab is selected.
                    if (!Objects.equals(scenerySource, mAtmosphereList)) {
                        mAtmosphereList = FaceUnitySource.INSTANCE.getScenerySource();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bus subscription is made only in the constructor, so a view that is reattached after
        // this does not follow the bus again.
        super.onDetachedFromWindow();
        // The panel goes with its screen: it and its list stop following the bus.
        mDisposable.dispose();
        mBinding.faceUnityRv.setAdapter(null);
    }


    /**
     * All four labels are reset first, so exactly one is highlighted; the seek bar group and slide
     * area appear only for the fourth tab. An unknown id leaves every label dimmed and visibility
     * unchanged.
     */
    private void changeUIState(int checkedId) {
        mBinding.faceUnityRb1.setAlpha(.5f);
        mBinding.faceUnityRb2.setAlpha(.5f);
        mBinding.faceUnityRb3.setAlpha(.5f);
        mBinding.faceUnityRb4.setAlpha(.5f);
        mBinding.faceUnityRb1.setTypeface(mNormalTypeface);
        mBinding.faceUnityRb2.setTypeface(mNormalTypeface);
        mBinding.faceUnityRb3.setTypeface(mNormalTypeface);
        mBinding.faceUnityRb4.setTypeface(mNormalTypeface);
        if (checkedId == R.id.face_unity_rb1) {
            mBinding.faceUnityRb1.setAlpha(1f);
            mBinding.faceUnityRb1.setTypeface(mBoldTypeface);
            mBinding.faceUnityGroupSb.setVisibility(GONE);
            mBinding.faceUnitySlide.setVisibility(GONE);
        }else if (checkedId == R.id.face_unity_rb2) {
            mBinding.faceUnityRb2.setAlpha(1f);
            mBinding.faceUnityRb2.setTypeface(mBoldTypeface);
            mBinding.faceUnityGroupSb.setVisibility(GONE);
            mBinding.faceUnitySlide.setVisibility(GONE);
        }else if (checkedId == R.id.face_unity_rb3) {
            mBinding.faceUnityRb3.setAlpha(1f);
            mBinding.faceUnityRb3.setTypeface(mBoldTypeface);
            mBinding.faceUnityGroupSb.setVisibility(GONE);
            mBinding.faceUnitySlide.setVisibility(GONE);
        }else if (checkedId == R.id.face_unity_rb4) {
            mBinding.faceUnityRb4.setAlpha(1f);
            mBinding.faceUnityRb4.setTypeface(mBoldTypeface);
            mBinding.faceUnityGroupSb.setVisibility(VISIBLE);
            mBinding.faceUnitySlide.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps mCurrentStyle to the name sent as "from" in item tracking; 1 and any value outside 2 to
     * 4 give "clothing".
     */
    private String currentStyle() {
        switch (mCurrentStyle) {
            case 2:
                return "style";
            case 3:
                return "atmosphere";
            case 4:
                return "beauty";
        }
        return "clothing";
    }

    /**
     * Sends a "tabclick" event in the "camera" category with a single actionType entry.
     */
    private void track(String actionType) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("actionType", actionType);
        TrackHelper.INSTANCE.track("camera","tabclick",map);
    }

    /**
     * The labels are restyled even when the tab is already current, but each branch then returns
     * early, so the listener, adapter and tracking see only real changes. Because mCurrentStyle is
     * static and starts at 1, checking the clothing tab on a fresh panel only restyles it; the
     * constructor's delayed task is what puts the clothing list in the adapter.
     */
    @Override
    public void onCheckedChanged(@Nullable RadioGroup group, int checkedId) {
        changeUIState(checkedId);
        if (checkedId == R.id.face_unity_rb1) {
            if (mCurrentStyle == 1) return;
            mCurrentStyle = 1;
            mFaceAdapter.changeSource(mClothingList);
            mListener.onRadioGroupListener(1);
            track("clothing");
        }else if (checkedId == R.id.face_unity_rb2) {
            if (mCurrentStyle == 2) return;
            mCurrentStyle = 2;
            mFaceAdapter.changeSource(mSceneryList);
            mListener.onRadioGroupListener(2);
            track("style");
        }else if (checkedId == R.id.face_unity_rb3) {
            if (mCurrentStyle == 3) return;
            mCurrentStyle = 3;
            mFaceAdapter.changeSource(mAtmosphereList);
            mListener.onRadioGroupListener(3);
            track("atmosphere");
        }else if (checkedId == R.id.face_unity_rb4) {
            if (mCurrentStyle == 4) return;
            mCurrentStyle = 4;
            mFaceAdapter.changeSource(mBeautyList);
            mListener.onRadioGroupListener(4);
            track("beautify");
        }
    }


    /**
     * A null view and ids other than start, back and slide reset are ignored.
     */
    @Override
    public void onClick(@Nullable View v) {
        if (v == null) return;
        int id = v.getId();
        if (id == R.id.face_unity_start) {
            mListener.onPerformStartListener();
        }else if (id == R.id.face_unity_back) {
            mListener.onChangeListener();
        }else if (id == R.id.face_unity_slide_reset) {
            // The tag lets the fragment manager identify the reset dialog.
            mResetDialog.show(mFragmentManager,"FaceUnityView");
        }
    }


    /**
     * Called by the slide switch: the listener is told first, then the reset button, seek bar
     * group, adapter and static flag follow the new state. Turning off uses INVISIBLE, which keeps
     * the seek bar's layout space, while changeUIState uses GONE.
     */
    @Override
    public void onClicked(boolean isChecked) {
        mListener.onSlideButtonChecked(isChecked);
        if (isChecked) {
            mBinding.faceUnityReset.setVisibility(VISIBLE);
            mBinding.faceUnityGroupSb.setVisibility(VISIBLE);
            mFaceAdapter.openBeauty();
            mBeautyOpen = true;
        }else {
            mBinding.faceUnityReset.setVisibility(GONE);
            mBinding.faceUnityGroupSb.setVisibility(View.INVISIBLE);
            mFaceAdapter.closeBeauty();
            mBeautyOpen = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onEffectSelected(@NotNull MakeupItem effect, int position) {
        // Only when the kind is 2 or 4 is the seek bar synced, from the strength scaled by 100 and
        // truncated: 0.355 shows as 35 and "35%".
        if (effect.getKind() == 2 || effect.getKind() == 4) {
            mBinding.faceUnitySb.setProgress((int) (effect.getStrength() * 100), true);
            mBinding.faceUnityPercent.setText((int) (effect.getStrength() * 100) + "%");
        }
        // Every selected item goes to the listener whatever its kind, then a tracking event with
        // its position is sent.
        mListener.onEffectSelected(effect);
        track(position);
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) { }


    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        mBinding.faceUnityPercent.setText(progress + "%");
        mListener.onSeekBarProgress(progress * 1.0f/ 100);
        mFaceAdapter.changeProgress(progress);
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) { }


    @SuppressLint("SetTextI18n")
    @Override
    public void onReset() {
        mListener.onBeautyReset();
        mFaceAdapter.resetBeauty();
        mBinding.faceUnitySb.setProgress(50, true);
        mBinding.faceUnityPercent.setText("50%");
    }


    /**
     * 0 shows the normal start icon; any other value shows the selected one.
     */
    public final void switchImageState(int style) {
        mBinding.faceUnityStart.setImageResource(style == 0 ? R.mipmap.icon_circle_btn_normal : R.mipmap.icon_circle_btn_select);
    }

    /**
     * mediaID joins three ids held by the adapter's companion with ", ", so ids 3, 7 and 12 give
     * "3, 7, 12"; "from" names the current tab.
     */
    private void track(int position) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("module","filter");
        map.put("from",currentStyle());
        StringBuilder builder = new StringBuilder();
        map.put("mediaID",builder.append(FaceUnityAdapter.Companion.getMCurrentAddressId()).append(", ")
                .append(FaceUnityAdapter.Companion.getMCurrentSceneId()).append(", ")
                .append(FaceUnityAdapter.Companion.getMCurrentAtmosphereId()).toString());
        map.put("position",String.valueOf(position));
        TrackHelper.INSTANCE.track("camera","filterSelect",map);
    }

    /**
     * Static accessors for the shared fields below, so other code can read and set the tab, switch
     * state and beauty value without an instance; the private constructor leaves the single field
     * below as the only instance.
     */
    public static final class Companion {
        public final int getMCurrentStyle() {
            return mCurrentStyle;
        }

        public final void setMCurrentStyle(int currentStyle) {
            mCurrentStyle = currentStyle;
        }

        public final boolean getMBeautyOpen() {
            return mBeautyOpen;
        }

        public final void setMBeautyOpen(boolean beautyOpen) {
            mBeautyOpen = beautyOpen;
        }

        public final int getMCurrentBeauty() {
            return mCurrentBeauty;
        }

        public final void setMCurrentBeauty(int currentBeauty) {
            mCurrentBeauty = currentBeauty;
        }

        private Companion() {}
    }

    @NotNull
    public static final FaceUnityView.Companion Companion = new FaceUnityView.Companion();

    /**
     * Holds 1 to 4 for the four tabs; the delayed task and the bus callback read it to decide
     * whether the clothing list must be pushed to the adapter.
     */
    static int mCurrentStyle = 1;
    /**
     * Starts at 100 and is read or written here only through Companion.
     */
    static int mCurrentBeauty = 100;

    /**
     * Starts true, matching the slide switch being set on after setup; onClicked keeps it in step
     * with the switch.
     */
    private static boolean mBeautyOpen = true;
}
