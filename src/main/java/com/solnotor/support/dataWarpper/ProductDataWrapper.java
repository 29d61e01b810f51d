package com.solnotor.support.dataWarpper;

import android.content.Context;

import com.solnotor.mvp.model.IndexInfoBean;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;

/**
 * Read-only access to the index info cached in preferences.
 */
public class ProductDataWrapper
{
    Context context;

    public ProductDataWrapper(Context context)
    {
        this.context = context;
    }

    /**
     * Returns null if nothing parses; parse exceptions are printed, not thrown.
     */
    public IndexInfoBean getIndexInfo()
    {
        IndexInfoBean infoBean = null;
        try
        {
            String data = PreferencesUtils.getString(context, "IndexInfoBean");
            infoBean = GsonParseUtil.parseBean(data, IndexInfoBean.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return infoBean;
    }
}
