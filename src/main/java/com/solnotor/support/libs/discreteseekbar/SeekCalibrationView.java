/*
 * Combines a description label above, a discrete seek bar and a scale below into one picker over a
 * list of month-rate entries, where bar position i means entry i. A progress change on the bar
 * moves the label, updates its text, marks the scale and then reports the selected entry to the
 * outside listener. Taps on label regions or scale indexes feed back into the bar by setting its
 * progress. updateData replaces the entries and the shared maximum, and the entry list is saved as
 * JSON across instance-state restores.
 */
package com.solnotor.support.libs.discreteseekbar;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.gson.reflect.TypeToken;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.utils.DensityUtils;
import com.solnotor.utils.GsonParseUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekCalibrationView extends LinearLayout {
    BottomInfoViewGroup bottomInfoViewGroup;
    TopInfoViewGroup topInfoViewGroup;
    SeekBarView seekBarView;
    /**
     * Owned copy of the entries; it starts empty, so the first maximum is the floor value 1.
     */
    List<InitOrderInfoBean.DataEntity.MonthRatesEntity> dataList = new ArrayList<>();

    public SeekCalibrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SeekCalibrationView(Context context) {
        this(context, null);
    }

    public SeekCalibrationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        Log.d("SeekCalibrationView", "initViews()---");
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.seekcalibrationview, this);
        topInfoViewGroup = (TopInfoViewGroup) findViewById(R.id.topView);
        bottomInfoViewGroup = (BottomInfoViewGroup) findViewById(R.id.bottomView);
        seekBarView = (SeekBarView) findViewById(R.id.seekBar);
        // getThumbOffset may also write a default offset into the bar, so it runs before the bar
        // is used, and top and bottom get the same value so their positions match the thumb track.
        topInfoViewGroup.setThumbOffset(getThumbOffset());
        topInfoViewGroup.setSeekCalibrationView(this);
        topInfoViewGroup.setMax(getMax());

        topInfoViewGroup.setNotifyProgressUpdateListener(new TopInfoViewGroup.NotifyProgressUpdateListener() {
            @Override
            public void newProgress(int progress) {
                seekBarView.setProgress(progress);
            }
        });
        bottomInfoViewGroup.setThumbOffset(getThumbOffset());
        bottomInfoViewGroup.setMonthRatesEntityList(dataList);

        // A scale index picked below is turned into bar progress, keeping the bar as the place
        // where the position is held.
        bottomInfoViewGroup.setNotifyProgressUpdateListener(new ScaleView.NotifyProgressUpdateListener() {
            @Override
            public void onIndexSelected(int progress) {
                seekBarView.setProgress(progress);
            }
        });

        // At construction the list is empty, so this is 1 from getMax.
        seekBarView.setMax(getMax());
        seekBarView.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("SeekCalibrationView", "OnSeekBarChangeListener---onProgressChanged---progress=" + progress);
                // Runs for every change, including ones set in code, so label and scale follow
                // programmatic moves too.
                resetViewsAfterProgressChanged(progress);
                if (listener != null && progress < dataList.size()) {
                    // Needs an entry at the current progress index, so it is only read while one
                    // exists.
                    InitOrderInfoBean.DataEntity.MonthRatesEntity monthRatesEntity = getSelectedData();
                    listener.onProgressChanged(monthRatesEntity);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void resetViewsAfterProgressChanged(int progress) {
        // Reads the bar's current thumb position in pixels, which the label uses to centre its
        // text and triangle.
        float currentPositionX = getCurrentProgressX();
        topInfoViewGroup.setText(getDescription(progress));
        topInfoViewGroup.updatePositionX(currentPositionX);
        bottomInfoViewGroup.setSelectedIndex(progress);
    }

    public float getCurrentProgressX() {
        return seekBarView.getCurrentProgressX();
    }

    public int getProgress() {
        return seekBarView.getProgress();
    }

    private int getThumbOffset() {
        // 0 is taken as unset and replaced by 16dp in pixels on the bar itself, so later reads
        // return the same value.
        if (seekBarView.getThumbOffset() == 0) {
            seekBarView.setThumbOffset(DensityUtils.dp2px(getContext(), 16));
        }
        return seekBarView.getThumbOffset();
    }

    private String getDescription(int progress) {
        // Past the end of the list the label text becomes null instead of throwing.
        return progress < dataList.size() ? dataList.get(progress).getDescription() : null;
    }

    public void setProgress(int postition) {
        // Only the upper bound is checked; a position equal to the bar's max is still accepted.
        if (postition <= seekBarView.getMax()) {
            seekBarView.setProgress(postition);
        }
    }

    public InitOrderInfoBean.DataEntity.MonthRatesEntity getSelectedData() {
        // No bounds check: with an empty list, or progress past the last entry, this throws
        // IndexOutOfBoundsException.
        return dataList.get(seekBarView.getProgress());
    }

    private int getMax() {
        // Never below 1: an empty or single-entry list gives 1, five entries give 4.
        return Math.max(1, dataList.size() - 1);
    }

    public void updateData(List<InitOrderInfoBean.DataEntity.MonthRatesEntity> dataList) {
        // Copies the contents instead of keeping the caller's list, so later changes to that list
        // do not reach this field.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Unlike getMax there is no floor: one entry gives 0 and an empty list gives -1; the top
        // group raises anything below 1 to 1 when it reads its max.
        seekBarView.setMax(dataList.size() - 1);
        topInfoViewGroup.setMax(dataList.size() - 1);
        // The parameter shadows the field here, so the scale receives the caller's list rather
        // than the internal copy.
        bottomInfoViewGroup.setMonthRatesEntityList(dataList);
    }

    public interface OnDiscreteSeekBarProgressChangeListener {
        void onProgressChanged(InitOrderInfoBean.DataEntity.MonthRatesEntity monthRatesEntity);
    }

    OnDiscreteSeekBarProgressChangeListener listener;

    public void setListener(OnDiscreteSeekBarProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        CustomState customState = new CustomState(parcelable);
        // Entries are stored as one JSON string so they fit in the parcel without the entry class
        // being Parcelable.
        customState.monthRatesEntity = GsonParseUtil.getGson().toJson(dataList);
        return customState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Matches the exact class, not subclasses; any other state goes straight to the parent.
        if (state != null && state.getClass().equals(CustomState.class)) {
            CustomState customState = (CustomState) state;
            try {
                List<InitOrderInfoBean.DataEntity.MonthRatesEntity> restored = GsonParseUtil.parseList(customState.monthRatesEntity, new TypeToken<List<InitOrderInfoBean.DataEntity.MonthRatesEntity>>() {
                });
                // Reloads the entries first, which also resets the bar, label and scale maximums
                // before the parent state is applied.
                updateData(restored);
                super.onRestoreInstanceState(customState.getSuperState());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed parse still hands the parent its own saved state, so the base view
                // state is restored even when the entries are lost.
                super.onRestoreInstanceState(customState.getSuperState());
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    static class CustomState extends View.BaseSavedState {
        public static final Parcelable.Creator<CustomState> CREATOR = new Parcelable.Creator<CustomState>() {
            @Override
            public CustomState[] newArray(int size) {
                return new CustomState[size];
            }

            @Override
            public CustomState createFromParcel(Parcel incoming) {
                return new CustomState(incoming);
            }
        };
        String monthRatesEntity;

        public CustomState(Parcel source) {
            super(source);
            monthRatesEntity = source.readString();
        }

        public CustomState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel outcoming, int flags) {
            // The parent's fields are written first and the string last; the Parcel constructor
            // reads in the same order, and the two must stay matched.
            super.writeToParcel(outcoming, flags);
            outcoming.writeString(monthRatesEntity);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cancels any earlier request from a child to block interception, so an enclosing
        // container may take the gesture again.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(event);
    }
}
