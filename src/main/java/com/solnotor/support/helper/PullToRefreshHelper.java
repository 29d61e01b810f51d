/*
 * Sets up a pull-to-refresh layout with an animated header that draws a list of line segments. The
 * constructor only stores the context and the layout, and nothing changes until init is called.
 * init builds the header, feeds it the segments from getPointList, tunes the layout's timing,
 * trigger ratio and resistance, then attaches the header both as the view and as an event handler.
 */
package com.solnotor.support.helper;

import android.content.Context;
import android.graphics.Point;

import com.solnotor.R;
import com.solnotor.utils.DensityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshHelper {

    PtrClassicFrameLayout mPCFRefresh;
    Context context;

    public PullToRefreshHelper(Context context, PtrClassicFrameLayout mPCFRefresh){
        this.mPCFRefresh = mPCFRefresh;
        this.context = context;
    }

    public void init(){
        final StoreHouseHeader header = new StoreHouseHeader(context);

        // The 5 dp top padding is converted to pixels for the current screen density, so the
        // spacing stays the same size across displays.
        header.setPadding(0, DensityUtils.dp2px(context, 5), 0, 0);

        header.setTextColor(context.getResources().getColor(R.color.app_core));

        header.initWithPointList(getPointList());

        mPCFRefresh.setDurationToClose(200);
        mPCFRefresh.setDurationToCloseHeader(1000);
        mPCFRefresh.setKeepHeaderWhenRefresh(true);
        mPCFRefresh.setPullToRefresh(true);
        mPCFRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        mPCFRefresh.setResistance(1.7f);
        mPCFRefresh.setDurationToCloseHeader(2000);
        // Setting the header view only shows it; adding it as a UI handler also passes it pull
        // progress and refresh state, which it needs to animate.
        mPCFRefresh.setHeaderView(header);
        mPCFRefresh.addPtrUIHandler(header);
    }

    /**
     * Segments come from two lists paired by index: startPoints i and endPoints i form one
     * segment. Both lists must therefore stay the same length (24 each) and in matching order.
     */
    private ArrayList<float[]> getPointList() {
        List<Point> startPoints = new ArrayList<Point>();
        startPoints.add(new Point(220, 60));
        startPoints.add(new Point(250, 60));
        startPoints.add(new Point(245, 83));
        startPoints.add(new Point(235, 45));
        startPoints.add(new Point(255, 60));
        startPoints.add(new Point(255, 60));
        startPoints.add(new Point(282, 60));
        startPoints.add(new Point(255, 87));
        startPoints.add(new Point(300, 50));
        startPoints.add(new Point(293, 60));
        startPoints.add(new Point(310, 43));
        startPoints.add(new Point(295, 67));
        startPoints.add(new Point(310, 60));
        startPoints.add(new Point(295, 80));
        startPoints.add(new Point(310, 70));
        startPoints.add(new Point(295, 90));
        startPoints.add(new Point(325, 45));
        startPoints.add(new Point(337, 47));
        startPoints.add(new Point(343, 83));
        startPoints.add(new Point(355, 60));
        startPoints.add(new Point(355, 60));
        startPoints.add(new Point(405, 60));
        startPoints.add(new Point(360, 75));
        startPoints.add(new Point(380, 43));

        List<Point> endPoints = new ArrayList<Point>();
        endPoints.add(new Point(250, 60));
        endPoints.add(new Point(250, 90));
        endPoints.add(new Point(250, 90));
        endPoints.add(new Point(230, 90));
        endPoints.add(new Point(255, 87));
        endPoints.add(new Point(282, 60));
        endPoints.add(new Point(282, 87));
        endPoints.add(new Point(282, 87));
        endPoints.add(new Point(320, 50));
        endPoints.add(new Point(340, 60));
        endPoints.add(new Point(310, 60));
        endPoints.add(new Point(320, 67));
        endPoints.add(new Point(295, 80));
        endPoints.add(new Point(325, 78));
        endPoints.add(new Point(310, 100));
        endPoints.add(new Point(325, 88));
        endPoints.add(new Point(340, 100));
        endPoints.add(new Point(343, 55));
        endPoints.add(new Point(325, 97));
        endPoints.add(new Point(360, 75));
        endPoints.add(new Point(405, 60));
        endPoints.add(new Point(400, 75));
        endPoints.add(new Point(400, 75));
        endPoints.add(new Point(380, 100));

        ArrayList<float[]> list = new ArrayList<float[]>();

        // Starting at Integer.MAX_VALUE means the first Math.min always takes the real coordinate.
        int offsetX = Integer.MAX_VALUE;
        int offsetY = Integer.MAX_VALUE;

        // Only start points set the offsets, and end points are shifted by the same amounts, so
        // every segment keeps its shape. Here offsetX ends at 220 and offsetY at 43.
        for (int i = 0; i < startPoints.size(); i++) {
            offsetX = Math.min(startPoints.get(i).x, offsetX);
            offsetY = Math.min(startPoints.get(i).y, offsetY);
        }

        // The loop counts over endPoints but also indexes startPoints, so a shorter start list
        // would throw IndexOutOfBoundsException. Example: start (220, 60) and end (250, 60) become
        // {0, 17, 30, 17}.
        for (int i = 0; i < endPoints.size(); i++) {
            float[] p = new float[]{
                    startPoints.get(i).x - offsetX,
                    startPoints.get(i).y - offsetY,
                    endPoints.get(i).x - offsetX,
                    endPoints.get(i).y - offsetY,
            };
            list.add(p);
        }
        return list;
    }
}
