/*
 * Fetches the detail of one product. setParams stores the first argument as the product code,
 * getParams sends it as "productCode", and replies are parsed into ProductDetailBean. Its URL is
 * not in the base class's encrypted list, so the code travels as a plain field.
 */
package com.solnotor.support.http.repository;

import android.content.Context;

import com.solnotor.mvp.model.home.ProductDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 类ProductInitRepository.java的实现描述：可变产品详情
 */
public class ProductInitRepository extends BaseVolleyHttpRepository {

    private String productCode;
    
    public ProductInitRepository(Context context) {
        super(context);
    }

    /**
     * Calling this with no arguments throws ArrayIndexOutOfBoundsException; extra arguments are
     * ignored.
     */
    public HttpRepository setProductCode(String... params) {
        productCode = params[0];
        return this;
    }

    @Override
    public HttpRepository setParams(String... params) {
        return setProductCode(params);
    }

    @Override
    public String getUrl() {
        return "https://m.service.example/app/productInfo/initProductDetail";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("productCode", productCode);
        return params;
    }

    @Override
    public Class getResponseClass() {
        return ProductDetailBean.class;
    }
   
}
