/*
 * Keeps one IndexInfoBean in preferences as JSON under the "IndexInfoBean" key. updateProducts
 * serialises it with the shared Gson, and getIndexInfo parses it back. Both use the Context given
 * at construction.
 */
package com.solnotor.support.dataWarpper;

import android.content.Context;

import com.solnotor.mvp.model.IndexInfoBean;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;

/**
 * The index info (product list) cached in preferences.
 */
public class ProductDataWrapper
{
    /**
     * Held for the object's lifetime and passed to every preference call.
     */
    Context context;

    public ProductDataWrapper(Context context)
    {
        this.context = context;
    }

    public IndexInfoBean getIndexInfo()
    {
        IndexInfoBean infoBean = null;
        // Any read or parse exception is printed and null is returned, so callers must handle an
        // absent cache.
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

    /**
     * Caches the bean as JSON for getIndexInfo.
     */
    public void updateProducts(IndexInfoBean bean)
    {
        PreferencesUtils.putString(context, "IndexInfoBean", GsonParseUtil.getGson().toJson(bean));
    }
}
